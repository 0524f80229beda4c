/*
 * Daily horoscope screen for one sign. onCreate themes every label, progress bar and border with
 * the saved color and attaches a HoroscopeMenuListener to the toolbar. It then reads the last sign
 * from preferences under horoscopeKey, defaulting to the tiancheng string, shows it, raises the
 * spinner and calls loadHoroscope. HoroscopeApi answers through a HoroscopeCallback bound to this
 * activity, and per the existing comment that callback fills the screen via bindHoroscope. The
 * menu listener also calls loadHoroscope to switch signs.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.HoroscopeApi;
import io.github.lanlato.pureeasy.model.Horoscope;
import io.github.lanlato.pureeasy.util.DimenUtils;

/**
 * 星座类
 */
public class HoroscopeActivity extends BaseActivity {
    /**
     * Preference key whose stored string names the sign loaded when the screen opens.
     */
    final String horoscopeKey = "current_horoscope";

    TextView horoscopeText;
    private TextView dateText;
    private ProgressBar allBar;
    private ProgressBar healthBar;
    private ProgressBar loveBar;
    private ProgressBar moneyBar;
    private ProgressBar workBar;
    private TextView allText;
    private TextView healthText;
    private TextView loveText;
    private TextView moneyText;
    private TextView workText;
    private TextView loveFriendText;
    private TextView colorText;
    private TextView numberText;
    private TextView summaryText;

    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;

    public static void start(Context context) {
        Intent intent = new Intent(context, HoroscopeActivity.class);
        context.startActivity(intent);
    }

    // 由数据回调调用
    void bindHoroscope(Horoscope data) {
        dateText.setText(data.getDatetime());

        String all = data.getOverall();
        // Each score string has its last character dropped and the rest parsed, so "80%" sets the
        // bar to 80 while the label still shows "80%". An empty string makes substring throw
        // StringIndexOutOfBoundsException and a non-numeric prefix throws NumberFormatException,
        // so one bad field stops the whole bind.
        allBar.setProgress(
                Integer.parseInt(
                        all.substring(0, all.length() - 1)
                )
        );
        allText.setText(all);

        String health = data.getHealth();
        healthBar.setProgress(
                Integer.parseInt(
                       health.substring(0, health.length() - 1)
                )
        );
        healthText.setText(health);

        String love = data.getLove();
        loveBar.setProgress(
                Integer.parseInt(
                        love.substring(0, love.length() - 1)
                )
        );
        loveText.setText(love);

        String money = data.getMoney();
        moneyBar.setProgress(
                Integer.parseInt(
                        money.substring(0, money.length() - 1)
                )
        );
        moneyText.setText(money);

        String work = data.getWork();
        workBar.setProgress(
                Integer.parseInt(
                        work.substring(0, work.length() - 1)
                )
        );
        workText.setText(work);

        // The remaining fields are shown as text only, with no parsing.
        loveFriendText.setText(data.getQFriend());
        colorText.setText(data.getColor());
        numberText.setText(data.getNumber());
        summaryText.setText(data.getSummary());
    }

    // 由菜单监听调用
    void loadHoroscope(String currentHoroscope) {
        // Only sends the request; it does not show the spinner, so callers such as onCreate call
        // showLoading first.
        HoroscopeApi.fetchHoroscope(currentHoroscope, new HoroscopeCallback(this));
    }

    private void applyThemeColor() {
        // Read once here, so a color changed later on the About screen takes effect only when this
        // screen is created again.
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // 改变字体颜色
        dateText.setTextColor(themeColor);
        allText.setTextColor(themeColor);
        healthText.setTextColor(themeColor);
        loveText.setTextColor(themeColor);
        moneyText.setTextColor(themeColor);
        workText.setTextColor(themeColor);
        colorText.setTextColor(themeColor);
        numberText.setTextColor(themeColor);
        summaryText.setTextColor(themeColor);
        loveFriendText.setTextColor(themeColor);
        // 改变进度条颜色
        allBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        healthBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        loveBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        moneyBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        workBar.getProgressDrawable().setColorFilter(themeColor, PorterDuff.Mode.SRC_IN);
        // 改变title颜色
        ((TextView)findViewById(R.id.todayyunshi)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.all)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.health)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.love)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.money)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.work)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.QFriend)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.color)).setTextColor(themeColor);
        ((TextView)findViewById(R.id.number)).setTextColor(themeColor);
        // 改变linearLayout边框色
        GradientDrawable indexDrawable = (GradientDrawable) findViewById(R.id.ll_index).getBackground();
        // Each dashed border is 3 pixels wide with 4dp dashes and 4dp gaps; the casts need
        // ll_index and ll_other to have shape-drawable backgrounds.
        indexDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));
        GradientDrawable otherDrawable = (GradientDrawable) findViewById(R.id.ll_other).getBackground();
        otherDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));
    }

    private void setupMenu() {
        // toolbar is assigned in BaseActivity.initToolbar during super.onCreate, so this must run
        // after that call.
        toolbar.setOnMenuItemClickListener(new HoroscopeMenuListener(this));
    }

    private void initViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        horoscopeText = (TextView) findViewById(R.id.tv_horoscope);
        dateText = (TextView) findViewById(R.id.tv_date);
        allBar = (ProgressBar) findViewById(R.id.pb_all);
        healthBar = (ProgressBar) findViewById(R.id.pb_health);
        loveBar = (ProgressBar) findViewById(R.id.pb_love);
        moneyBar = (ProgressBar) findViewById(R.id.pb_money);
        workBar = (ProgressBar) findViewById(R.id.pb_work);
        allText = (TextView) findViewById(R.id.tv_all);
        healthText = (TextView) findViewById(R.id.tv_health);
        loveText = (TextView) findViewById(R.id.tv_love);
        moneyText = (TextView) findViewById(R.id.tv_money);
        workText = (TextView) findViewById(R.id.tv_work);
        loveFriendText = (TextView) findViewById(R.id.tv_QFriend);
        colorText = (TextView) findViewById(R.id.tv_color);
        numberText = (TextView) findViewById(R.id.tv_number);
        summaryText = (TextView) findViewById(R.id.tv_summary);
    }

    final void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
    }

    final void hideLoading() {
        loadingView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_horoscope;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        initViews();
        applyThemeColor();
        setupMenu();
        // The stored sign name both labels the screen and selects the data to request.
        String currentHoroscope = prefs.getString(horoscopeKey, getString(R.string.tiancheng));
        horoscopeText.setText(currentHoroscope);
        // The data layout stays hidden behind the spinner until hideLoading runs.
        showLoading();
        loadHoroscope(currentHoroscope);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true lets the inflated horoscope_menu be shown.
        getMenuInflater().inflate(R.menu.horoscope_menu, menu);
        return true;
    }
}
