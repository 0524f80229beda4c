/*
 * Handles the OK button: the dismissal reaches ColorPickerDialog.onDismiss, so the listener always
 * hears onColorSelected before onDialogDismissed.
 */
package com.github.elberia.colorpickerview.a;

import android.view.View;

class OkClickListener implements View.OnClickListener {

    final ColorPickerDialog dialog;

    OkClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reports the dialog id and the current color of the picker through the listener first,
        // then closes the dialog.
        this.dialog.listener.onColorSelected(this.dialog.dialogId, this.dialog.colorPicker.getColor());
        this.dialog.getDialog().dismiss();
    }
}
