/*
 * Looks up the typed text through ChengyuApi, shows seven fields of the result, and lets the user
 * copy them all by tapping the result panel. onCreate binds the views, applies the stored theme
 * colour and attaches the keyboard listeners. It also makes this activity the click listener for
 * both the search button and the ll_data panel. query shows the loading indicator and passes the
 * text to ChengyuApi.query with an IdiomResultCallback holding this activity. showInfo, showData
 * and hideData are package-private, so package classes holding the activity can fill and reveal
 * the panel. Copying reads the label and value views back, so it reflects whatever they currently
 * display.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wang.avi.AVLoadingIndicatorView;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.ChengyuApi;
import io.github.lanlato.pureeasy.util.DimenUtils;
import io.github.lanlato.pureeasy.util.KeyboardUtils;
import io.github.lanlato.pureeasy.model.Idiom;

public class IdiomActivity extends BaseActivity implements View.OnClickListener {
    private AVLoadingIndicatorView loadingView;
    private LinearLayout dataLayout;
    private ImageView searchButton;
    /**
     * Package-private, unlike the other views, so other classes in this package can reach it.
     */
    EditText inputEdit;
    private TextView pinyinView;
    private TextView jieshiView;
    private TextView fromView;
    private TextView exampleView;
    private TextView yufaView;
    private TextView tongyiView;
    private TextView fanyiView;

    public static void start(Context context) {
        Intent intent = new Intent(context, IdiomActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_idiom;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the title; getSupportActionBar returns null without an action bar, so one is
        // assumed here.
        getSupportActionBar().setTitle("");
        // findViews must come before applyTheme, bindListeners and the listener lines, which all
        // dereference the fields it assigns.
        findViews();
        applyTheme();
        bindListeners();
        searchButton.setOnClickListener(this);
        // Makes the whole panel clickable; the ll_data branch of onClick copies whatever the views
        // hold, even before any result has loaded.
        dataLayout.setOnClickListener(this);
    }

    void showInfo(Idiom idiom) {
        // A null from any getter shows as empty text, because TextView.setText treats null that
        // way.
        pinyinView.setText(idiom.getPinyin());
        jieshiView.setText(idiom.getExplanation());
        fromView.setText(idiom.getOrigin());
        exampleView.setText(idiom.getExample());
        yufaView.setText(idiom.getGrammar());
        tongyiView.setText(idiom.getSynonym());
        fanyiView.setText(idiom.getTranslation());
    }

    void query(String idiom) {
        // Hides the panel while the request runs, so an earlier result is not shown alongside the
        // loading indicator.
        showLoading();
        ChengyuApi.query(idiom, new IdiomResultCallback(this));
    }

    private void applyTheme() {
        // prefs comes from BaseActivity; colorPrimary is the fallback when theme_color is not
        // stored.
        int themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        // Both backgrounds must be GradientDrawable instances, or these casts throw
        // ClassCastException.
        GradientDrawable gradientDrawable = (GradientDrawable) findViewById(R.id.fl_bg).getBackground();
        gradientDrawable.setStroke(3, themeColor);
        GradientDrawable bgDrawable = (GradientDrawable) dataLayout.getBackground();
        // Gives the panel a dashed 3 px border whose dash and gap both come from
        // DimenUtils.dpToPx(this, 4.0F).
        bgDrawable.setStroke(3, themeColor, DimenUtils.dpToPx(this, 4.0F), DimenUtils.dpToPx(this, 4.0F));

        searchButton.setColorFilter(themeColor);
        pinyinView.setTextColor(themeColor);
        jieshiView.setTextColor(themeColor);
        fromView.setTextColor(themeColor);
        exampleView.setTextColor(themeColor);
        yufaView.setTextColor(themeColor);
        tongyiView.setTextColor(themeColor);
        fanyiView.setTextColor(themeColor);

        ((TextView) findViewById(R.id.pinyin)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.jieshi)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.from)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.example)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.yufa)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.tongyi)).setTextColor(themeColor);
        ((TextView) findViewById(R.id.fanyi)).setTextColor(themeColor);
    }

    private void bindListeners() {
        inputEdit.setOnKeyListener(new IdiomKeyListener(this));
        inputEdit.setOnEditorActionListener(new IdiomEditorActionListener(this));
    }

    private void findViews() {
        loadingView = (AVLoadingIndicatorView) findViewById(R.id.loading_view);
        dataLayout = (LinearLayout) findViewById(R.id.ll_data);
        searchButton = (ImageView) findViewById(R.id.iv_search);
        inputEdit = (EditText) findViewById(R.id.et_input);
        pinyinView = (TextView) findViewById(R.id.tv_pinyin);
        jieshiView = (TextView) findViewById(R.id.tv_jieshi);
        fromView = (TextView) findViewById(R.id.tv_from);
        exampleView = (TextView) findViewById(R.id.tv_example);
        yufaView = (TextView) findViewById(R.id.tv_yufa);
        tongyiView = (TextView) findViewById(R.id.tv_tongyi);
        fanyiView = (TextView) findViewById(R.id.tv_fanyi);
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
                // The input is trimmed before querying; an empty result of trimming is still
                // passed on.
                query(inputEdit.getText().toString().trim());
                break;
            case R.id.ll_data:
                // Uses android.content.ClipboardManager, the imported type; setText below replaces
                // the current clipboard content.
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Builds one line per field in view order, each line being the label text followed
                // directly by the value. The seven lines are joined by \n with none after the
                // last; for example, a label "A" with the value "B" yields the line "AB".
                String content = ((TextView) findViewById(R.id.pinyin)).getText().toString()
                        + pinyinView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.jieshi)).getText().toString()
                        + jieshiView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.from)).getText().toString()
                        + fromView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.example)).getText().toString()
                        + exampleView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.yufa)).getText().toString()
                        + yufaView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.tongyi)).getText().toString()
                        + tongyiView.getText().toString() + "\n"
                        + ((TextView) findViewById(R.id.fanyi)).getText().toString()
                        + fanyiView.getText().toString();
                clipboardManager.setText(content);
                // The toast confirms the copy and appears whether or not a result was ever loaded.
                Toast.makeText(this, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
