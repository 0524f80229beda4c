/*
 * Applies WeChat list results to the activity by replacing its items and refreshing the adapter;
 * on error it shows a toast, and both paths end by showing the list.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import java.util.ArrayList;

import io.github.lanlato.pureeasy.api.WeixinCallback;

class WeChatResultCallback implements WeixinCallback {

    final WeChatActivity activity;

    WeChatResultCallback(WeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String msg) {
        // The list is still shown after an error, holding whatever items it had before.
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        activity.showList();
    }

    @Override
    public void onResult(ArrayList items) {
        // The new list is assigned before the adapter is notified, so the refresh happens after
        // the replacement.
        activity.items = items;
        activity.adapter.notifyDataSetChanged();
        activity.showList();
    }
}
