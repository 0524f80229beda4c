/*
 * Links the picker view to the dialog's panel: it is registered in onCreateDialog and mirrors each
 * colour the picker takes, whether from a touch or from an alpha change.
 */
package com.github.elberia.colorpickerview.a;

import com.github.elberia.colorpickerview.view.OnColorChangedListener;

class ColorPanelUpdater implements OnColorChangedListener {
    final ColorPickerDialog dialog;

    ColorPanelUpdater(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onColorChanged(int color) {
        // Every color reported through this callback is copied straight onto the colour panel of
        // the held dialog.
        this.dialog.colorPanel.setColor(color);
    }
}
