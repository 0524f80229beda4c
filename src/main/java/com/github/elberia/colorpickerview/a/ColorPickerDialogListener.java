/*
 * Callback contract that the host activity implements; both methods carry the dialogId given to
 * newInstance so that dialogs can be told apart.
 */
package com.github.elberia.colorpickerview.a;

/**
 * Told of what happens in the colour picker dialog: onColorSelected when OK hands on the picked
 * colour, onDialogDismissed when the dialog goes away.
 */
public interface ColorPickerDialogListener {
    void onColorSelected(int dialogId, int color);

    void onDialogDismissed(int dialogId);
}
