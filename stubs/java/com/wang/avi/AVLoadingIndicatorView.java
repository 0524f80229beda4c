/*
 * Stand-in for the AVLoadingIndicatorView library's animated loading view: a platform
 * indeterminate ProgressBar, which the app only shows and hides.
 */
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class AVLoadingIndicatorView extends ProgressBar {

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only ProgressBar attributes take effect; the library's indicator and colour attributes
        // from the layout are not read here.
        setIndeterminate(true);
    }
}
