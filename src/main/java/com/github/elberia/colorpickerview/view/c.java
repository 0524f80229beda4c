package com.github.elberia.colorpickerview.view;

/**
 * Told of every colour that the picker view a takes.
 */
public interface c {
    void a(int color);
}
