/*
 * Tests the launcher screen. It finds the screen through the manifest rather than by class, checks
 * the ten grid cells' titles in order and which activity each tap starts, and checks that a
 * toolbar's up arrow finishes its screen. launch is also the entry point the other screen tests
 * build on.
 */
package io.github.lanlato.pureeasy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.github.lanlato.pureeasy.R;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /** The launcher activity of the manifest, started as the launcher starts it. */
    static Activity launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app, and exactly one launcher entry must match.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        assertEquals(1, found.size());
        // The class named in the manifest is loaded reflectively, so the test follows whichever
        // activity the manifest declares as launcher.
        Class<? extends Activity> main = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        // setup runs create, start and resume, so the views are ready to use.
        return Robolectric.buildActivity(main, launcher).setup().get();
    }

    @Test
    public void gridShowsTheTenToolsAndOpensEach() throws Exception {
        Activity home = launch();
        GridView grid = home.findViewById(R.id.gv_functionList);
        String[] titles = {"每日运势", "微信精华", "翻译", "身份证查询", "号码归属地查询", "历史上的今天",
                "万年历", "成语词典", "新华字典", "关于"};
        Class<?>[] screens = {HoroscopeActivity.class, WeChatActivity.class, TranslateActivity.class,
                IDCardActivity.class, MobileActivity.class, HistoryActivity.class, CalendarActivity.class,
                IdiomActivity.class, WordActivity.class, AboutActivity.class};
        assertEquals(titles.length, grid.getAdapter().getCount());
        for (int i = 0; i < titles.length; i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            assertEquals(titles[i], ((TextView) cell).getText().toString());
            // getNextStartedActivity takes each click's intent off the queue, so cells are checked
            // one at a time in order.
            grid.performItemClick(cell, i, i);
            Intent started = shadowOf(home.getApplication()).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
    }

    @Test
    public void toolbarUpArrowLeavesTheScreen() {
        Activity screen = Robolectric.buildActivity(MobileActivity.class).setup().get();
        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The up arrow is the toolbar's ImageButton child; clicking it must finish the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
    }
}
