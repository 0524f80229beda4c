/*
 * Receives each packed ARGB colour that the picker view takes, whether from a touch or from an
 * alpha change.
 */
package com.github.elberia.colorpickerview.view;

/**
 * Told of every colour that the picker view takes.
 */
public interface OnColorChangedListener {
    void onColorChanged(int color);
}
