/*
 * Shows a web page whose URL arrives in the intent extra that start sets. onCreate loads that URL
 * in the WebView with JavaScript on and caching off. It also attaches a WebViewLinkClient and a
 * ProgressChromeClient, each given this activity. progressBar is package-private, so package
 * classes holding the activity can reach it.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import io.github.lanlato.pureeasy.R;

public class WebViewActivity extends BaseActivity {
    private WebView webView;
    ProgressBar progressBar;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // start and onCreate must use the same extra key; if the extra is absent, getStringExtra
        // returns null.
        intent.putExtra("com.example.pureeasy.extra_url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The loading title is set here; this class itself never changes it afterwards.
        getSupportActionBar().setTitle("正在加载...");
        findViews();
        String url = getIntent().getStringExtra("com.example.pureeasy.extra_url");
        webView.loadUrl(url);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // LOAD_NO_CACHE fetches from the network rather than using cached responses.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new WebViewLinkClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        webView.destroy();
    }

    private void findViews() {
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first; only when no history is left does the default
        // handling run and close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
