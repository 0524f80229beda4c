/*
 * WebChromeClient for WebViewActivity that ties the load progress to its progressBar and the page
 * title to the action bar.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Moves the progress bar with the load, hides it when done, and shows the page title.
 */
class ProgressChromeClient extends WebChromeClient {

    final WebViewActivity activity;

    ProgressChromeClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Any value below 100 shows the bar again, so a new load after a finished one brings it
        // back.
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        activity.getSupportActionBar().setTitle(title);
    }
}
