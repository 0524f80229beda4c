package io.github.lanlato.pureeasy.ui;

import static io.github.lanlato.pureeasy.ui.Screens.clipboard;
import static io.github.lanlato.pureeasy.ui.Screens.follow;
import static io.github.lanlato.pureeasy.ui.Screens.openFromHome;
import static io.github.lanlato.pureeasy.ui.Screens.text;
import static io.github.lanlato.pureeasy.ui.Screens.waitForLoad;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toolbar;

import com.android.internal.view.menu.MenuItemImpl;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import io.github.lanlato.pureeasy.R;
import io.github.lanlato.pureeasy.api.HistoryEventApi;
import stub.JuheStandIn;

@RunWith(RobolectricTestRunner.class)
public class LoadingScreensTest {

    @Rule
    public final ExternalResource standIn = Screens.standIn();

    private static JSONObject result(String answer) throws Exception {
        return new JSONObject(answer).getJSONObject("result");
    }

    private static void assertFortune(Activity screen, String sign) throws Exception {
        JSONObject fortune = new JSONObject(JuheStandIn.horoscope(sign, new Date()));
        assertEquals(sign, text(screen, R.id.tv_horoscope));
        assertEquals(fortune.getString("datetime"), text(screen, R.id.tv_date));
        String[] keys = {"all", "health", "love", "money", "work"};
        int[] bars = {R.id.pb_all, R.id.pb_health, R.id.pb_love, R.id.pb_money, R.id.pb_work};
        int[] texts = {R.id.tv_all, R.id.tv_health, R.id.tv_love, R.id.tv_money, R.id.tv_work};
        for (int i = 0; i < keys.length; i++) {
            String index = fortune.getString(keys[i]);
            assertEquals(index, text(screen, texts[i]));
            // Each index, for example 80%, is both shown as text and, with the percent sign
            // removed, used as the bar's progress of 80.
            assertEquals(index.replace("%", ""), String.valueOf(((ProgressBar) screen.findViewById(bars[i])).getProgress()));
        }
        assertEquals(fortune.getString("QFriend"), text(screen, R.id.tv_QFriend));
        assertEquals(fortune.getString("color"), text(screen, R.id.tv_color));
        assertEquals(fortune.getString("number"), text(screen, R.id.tv_number));
        assertEquals(fortune.getString("summary"), text(screen, R.id.tv_summary));
    }

