/*
 * "On this day" screen: onCreate builds a HistoryAdapter and a HistoryItemClickListener bound to
 * this activity and computes a 4dp spacing. It shows the spinner, then asks HistoryEventApi for
 * today's events with a HistoryResultCallback. hideLoading reverses the spinner state by showing
 * the list in its place.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.HistoryEventApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.widget.CustomListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HistoryActivity extends BaseActivity {
    private AVLoadingIndicatorView loadingView;

    ArrayList records = new ArrayList();
    HistoryAdapter adapter;

    private CustomListView historyList;
    int themeColor;

    float marginPx;
    float paddingPx;

    public static void start(Context context) {
        Intent intent = new Intent(context, HistoryActivity.class);
        context.startActivity(intent);
    }

    private void initListeners() {
        // 设置Listener
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
    }

    private void initViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        historyList = (CustomListView) findViewById(R.id.lv_history);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        historyList.setVisibility(View.GONE);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        historyList.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        initViews();
        // Both fields receive the same pixel value computed from 4dp.
        paddingPx = marginPx = DimenUtils.dpToPx(this, 4.0F);
        themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        adapter = new HistoryAdapter(this);
        initListeners();
        historyList.setAdapter(adapter);
        // The spinner goes up before the request, so the list stays hidden until hideLoading is
        // called.
        showLoading();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("M/d");
        Date curDate = new Date();
        // "M/d" drops the year and zero padding, so month 3, day 5 becomes "3/5".
        String date = simpleDateFormat.format(curDate);
        HistoryEventApi.fetchEvents(date, new HistoryResultCallback(this));
    }
}
