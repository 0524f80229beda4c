/*
 * Shows a single colour by making it the view's background; each call to setColor replaces the
 * previous one.
 */
package com.github.elberia.colorpickerview.view;

import android.content.Context;
import android.view.View;

/**
 * Colour panel view: shows one colour, the one the picker has taken.
 */
public class ColorPanelView extends View {

    public ColorPanelView(Context context) {
        super(context);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
