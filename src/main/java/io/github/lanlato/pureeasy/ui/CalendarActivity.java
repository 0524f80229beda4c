/*
 * Almanac screen for one day: onCreate themes the texts and bordered boxes, then requests today's
 * data. loadData switches to the spinner and calls AlmanacApi with a CalendarCallback bound to
 * this activity. Per the existing comments, the data callback calls bindAlmanac and the
 * date-picker callback calls loadData. chooseDate opens a picker starting on today, and its result
 * goes to a CalendarDateSetListener. showLoading and hideLoading swap the spinner and the scroll
 * view, so only one of them is visible at a time.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.AlmanacApi;
import io.github.lanlato.pureeasy.model.Almanac;
import io.github.lanlato.pureeasy.util.DimenUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class CalendarActivity extends BaseActivity {
    private AVLoadingIndicatorView loadingView;
    private ScrollView dataView;
    // PartOne: 时间
    private TextView yearMonthText;
    private TextView dayText;
    private TextView weekText;
    private TextView lunarText;
    // PartTwo: 宜 忌
    private TextView suitText;
    private TextView avoidText;

    public static void start(Context context) {
        Intent intent = new Intent(context, CalendarActivity.class);
        context.startActivity(intent);
    }

    // 由数据回调调用
    void bindAlmanac(Almanac data) {
        // Year and month share one label, so year Y with month 3 reads "Y年3月".
        yearMonthText.setText(data.getYear() + "年" + data.getMonth() + "月");
        dayText.setText(data.getDay());
        weekText.setText(data.getWeekday());
        lunarText.setText(data.getLunarDate());
        suitText.setText(data.getSuit());
        avoidText.setText(data.getAvoid());
    }

    // 由日期选择回调调用
    void loadData(String date) {
        showLoading();
        // The spinner shown above stays visible until hideLoading is called.
        AlmanacApi.fetchAlmanac(date, new CalendarCallback(this));
    }

    private void applyThemeColor() {
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        yearMonthText.setTextColor(themeColor);
        dayText.setTextColor(themeColor);
        weekText.setTextColor(themeColor);
        lunarText.setTextColor(themeColor);
        suitText.setTextColor(themeColor);
        avoidText.setTextColor(themeColor);
        // 改变title颜色
        ((TextView) findViewById(R.id.suit)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.avoid)).setTextColor(themeColor);
        // 改变linearLayout边框色
        GradientDrawable suitDrawable = (GradientDrawable) findViewById(R.id.ll_suit).getBackground();
        // The cast above requires the ll_suit and ll_avoid backgrounds to be shape drawables;
        // setStroke then draws a 3-pixel dashed border in the theme color, with 4dp dashes
        // separated by 4dp gaps.
        suitDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));
        GradientDrawable avoidDrawable = (GradientDrawable) findViewById(R.id.ll_avoid).getBackground();
        avoidDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));
    }

    private void initViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataView = (ScrollView) findViewById(R.id.data_view);
        yearMonthText = (TextView) findViewById(R.id.tv_yearMonth);
        dayText = (TextView) findViewById(R.id.tv_day);
        weekText = (TextView) findViewById(R.id.tv_week);
        lunarText = (TextView) findViewById(R.id.tv_lunar);
        suitText = (TextView) findViewById(R.id.tv_suit);
        avoidText = (TextView) findViewById(R.id.tv_avoid);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        dataView.setVisibility(View.GONE);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        dataView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        initViews();
        applyThemeColor();
        // 请求本日数据
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        // The pattern has no zero padding, so month 3, day 5 of year Y becomes "Y-3-5", the form
        // loadData passes on to the API.
        String currentDate = sdf.format(new Date());
        loadData(currentDate);
    }

    /**
     * The View parameter matches the signature Android expects for a click handler named in a
     * layout's onClick attribute.
     */
    public void chooseDate(View view) {
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH is zero-based, as the picker expects, so the dialog opens on today's date
        // without adjustment.
        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(
                new CalendarDateSetListener(this),
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.setAccentColor(prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary)));
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");
    }
}
