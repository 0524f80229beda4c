/*
 * Extends ListView so that each layout change replays a staggered slide-up and fade-in on the
 * visible rows. Touch input is swallowed until a TouchUnlocker, posted for the last row, sets
 * touchEnabled; after that nothing resets it, so later layouts animate rows while touches keep
 * working.
 */
package io.github.lanlato.pureeasy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

public class CustomListView extends ListView {
    /**
     * Starts false, so every touch is swallowed until TouchUnlocker sets it to true.
     */
    boolean touchEnabled;

    public CustomListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomListView(Context context) {
        super(context);
    }

    /**
     * Example: the row at index 3 starts 300 px lower and fully transparent, then rises into place
     * and fades in over 300 ms after a 300 ms delay.
     */
    private void animateItem(View item, int itemIndex) {
        // Cancelling first keeps a half-finished animation from an earlier layout from clashing
        // with the new one.
        item.animate().cancel();
        item.setTranslationY(300);
        item.setAlpha(0);
        item.animate().alpha(1).translationY(0).setDuration(300).setStartDelay(itemIndex * 100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Touches are consumed without dispatch until TouchUnlocker has run
        return !touchEnabled || super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // With no children nothing is posted and touchEnabled keeps its value.
        if (changed) {
            for (int i = 0; i < getChildCount(); i++) {
                animateItem(getChildAt(i), i);
                if (i == getChildCount() - 1) {
                    // With five rows the last index is 4, so touches unlock after 400 ms, when
                    // that row's animation starts rather than when it ends.
                    getHandler().postDelayed(new TouchUnlocker(this), i * 100);
                }
            }
        }
    }
}
