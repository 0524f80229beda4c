/*
 * Drives the About screen as a user would. It checks the version line and the four rows with their
 * icons, and follows each row's action. It then exercises the theme colour dialog end to end:
 * touching the picker, moving the alpha slider, saving, and seeing later screens paint with the
 * saved colour. The last test recreates the activity with the dialog open and expects the picker
 * back on the default colour, not the touched one.
 */
package io.github.lanlato.pureeasy.ui;

import static io.github.lanlato.pureeasy.ui.Screens.follow;
import static io.github.lanlato.pureeasy.ui.Screens.openFromHome;
import static io.github.lanlato.pureeasy.ui.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.github.elberia.colorpickerview.view.ColorPanelView;
import com.github.elberia.colorpickerview.view.ColorPickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.github.lanlato.pureeasy.R;

@RunWith(RobolectricTestRunner.class)
public class AboutThemeTest {

    /**
     * Builds a fresh row view and clicks it through the ListView, so the screen's item listener
     * runs with a matching position and id.
     */
    private static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void aboutShowsTheVersionAndItsFourItemsWork() throws Exception {
        // Cell 9 of the home grid is About.
        Activity screen = openFromHome(9);
        assertEquals("1.0 (build 1)", text(screen, R.id.tv_version));
        ListView list = screen.findViewById(R.id.lv_about);
        String[] titles = {"更改主题", "加入交流群 123456789", "新浪微博 weibo.com/example", "关注我的其他应用"};
        assertEquals(titles.length, list.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            TextView row = (TextView) list.getAdapter().getView(i, null, list);
            assertEquals(titles[i], row.getText().toString());
            // Index 0 of the compound drawables is the left one, so every row must carry a left
            // icon.
            assertNotNull(row.getCompoundDrawables()[0]);
        }

        // The first tap only records the intent. With checkActivities on, a start that nothing
        // resolves throws, so the second tap must end in the fallback toast. The check is switched
        // off again so later starts are recorded as before.
        tapRow(list, 1);
        assertTrue(shadowOf(screen).getNextStartedActivity().getDataString().endsWith("%26k%3DYOUR_QQ_GROUP_KEY"));
        shadowOf(screen.getApplication()).checkActivities(true);
        tapRow(list, 1);
        assertEquals("未安装手Q或安装的版本不支持，请手动加入", ShadowToast.getTextOfLatestToast());
        shadowOf(screen.getApplication()).checkActivities(false);

        // Rows 2 and 3 open the in-app web page; follow starts it so the URL it loaded can be
        // read.
        tapRow(list, 2);
        assertEquals("http://weibo.com/example", shadowOf((WebView) follow(screen).findViewById(R.id.web_view)).getLastLoadedUrl());
        tapRow(list, 3);
        assertEquals("https://lanlato.github.io", shadowOf((WebView) follow(screen).findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Breadth-first search of the view tree for the first view of the given type; returns null if
     * there is none.
     */
    private static <T extends View> T find(View root, Class<T> type) {
        List<View> views = new ArrayList<>(List.of(root));
        while (!views.isEmpty()) {
            View view = views.remove(0);
            if (type.isInstance(view)) {
                return type.cast(view);
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return null;
    }

    /**
     * A single down event is enough for the picker to take the colour under that point, which is
     * read back at once.
     */
    private static int touch(ColorPickerView picker, float x, float y) {
        picker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        return picker.getColor();
    }

    /**
     * Row 0 opens the colour dialog. Idling the main looper lets the dialog fragment commit, after
     * which it is found by its tag d.
     */
    private static Dialog showPicker(Activity about) {
        tapRow(about.findViewById(R.id.lv_about), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) about.getFragmentManager().findFragmentByTag("d")).getDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void pickedColourIsSavedAndPaintsScreensOpenedLater() throws Exception {
        Activity about = openFromHome(9);
        Dialog dialog = showPicker(about);
        View content = dialog.getWindow().getDecorView();
        ColorPickerView picker = find(content, ColorPickerView.class);
        ColorPanelView panel = find(content, ColorPanelView.class);
        // Before any touch the picker starts on the theme's primary colour.
        assertEquals(about.getColor(R.color.colorPrimary), picker.getColor());

        // Points are given as fractions of the picker's size, so they land inside it whatever its
        // laid-out dimensions.
        int first = touch(picker, picker.getWidth() * 0.1f, picker.getHeight() * 0.2f);
        assertEquals(first, ((ColorDrawable) panel.getBackground()).getColor());
        int second = touch(picker, picker.getWidth() * 0.6f, picker.getHeight() * 0.5f);
        assertNotEquals(first, second);
        assertEquals(second, ((ColorDrawable) panel.getBackground()).getColor());

        SeekBar alpha = find(content, SeekBar.class);
        // The slider starts at full opacity, 255. Moving it to 128 keeps the RGB bits and replaces
        // only the alpha byte; for example, 0xFF3366CC becomes 0x803366CC.
        assertEquals(0xFF, alpha.getProgress());
        alpha.setProgress(0x80);
        assertEquals((second & 0xFFFFFF) | 0x80000000, picker.getColor());
        assertEquals(picker.getColor(), ((ColorDrawable) panel.getBackground()).getColor());
        // A later touch keeps the chosen alpha and only changes the hue and shade.
        second = touch(picker, picker.getWidth() * 0.3f, picker.getHeight() * 0.4f);
        assertEquals(0x80, Color.alpha(second));
        assertEquals(second, ((ColorDrawable) panel.getBackground()).getColor());

        // The dialog's only button saves the colour as theme_color in the config preferences,
        // dismisses the dialog and toasts that a restart applies it.
        find(content, Button.class).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("切换成功，重启应用生效", ShadowToast.getTextOfLatestToast());
        assertEquals(second, about.getSharedPreferences("config", 0).getInt("theme_color", 0));

        // Cell 4 opens the phone number screen, whose toolbar and two labels must already use the
        // saved colour, as must a freshly launched home screen.
        Activity mobile = openFromHome(4);
        assertEquals(second, ((ColorDrawable) mobile.findViewById(R.id.toolbar).getBackground()).getColor());
        assertEquals(second, ((TextView) mobile.findViewById(R.id.tv_province)).getCurrentTextColor());
        assertEquals(second, ((TextView) mobile.findViewById(R.id.province)).getCurrentTextColor());
        Activity home = HomeActivityTest.launch();
        assertEquals(second, ((ColorDrawable) home.findViewById(R.id.toolbar).getBackground()).getColor());
    }

    @Test
    public void recreatedPickerStartsAgainOnTheInitialColour() {
        // The picker is moved off the default at 10,10 before recreation; the restored dialog
        // shows the primary colour again, so the touched colour is not carried across.
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        touch(find(showPicker(controller.get()).getWindow().getDecorView(), ColorPickerView.class), 10, 10);
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ((DialogFragment) controller.get().getFragmentManager().findFragmentByTag("d")).getDialog();
        assertTrue(dialog.isShowing());
        assertEquals(controller.get().getColor(R.color.colorPrimary), find(dialog.getWindow().getDecorView(), ColorPickerView.class).getColor());
    }
}
