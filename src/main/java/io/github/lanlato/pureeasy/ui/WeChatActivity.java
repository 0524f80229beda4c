/*
 * Loads a list through WeixinApi as soon as the screen opens and shows it in a CustomListView
 * backed by a WeChatAdapter. onCreate reads the theme colour and radius values before building the
 * adapter. It then shows the loading indicator and starts the request with a WeChatResultCallback
 * holding this activity. showList, items and adapter are package-level, so package classes holding
 * the activity can reach them.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.WeixinApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.widget.CustomListView;

import java.util.ArrayList;

public class WeChatActivity extends BaseActivity {
    private AVLoadingIndicatorView loadingView;
    private CustomListView listView;

    /**
     * Set once in onCreate before the adapter is created; package-private, so package classes
     * holding this activity can read them.
     */
    int themeColor;
    float cornerRadius, strokeRadius;
    ArrayList items = new ArrayList<>();
    WeChatAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, WeChatActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wechat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setTitle("");
        findViews();
        // Both radii take the same value, the result of DimenUtils.dpToPx(this, 4.0F).
        strokeRadius = cornerRadius = DimenUtils.dpToPx(this, 4.0F);
        themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        bindListeners();
        // The adapter is built after themeColor and the radii are set, so anything it reads from
        // this activity at that point is already filled.
        adapter = new WeChatAdapter(this);
        listView.setAdapter(adapter);
        // The list stays GONE, with the indicator showing, until showList is called.
        showLoading();
        WeixinApi.query(new WeChatResultCallback(this));
    }

    private void bindListeners() {
        listView.setOnItemClickListener(new WeChatItemClickListener(this));
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        listView = (CustomListView) findViewById(R.id.lv_weChat);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }

    final void showList() {
        loadingView.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }
}
