/*
 * Common base for the app's screens: onCreate inflates the layout named by the subclass's
 * getLayoutId, opens the private "config" preferences, and colors the status bar and toolbar with
 * the saved "theme_color", falling back to colorPrimary. The toolbar's home arrow is mapped to
 * back navigation. Subclasses call super.onCreate before touching views, prefs or the action bar.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import io.github.lanlato.pureeasy.R;

public abstract class BaseActivity extends AppCompatActivity {
    protected Toolbar toolbar;
    protected SharedPreferences prefs;

    public abstract int getLayoutId();

    public void initToolbar() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setBackgroundColor(prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary)));
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatusBarColor(int color) {
        // Only on API 19 and newer; on older versions the status bar is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 状态栏高度
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            // 绘制彩色状态栏
            View view = new View(this);
            // A plain view as tall as the system status bar, added to the decor view, gives the
            // translucent bar its color.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight));
            view.setBackgroundColor(color);

            ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
            decorView.addView(view);

            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            ViewGroup rootView = (ViewGroup) content.getChildAt(0);
            // Without this the layout root would draw underneath the translucent bar; fitting
            // system windows pads it down below the colored strip.
            rootView.setFitsSystemWindows(true);
            rootView.setClipToPadding(true);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // prefs must be set before setStatusBarColor and initToolbar, which both read the theme
        // color from it.
        prefs = getSharedPreferences("config", MODE_PRIVATE);
        setStatusBarColor(prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary)));
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // The home case also reaches this superclass call, and its result is what gets returned.
        return super.onOptionsItemSelected(item);
    }
}
