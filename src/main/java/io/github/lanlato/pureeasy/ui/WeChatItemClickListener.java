/*
 * Opens the tapped article's URL in WebViewActivity, finding the article by position in the same
 * items list that the adapter shows.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.View;
import android.widget.AdapterView;

import io.github.lanlato.pureeasy.model.WeChatArticle;

/**
 * Opens the tapped article in WebViewActivity.
 */
class WeChatItemClickListener implements AdapterView.OnItemClickListener {

    final WeChatActivity activity;

    WeChatItemClickListener(WeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeChatArticle article = (WeChatArticle) activity.items.get(position);
        WebViewActivity.start(activity, article.getUrl());
    }
}
