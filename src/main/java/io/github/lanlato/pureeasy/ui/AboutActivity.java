/*
 * About screen: onCreate paints the layout background with the saved theme color and shows the
 * version from AppInfo as "name (build code)". It then gives the list an AboutAdapter and an
 * AboutItemClickListener, both built on this activity. showColorPicker opens a color dialog, and
 * the chosen color reaches onColorSelected, which stores it under the shared "theme_color"
 * preference. BaseActivity and the other screens read that preference only in onCreate, hence the
 * restart message. openQqGroup fires an external deep-link intent and reports whether any app
 * accepted it.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.github.elberia.colorpickerview.a.ColorPickerDialog;
import com.github.elberia.colorpickerview.a.ColorPickerDialogListener;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.util.AppInfo;

public class AboutActivity extends BaseActivity implements ColorPickerDialogListener {
    private TextView versionText;
    private ListView aboutList;
    int themeColor;

    /**
     * The two arrays hold four entries each and pair up by index, so an entry added to one needs a
     * matching entry in the other.
     */
    final String[] menuTitles = {"更改主题", "加入交流群 123456789", "新浪微博 weibo.com/example", "关注我的其他应用"};
    final int[] menuIcons = {R.drawable.ic_theme, R.drawable.ic_qqgroup, R.drawable.ic_weibo, R.drawable.ic_focus};

    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    private void applyThemeBackground() {
        findViewById(R.id.rl_bg).setBackgroundColor(themeColor);
    }

    final void showColorPicker() {
        ColorPickerDialog colorPicker = ColorPickerDialog.newInstance(
                0,
                null,
                null,
                getResources().getColor(R.color.colorPrimary),
                true
        );
        colorPicker.show(getFragmentManager(), "d");
    }

    @Override
    public void onDialogDismissed(int dialogId) {

    }

    @Override
    public void onColorSelected(int dialogId, int color) {
        // commit writes synchronously, so the value is stored before the toast appears.
        prefs.edit().putInt("theme_color", color).commit();
        Toast.makeText(this, "切换成功，重启应用生效", Toast.LENGTH_SHORT).show();
    }

    /**
     * 发起添加QQ群流程
     *
     * @param key 群的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    public boolean openQqGroup(String key) {
        Intent intent = new Intent();
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            // With no app registered for this URI scheme, startActivity throws and the catch
            // branch below reports false.
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            Toast.makeText(this, "未安装手Q或安装的版本不支持，请手动加入", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    private void initViews() {
        versionText = (TextView) findViewById(R.id.tv_version);
        aboutList = (ListView) findViewById(R.id.lv_about);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: BaseActivity.onCreate sets the layout, opens prefs and installs the
        // toolbar, and every following line relies on these.
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        initViews();

        themeColor = prefs.getInt("theme_color", getResources().getColor(R.color.colorPrimary));
        applyThemeBackground();
        versionText.setText(AppInfo.getVersionName(this) + " (build " + AppInfo.getVersionCode(this) + ")");

        aboutList.setAdapter(new AboutAdapter(this));
        aboutList.setOnItemClickListener(new AboutItemClickListener(this));
    }
}
