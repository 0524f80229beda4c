/*
 * Sends the typed text to TranslateApi and shows the single result string in a panel that copies
 * itself to the clipboard when tapped. onCreate binds the views, themes them, attaches the
 * keyboard listeners, and makes this activity the click listener for the search button and the
 * panel. translate skips empty input; otherwise it shows the loading indicator and passes a
 * TranslateResultCallback holding this activity. showResult, showData and hideData are
 * package-private, so package classes holding the activity can fill and reveal the panel.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.TranslateApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.util.KeyboardUtils;

public class TranslateActivity extends BaseActivity implements View.OnClickListener {
    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;
    private ImageView searchButton;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    EditText inputEdit;
    private TextView resultView;

    public static void start(Context context) {
        Intent intent = new Intent(context, TranslateActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_translate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title; getSupportActionBar returns null without an action bar, so one is
        // assumed here.
        getSupportActionBar().setTitle("");
        // findViews must come first, since every following call dereferences the fields it
        // assigns.
        findViews();
        applyTheme();
        bindListeners();
        searchButton.setOnClickListener(this);
        dataLayout.setOnClickListener(this);
    }

    void translate(String content) {
        // TextUtils.isEmpty is true for null or a zero-length string; because onClick trims first,
        // input of only spaces also stops here without showing the loading view or calling the
        // API.
        if (!TextUtils.isEmpty(content)) {
            showLoading();
            TranslateApi.query(content, new TranslateResultCallback(this));
        }
    }

    void showResult(String result) {
        resultView.setText(result);
    }

    private void applyTheme() {
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // Both backgrounds must be GradientDrawable instances, or these casts throw
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.fl_bg).getBackground();
        gradientDrawable.setStroke(3, themeColor);
        GradientDrawable bgDrawable = (GradientDrawable) dataLayout.getBackground();
        // Dashed 3 px border: dash and gap both come from DimenUtils.dpToPx(this, 4.0F); the fl_bg
        // border above is solid.
        bgDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));

        searchButton.setColorFilter(themeColor);
        resultView.setTextColor(themeColor);
    }

    private void bindListeners() {
        inputEdit.setOnKeyListener(new TranslateEnterKeyListener(this));
        inputEdit.setOnEditorActionListener(new TranslateEditorActionListener(this));
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        resultView = (TextView) findViewById(R.id.tv_result);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        // GONE drops the panel from the layout, while hideData's INVISIBLE keeps its space.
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
                translate(inputEdit.getText().toString().trim());
                break;
            case R.id.ll_data:
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the result view's text as it stands, so a tap before any translation
                // copies whatever the view holds, and the toast appears either way.
                clipboardManager.setText(resultView.getText().toString());
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
