package com.github.elberia.colorpickerview.view;

import android.content.Context;
import android.view.View;

/**
 * Colour panel view: shows one colour, the one the picker has taken.
 */
public class b extends View {
    private int color;

    public b(Context context) {
        super(context);
    }

    public void setColor(int color) {
        this.color = color;
        setBackgroundColor(color);
    }

    public int getColor() {
        return color;
    }
}
