package com.github.elberia.colorpickerview.a;

class b implements com.github.elberia.colorpickerview.view.c {
    final a a_3;

    b(a dialog) {
        this.a_3 = dialog;
    }

    @Override
    public void a(int color) {
        // Every color reported through this callback is copied straight onto d_2 of the held
        // object.
        this.a_3.d_2.setColor(color);
    }
}
