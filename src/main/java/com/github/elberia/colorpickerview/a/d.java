package com.github.elberia.colorpickerview.a;

/**
 * Told of what happens in the colour picker dialog a: a(dialogId, color) when OK hands on the
 * picked colour, a(dialogId) when the dialog goes away.
 */
public interface d {
    void a(int dialogId, int color);

    void a(int dialogId);
}