    @Test
    public void horoscopeLoadsTheSavedSignAndThePickedOne() throws Exception {
        // Cell 0 opens the horoscope; with fresh preferences it starts on 天秤座.
        Activity screen = openFromHome(0);
        waitForLoad(screen);
        assertFortune(screen, "天秤座");

        Toolbar toolbar = screen.findViewById(R.id.toolbar);
        // The toolbar menu lists the twelve signs, 白羊座 first. Invoking it shows the loading view
        // at once and then reloads.
        assertEquals(12, toolbar.getMenu().size());
        MenuItem aries = toolbar.getMenu().getItem(0);
        assertEquals("白羊座", aries.getTitle());
        ((MenuItemImpl) aries).invoke();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.loading_view).getVisibility());
        waitForLoad(screen);
        assertFortune(screen, "白羊座");
        // The pick is saved as current_horoscope in config, so the next opening starts on it.
        assertEquals("白羊座", screen.getSharedPreferences("config", 0).getString("current_horoscope", null));

        Activity again = openFromHome(0);
        waitForLoad(again);
        assertFortune(again, "白羊座");
    }

    /** The text of a list row's child views. */
    private static String rowText(ListView list, int position) {
        // Builds the row fresh and joins its first two TextViews with one space.
        ViewGroup row = (ViewGroup) list.getAdapter().getView(position, null, list);
        return ((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(1)).getText();
    }

    @Test
    public void weChatListsTheArticlesAndOpensOneInTheWebPage() throws Exception {
        Activity screen = openFromHome(1);
        waitForLoad(screen);
        // The article list answer takes no parameters.
        JSONArray articles = result(JuheStandIn.answer("/weixin/query", Map.of())).getJSONArray("list");
        ListView list = screen.findViewById(R.id.lv_weChat);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(articles.length(), list.getAdapter().getCount());
        for (int i = 0; i < articles.length(); i++) {
            JSONObject article = articles.getJSONObject(i);
            assertEquals(article.getString("title") + " " + article.getString("source"), rowText(list, i));
        }

        // Tapping row 1 starts the web page for that article's url. Its title reads 正在加载... until
        // the page reports a title of its own.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Activity page = follow(screen);
        WebView webView = page.findViewById(R.id.web_view);
        String url = articles.getJSONObject(1).getString("url");
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("正在加载...", page.getActionBar().getTitle());

        ProgressBar progressBar = page.findViewById(R.id.progressBar);
        // Progress below 100 shows the bar and sets its level; 100 hides it.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 40);
        assertEquals(View.VISIBLE, progressBar.getVisibility());
        assertEquals(40, progressBar.getProgress());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals(View.GONE, progressBar.getVisibility());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "冬季养生");
        assertEquals("冬季养生", page.getActionBar().getTitle());

        // A link opens in the same page, and Back walks back before it leaves.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url + "#more"));
        assertEquals(url + "#more", shadowOf(webView).getLastLoadedUrl());
        // With two history entries the WebView can go back, so Back is used for one goBack and the
        // page stays open.
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).pushEntryToHistory(url + "#more");
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(page.isFinishing());
    }

    @Test
    public void historyListsTodaysEventsAndATapCopiesOne() throws Exception {
        HistoryActivity screen = (HistoryActivity) openFromHome(5);
        waitForLoad(screen);
        String today = new SimpleDateFormat("M/d").format(new Date());
        JSONArray events = new JSONObject(JuheStandIn.answer("/todayOnhistory/queryEvent.php",
                Map.of("date", today))).getJSONArray("result");
        ListView list = screen.findViewById(R.id.lv_history);
        assertEquals(events.length(), list.getAdapter().getCount());
        for (int i = 0; i < events.length(); i++) {
            assertEquals(events.getJSONObject(i).getString("date") + " " + events.getJSONObject(i).getString("title"),
                    rowText(list, i));
        }

        // The same screen with a day that has events, then one that has none.
        Object todays = screen.records;
        // A second fetch for 10/1 goes through a fresh callback on the same screen. Tapping its
        // first row copies the date and title, joined by a space, and confirms this with a toast.
        HistoryEventApi.fetchEvents("10/1", new HistoryResultCallback(screen));
        Screens.waitUntil(() -> screen.records != todays);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("1949年10月01日 中华人民共和国成立", clipboard(screen));
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
        // 3/3 has no events, and the list must empty rather than keep the old rows.
        HistoryEventApi.fetchEvents("3/3", new HistoryResultCallback(screen));
        Screens.waitUntil(() -> list.getAdapter().getCount() == 0);
    }

    @Test
    public void almanacShowsTodayAndThePickedDay() throws Exception {
        Activity screen = openFromHome(6);
        waitForLoad(screen);
        // The almanac day is requested as yyyy-M-d; for example, 2024-2-10.
        JSONObject today = result(JuheStandIn.answer("/calendar/day",
                Map.of("date", new SimpleDateFormat("yyyy-M-d").format(new Date())))).getJSONObject("data");
        // The answer's date splits on '-' into year, month and day for the header lines.
        String[] date = today.getString("date").split("-");
        assertEquals(date[0] + "年" + date[1] + "月", text(screen, R.id.tv_yearMonth));
        assertEquals(date[2], text(screen, R.id.tv_day));
        assertEquals(today.getString("weekday"), text(screen, R.id.tv_week));
        // The lunar line is the lunar year, then the animal year in full-width parentheses, then
        // the lunar date.
        assertEquals(today.getString("lunarYear") + "（" + today.getString("animalsYear") + "年）"
                + today.getString("lunar"), text(screen, R.id.tv_lunar));
        assertEquals(today.getString("suit"), text(screen, R.id.tv_suit));
        assertEquals(today.getString("avoid"), text(screen, R.id.tv_avoid));

        ((View) screen.findViewById(R.id.tv_day).getParent()).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 1, 10);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        // The wait is on the header showing the new month before the other fields are read.
        Screens.waitUntil(() -> text(screen, R.id.tv_yearMonth).equals("2024年2月"));
        assertEquals("10", text(screen, R.id.tv_day));
        assertEquals("星期六", text(screen, R.id.tv_week));
        assertEquals("甲辰年（龙年）正月初一", text(screen, R.id.tv_lunar));
    }

    @Test
    public void errorsToastAndTheLoadingViewGoesAway() throws Exception {
        // A sign the service rejects is saved before opening, so the first load fails and its
        // reason is toasted.
        RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit()
                .putString("current_horoscope", "人马座").commit();
        Activity screen = openFromHome(0);
        waitForLoad(screen);
        assertEquals("星座名称不正确", ShadowToast.getTextOfLatestToast());

        // With the proxy pointed at a port where nothing listens, the article load gets no answer
        // and the network message is toasted.
        Screens.proxyToNowhere();
        screen = openFromHome(1);
        waitForLoad(screen);
        assertEquals("请检查网络设置", ShadowToast.getTextOfLatestToast());
    }
}
