/*
 * Screen for looking up a single character: the search button hides the keyboard and queries
 * XhzdApi with the trimmed input, and WordResultCallback receives the reply. The loading indicator
 * and the result layout change visibility through showLoading, showData and hideData, while
 * showInfo fills six value views. Every view is looked up once and coloured with the saved theme
 * colour when the activity is created.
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
import io.github.lanlato.pureeasy.api.XhzdApi;
import io.github.lanlato.pureeasy.model.Word;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.util.KeyboardUtils;

/**
 * Looks up one Chinese character and shows six fields.
 */
public class WordActivity extends BaseActivity implements View.OnClickListener {
    /**
     * After any of the three visibility methods, loadingView and dataLayout are never both
     * visible.
     */
    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;
    private ImageView searchButton;
    private EditText inputEdit;
    private TextView characterView;
    private TextView pinyinView;
    private TextView wubiView;
    private TextView radicalView;
    private TextView strokesView;
    private TextView explanationView;

    public static void start(Context context) {
        Intent intent = new Intent(context, WordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_word;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        // findViews must run first, because applyTheme and the click listener use the fields it
        // fills, and those are null before it runs.
        findViews();
        applyTheme();
        searchButton.setOnClickListener(this);
    }

    /**
     * Sets text only; showData must follow for the result to be visible.
     */
    void showInfo(Word word) {
        characterView.setText(word.getCharacter());
        pinyinView.setText(word.getPinyin());
        wubiView.setText(word.getWubi());
        radicalView.setText(word.getRadical());
        strokesView.setText(word.getStrokes());
        explanationView.setText(word.getExplanation());
    }

    private void query(String character) {
        showLoading();
        // showLoading runs before the request, so the previous result stays hidden while the
        // request is pending.
        XhzdApi.query(character, new WordResultCallback(this));
    }

    private void applyTheme() {
        // A saved theme_color preference takes precedence; the colorPrimary resource is used only
        // when none is stored.
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // Both backgrounds must be GradientDrawables or these casts throw; the result box gets a
        // dashed border with 4dp dashes and 4dp gaps.
        GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.fl_bg).getBackground();
        gradientDrawable.setStroke(3, themeColor);
        GradientDrawable bgDrawable = (GradientDrawable) dataLayout.getBackground();
        bgDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));

        searchButton.setColorFilter(themeColor);
        // The tv_ value views and the matching label views without that prefix, set below, both
        // take the theme colour.
        characterView.setTextColor(themeColor);
        pinyinView.setTextColor(themeColor);
        wubiView.setTextColor(themeColor);
        radicalView.setTextColor(themeColor);
        strokesView.setTextColor(themeColor);
        explanationView.setTextColor(themeColor);

        ((TextView) findViewById(R.id.character)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.pinyin)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.wubi)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.radical)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.strokes)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.explanation)).setTextColor(themeColor);
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        characterView = (TextView) findViewById(R.id.tv_character);
        pinyinView = (TextView) findViewById(R.id.tv_pinyin);
        wubiView = (TextView) findViewById(R.id.tv_wubi);
        radicalView = (TextView) findViewById(R.id.tv_radical);
        strokesView = (TextView) findViewById(R.id.tv_strokes);
        explanationView = (TextView) findViewById(R.id.tv_explanation);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        dataLayout.setVisibility(View.GONE);
    }

    final void showData() {
        loadingView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the empty result area, so the layout keeps its
     * size while nothing is shown.
     */
    final void hideData() {
        loadingView.setVisibility(View.GONE);
        dataLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only iv_search is handled; other clicks match no case and fall through the switch.
        switch (v.getId()) {
            case R.id.iv_search:
                KeyboardUtils.hideKeyboard(this);
                query(inputEdit.getText().toString().trim());
                break;
        }
    }
}
