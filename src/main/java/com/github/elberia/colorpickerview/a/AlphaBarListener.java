/*
 * Forwards every move of the dialog's alpha slider to the picker view, which sets the alpha of the
 * colour it holds and, through its listener, updates the panel.
 */
package com.github.elberia.colorpickerview.a;

import android.widget.SeekBar;

/**
 * The alpha slider of the colour picker dialog: its position is the alpha of the colour that the
 * picker view takes.
 */
class AlphaBarListener implements SeekBar.OnSeekBarChangeListener {
    final ColorPickerDialog dialog;

    AlphaBarListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // fromUser is ignored, so changes made in code move the alpha as well as drags do.
        this.dialog.colorPicker.setColorAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
