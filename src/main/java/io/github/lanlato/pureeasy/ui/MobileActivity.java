/*
 * Looks up a phone number through PhoneApi and shows province, city, a combined company and card
 * text, area code and zip in a themed panel. onCreate binds the views, colours them from the
 * stored theme_color, and attaches the search button and keyboard listeners. query shows the
 * loading indicator and passes the number with a MobileSearchCallback holding this activity.
 * showInfo, showData and hideData are package-private, so package classes holding the activity can
 * fill the fields and switch the panel's visibility.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.PhoneApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.util.KeyboardUtils;
import io.github.lanlato.pureeasy.model.Mobile;

/**
 * 手机号 Activity
 */
public class MobileActivity extends BaseActivity implements View.OnClickListener {
    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;
    private ImageView searchButton;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    EditText inputEdit;
    private TextView provinceView;
    private TextView cityView;
    private TextView typeView;
    private TextView areacodeView;
    private TextView zipView;

    public static void start(Context context) {
        Intent intent = new Intent(context, MobileActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title; getSupportActionBar returns null without an action bar, so one is
        // assumed here.
        getSupportActionBar().setTitle("");
        // findViews must run first; applyTheme, bindListeners and the next line dereference the
        // fields it assigns.
        findViews();
        applyTheme();
        bindListeners();
        searchButton.setOnClickListener(this);
    }

    void showInfo(Mobile mobile) {
        provinceView.setText(mobile.getProvince());
        cityView.setText(mobile.getCity());
        // Joins company and card with one space, and a null from either getter appears as the text
        // "null" through string concatenation. The other fields pass null straight to setText,
        // which shows empty text.
        typeView.setText(mobile.getCompany() + " " + mobile.getCard());
        areacodeView.setText(mobile.getAreaCode());
        zipView.setText(mobile.getZip());
    }

    void query(String phoneNumber) {
        // Hides the panel while the request runs, so an earlier result is not shown meanwhile.
        showLoading();
        PhoneApi.query(phoneNumber, new MobileSearchCallback(this));
    }

    private void applyTheme() {
        // prefs comes from BaseActivity; colorPrimary is used when no theme_color is stored.
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // Both backgrounds must be GradientDrawable instances, or the casts throw
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.fl_bg).getBackground();
        gradientDrawable.setStroke(3, themeColor);
        GradientDrawable bgDrawable = (GradientDrawable) dataLayout.getBackground();
        // Dashed 3 px border: the dash length and gap both equal DimenUtils.dpToPx(this, 4.0F).
        bgDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));

        searchButton.setColorFilter(themeColor);
        provinceView.setTextColor(themeColor);
        cityView.setTextColor(themeColor);
        typeView.setTextColor(themeColor);
        areacodeView.setTextColor(themeColor);
        zipView.setTextColor(themeColor);

        ((TextView) findViewById(R.id.province)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.city)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.type)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.areacode)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.zip)).setTextColor(themeColor);
    }

    private void bindListeners() {
        inputEdit.setOnKeyListener(new MobileEnterKeyListener(this));
        inputEdit.setOnEditorActionListener(new MobileEditorActionListener(this));
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        provinceView = (TextView) findViewById(R.id.tv_province);
        cityView = (TextView) findViewById(R.id.tv_city);
        typeView = (TextView) findViewById(R.id.tv_type);
        areacodeView = (TextView) findViewById(R.id.tv_areacode);
        zipView = (TextView) findViewById(R.id.tv_zip);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // GONE removes the panel from the layout; hideData's INVISIBLE keeps its space instead.
        dataLayout.setVisibility(View.GONE);
    }

    final void showData() {
        loadingView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }

    final void hideData() {
        loadingView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_search:
                KeyboardUtils.hideKeyboard(this);
                // The number is trimmed before querying, and an empty string is still passed to
                // query.
                query(inputEdit.getText().toString().trim());
                break;
        }
    }
}
