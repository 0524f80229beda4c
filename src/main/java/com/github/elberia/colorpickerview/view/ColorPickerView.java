/*
 * Draws a hue and brightness field with a composed shader that is rebuilt on every size change,
 * and turns touches into ARGB colours. The held colour and the alpha are separate state: setColor
 * stores a colour as given, while setColorAlpha rewrites the alpha of the held colour and of later
 * touches. Each touch and each alpha change is reported to the one registered listener.
 */
package com.github.elberia.colorpickerview.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * Colour picker view: hue runs from left to right, brightness from top (full) to bottom (black).
 * A touch takes the colour under the finger, with the alpha set by setColorAlpha (opaque until
 * then), and tells the listener.
 */
public class ColorPickerView extends View {
    private final Paint paint = new Paint();
    private int color;
    private int alpha = 0xFF;
    private OnColorChangedListener listener;

    public ColorPickerView(Context context) {
        super(context);
    }

    public void setOnColorChangedListener(OnColorChangedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color) {
        this.color = color;
    }

    /** Sets the alpha of the colour held and of every colour taken later, and tells the listener. */
    public void setColorAlpha(int alpha) {
        this.alpha = alpha;
        // Keeps the RGB bits and replaces the top byte: colour 0xFF336699 with alpha 0x80 becomes
        // 0x80336699.
        color = (color & 0x00FFFFFF) | (alpha << 24);
        if (listener != null) {
            listener.onColorChanged(color);
        }
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            // Seven stops at 0, 60, ..., 360 degrees, spaced evenly because positions is null; the
            // last stop wraps back to red.
            hues[i] = Color.HSVToColor(new float[]{i * 60f, 1f, 1f});
        }
        Shader hue = new LinearGradient(0, 0, w, 0, hues, null, Shader.TileMode.CLAMP);
        // Runs from transparent at the top to black at the bottom, drawn over the hue band to
        // darken each column.
        Shader value = new LinearGradient(0, 0, 0, h, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(hue, value, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = Math.max(0, Math.min(event.getX(), getWidth()));
        float y = Math.max(0, Math.min(event.getY(), getHeight()));
        // The clamped touch maps linearly: with width 200, x 50 gives hue 90, and the right edge
        // gives 360, which is folded to 0 below. A zero size falls back to hue 0 and full value.
        float hue = getWidth() == 0 ? 0 : 360f * x / getWidth();
        float value = getHeight() == 0 ? 1 : 1f - y / getHeight();
        color = Color.HSVToColor(alpha, new float[]{hue % 360f, 1f, value});
        if (listener != null) {
            listener.onColorChanged(color);
        }
        return true;
    }
}
