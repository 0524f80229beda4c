/*
 * Tests the screens that look something up from typed input: phone number, ID card, idiom,
 * character and translation. Each screen is opened directly and driven through Screens: type, tap
 * search, wait for the loading view to hide, then read the filled fields. Tap-to-copy, blank
 * input, service errors, one request per Enter press and an unreachable network are covered too.
 */
package io.github.lanlato.pureeasy.ui;

import static io.github.lanlato.pureeasy.ui.Screens.clipboard;
import static io.github.lanlato.pureeasy.ui.Screens.search;
import static io.github.lanlato.pureeasy.ui.Screens.text;
import static io.github.lanlato.pureeasy.ui.Screens.waitForLoad;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.github.lanlato.pureeasy.R;

@RunWith(RobolectricTestRunner.class)
public class LookupScreensTest {

    @Rule
    public final ExternalResource standIn = Screens.standIn();

    /**
     * Opens a screen directly rather than from the home grid, with its lifecycle run through
     * resume.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void phoneNumberShowsItsPlaceAndCarrier() throws Exception {
        MobileActivity screen = open(MobileActivity.class);
        // The spaces around the number must not stop the lookup from finding the place.
        search(screen, " 13800101234 ");
        waitForLoad(screen);
        assertEquals("北京", text(screen, R.id.tv_province));
        assertEquals("北京", text(screen, R.id.tv_city));
        // Carrier and card type share one line, separated by a space.
        assertEquals("移动 移动全球通卡", text(screen, R.id.tv_type));
        assertEquals("010", text(screen, R.id.tv_areacode));
        assertEquals("100000", text(screen, R.id.tv_zip));
    }

    @Test
    public void idCardShowsAreaSexBirthdayAndTips() throws Exception {
        IDCardActivity screen = open(IDCardActivity.class);
        search(screen, "310101199003074538");
        waitForLoad(screen);
        assertEquals("310101199003074538", text(screen, R.id.tv_no));
        assertEquals("上海市黄浦区", text(screen, R.id.tv_area));
        assertEquals("男", text(screen, R.id.tv_sex));
        assertEquals("1990年03月07日", text(screen, R.id.tv_birthday));
        assertEquals("该身份证号码曾出现在泄露数据中，请注意防范", text(screen, R.id.tv_leak));
        assertEquals("该身份证未挂失", text(screen, R.id.tv_loss));
    }

    @Test
    public void idiomShowsSevenFieldsAndATapCopiesThem() throws Exception {
        IdiomActivity screen = open(IdiomActivity.class);
        search(screen, "一心一意");
        waitForLoad(screen);
        assertEquals("yī xīn yī yì", text(screen, R.id.tv_pinyin));
        assertEquals("只有一个心眼儿，没有别的考虑。", text(screen, R.id.tv_jieshi));
        assertEquals("《三国志·魏书·杜恕传》", text(screen, R.id.tv_from));
        assertEquals("他一心一意地做好自己的工作。", text(screen, R.id.tv_example));
        assertEquals("联合式；作谓语、定语、状语；含褒义", text(screen, R.id.tv_yufa));
        assertEquals("专心致志，全心全意", text(screen, R.id.tv_tongyi));
        assertEquals("三心二意，心猿意马", text(screen, R.id.tv_fanyi));

        screen.findViewById(R.id.ll_data).performClick();
        // Tapping the panel copies all seven fields in display order, one labelled line each, with
        // no trailing newline.
        assertEquals("拼音：yī xīn yī yì\n解释：只有一个心眼儿，没有别的考虑。\n出处：《三国志·魏书·杜恕传》\n"
                + "举例：他一心一意地做好自己的工作。\n语法：联合式；作谓语、定语、状语；含褒义\n"
                + "同义词：专心致志，全心全意\n翻译：三心二意，心猿意马", clipboard(screen));
        assertEquals("已复制到剪贴板", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void characterShowsSixFields() throws Exception {
        WordActivity screen = open(WordActivity.class);
        search(screen, "好");
        waitForLoad(screen);
        assertEquals("好", text(screen, R.id.tv_character));
        assertEquals("hǎo", text(screen, R.id.tv_pinyin));
        assertEquals("vbg", text(screen, R.id.tv_wubi));
        assertEquals("女", text(screen, R.id.tv_radical));
        assertEquals("6", text(screen, R.id.tv_strokes));
        // Explanations are joined with a full-width comma after each one's own full stop, hence
        // 。，.
        assertEquals("优点多的；使人满意的。，友爱，和睦。，容易。", text(screen, R.id.tv_explanation));
    }

    @Test
    public void translateShowsExplainsAndTranslationAndATapCopiesThem() throws Exception {
        TranslateActivity screen = open(TranslateActivity.class);
        search(screen, "hello");
        waitForLoad(screen);
        // The basic explains come first under their heading, one per line. A blank line follows,
        // then the translation section. The same text is what a tap copies.
        String expected = "基本释义：\nint. 喂；哈罗\nn. 表示问候，惊奇或唤起注意时的用语\n\n翻译：\n你好";
        assertEquals(expected, text(screen, R.id.tv_result));
        screen.findViewById(R.id.ll_data).performClick();
        assertEquals(expected, clipboard(screen));

        // A phrase with no dictionary part: the translation alone; its space goes as '+'.
        search(screen, "good morning");
        waitForLoad(screen);
        assertEquals("翻译：\n早上好", text(screen, R.id.tv_result));

        // Input of spaces only sends no lookup: no loading view appears and the previous result
        // stays shown.
        search(screen, "   ");
        assertEquals(View.GONE, screen.findViewById(R.id.loading_view).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_data).getVisibility());
        assertEquals("翻译：\n早上好", text(screen, R.id.tv_result));
    }

    @Test
    public void apiErrorToastsItsReasonAndHidesThePanel() throws Exception {
        IdiomActivity screen = open(IdiomActivity.class);
        search(screen, "不是成语");
        waitForLoad(screen);
        assertEquals("没有查询到该成语", ShadowToast.getTextOfLatestToast());
        // After a service error the panel is INVISIBLE rather than GONE, so it still keeps its
        // space in the layout.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_data).getVisibility());

        // An ID number whose area the service doesn't know: its reason alone, though the tips came.
        IDCardActivity idCard = open(IDCardActivity.class);
        search(idCard, "120101199003074532");
        waitForLoad(idCard);
        assertEquals("查询无结果", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, idCard.findViewById(R.id.ll_data).getVisibility());
    }

    @Test
    public void enterPressedOnceSendsOneLookup() {
        List<Runnable> lookups = new ArrayList<>();
        // AsyncTask work is queued into the list instead of run, so every lookup sent is counted
        // without any network call.
        ShadowPausedAsyncTask.overrideExecutor(lookups::add);
        for (Class<? extends Activity> type : Arrays.asList(TranslateActivity.class, MobileActivity.class,
                IDCardActivity.class, IdiomActivity.class)) {
            // The same digits serve all four screens, since only the number of requests matters
            // here.
            EditText input = open(type).findViewById(R.id.et_input);
            input.setText("13800101234");
            // Enter's down and up events both reach the input, but the pair must queue exactly one
            // lookup.
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            assertEquals(type.getSimpleName(), 1, lookups.size());
            lookups.clear();
        }
    }

    @Test
    public void noAnswerToastsToCheckTheNetwork() throws Exception {
        // With the proxy pointed at a closed port the lookup gets no answer; the network toast
        // shows and the panel stays invisible.
        Screens.proxyToNowhere();
        MobileActivity screen = open(MobileActivity.class);
        search(screen, "13800101234");
        waitForLoad(screen);
        assertEquals("请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.ll_data).getVisibility());
    }
}
