/*
 * Looks up an identity card number typed by the user and shows the returned fields in a themed
 * panel. onCreate binds the views, colours them from the stored theme_color, and attaches the
 * search button and keyboard listeners. A click on the button, or those listeners, leads to query.
 * query shows the loading indicator and hands the number to IdCardApi.fetchIdCard together with an
 * IdCardResultCallback holding this activity. showInfo, showData and hideData are package-private,
 * so classes in this package that hold the activity can fill the fields and switch the panel on or
 * off.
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
import io.github.lanlato.pureeasy.api.IdCardApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.util.KeyboardUtils;
import io.github.lanlato.pureeasy.model.IdCard;

public class IDCardActivity extends BaseActivity implements View.OnClickListener {
    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;
    private ImageView searchButton;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    EditText inputEdit;
    private TextView noView;
    private TextView areaView;
    private TextView sexView;
    private TextView birthdayView;
    private TextView leakView;
    private TextView lossView;

    /**
     * Starts the activity with a bare intent; the caller passes nothing in, so the screen opens
     * without a query.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, IDCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idcard;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title; getSupportActionBar returns null when the activity has no action bar,
        // so this line assumes one is present.
        getSupportActionBar().setTitle("");
        // findViews must run first, because applyTheme, bindListeners and the next line all
        // dereference the fields it assigns and would throw NullPointerException before it.
        findViews();
        applyTheme();
        bindListeners();
        searchButton.setOnClickListener(this);
    }

    void showInfo(IdCard idCard) {
        // Each getter goes straight into its view; TextView.setText shows null as empty text.
        noView.setText(idCard.getNo());
        areaView.setText(idCard.getArea());
        sexView.setText(idCard.getSex());
        birthdayView.setText(idCard.getBirthday());
        leakView.setText(idCard.getLeak());
        lossView.setText(idCard.getLoss());
    }

    void query(String id) {
        // Hides the result panel before the request goes out, so results from an earlier search
        // are not visible while waiting.
        showLoading();
        IdCardApi.fetchIdCard(id, new IdCardResultCallback(this));
    }

    private void applyTheme() {
        // prefs comes from BaseActivity; when no theme_color is stored, the colorPrimary resource
        // is used instead.
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // The fl_bg and ll_data backgrounds must be GradientDrawable instances, or these casts
        // throw ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.fl_bg).getBackground();
        gradientDrawable.setStroke(3, themeColor);
        GradientDrawable bgDrawable = (GradientDrawable) dataLayout.getBackground();
        // Gives the panel a dashed 3 px border whose dash length and gap are both the value
        // DimenUtils.dpToPx(this, 4.0F) returns, unlike the solid border set on fl_bg.
        bgDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));

        searchButton.setColorFilter(themeColor);
        noView.setTextColor(themeColor);
        areaView.setTextColor(themeColor);
        sexView.setTextColor(themeColor);
        birthdayView.setTextColor(themeColor);
        leakView.setTextColor(themeColor);
        lossView.setTextColor(themeColor);

        ((TextView) findViewById(R.id.no)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.area)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.sex)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.birthday)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.leak)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.loss)).setTextColor(themeColor);
    }

    private void bindListeners() {
        inputEdit.setOnKeyListener(new IdCardKeyListener(this));
        inputEdit.setOnEditorActionListener(new IdCardEditorActionListener(this));
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        noView = (TextView) findViewById(R.id.tv_no);
        areaView = (TextView) findViewById(R.id.tv_area);
        sexView = (TextView) findViewById(R.id.tv_sex);
        birthdayView = (TextView) findViewById(R.id.tv_birthday);
        leakView = (TextView) findViewById(R.id.tv_leak);
        lossView = (TextView) findViewById(R.id.tv_loss);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // GONE removes the panel from the layout, whereas hideData uses INVISIBLE, which keeps its
        // space.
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
                // The input is trimmed, so leading and trailing spaces never reach the API; an
                // empty string still goes through query.
                query(inputEdit.getText().toString().trim());
                break;
        }
    }
}
