package com.github.elberia.colorpickerview.a;

import android.view.View;

class c implements View.OnClickListener {

    final a a_3;

    c(a dialog) {
        this.a_3 = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reports a and the current color of b through f first, then closes the dialog.
        this.a_3.f.a(this.a_3.a, this.a_3.b.getColor());
        this.a_3.getDialog().dismiss();
    }
}
