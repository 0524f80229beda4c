/*
 * Keeps link navigation inside the activity's own WebView.
 */
package io.github.lanlato.pureeasy.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the page in the same WebView, so they stay in WebViewActivity.
 */
class WebViewLinkClient extends WebViewClient {

    final WebViewActivity activity;

    WebViewLinkClient(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * Loading the URL here and returning true replaces the default handling, which would otherwise
     * pass the link to another app.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
