/*
 * Converts dp to pixels by multiplying by the display density; for example, 8dp at density 2.0
 * gives 16px.
 */
package io.github.lanlato.pureeasy.util;

import android.content.Context;

public class DimenUtils {
    /**
     * dp 转 px
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
