package com.github.elberia.colorpickerview.a;

import android.widget.SeekBar;

/**
 * The alpha slider of the dialog a: its position is the alpha of the colour that b takes.
 */
class e implements SeekBar.OnSeekBarChangeListener {
    final a a_3;

    e(a dialog) {
        this.a_3 = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.a_3.b.setColorAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
