/*
 * Home screen: a grid of ten feature tiles backed by HomeAdapter, where a tap is routed by its
 * position to the matching screen's static start method. It keeps BaseActivity's themed toolbar
 * but hides the back arrow.
 */
package io.github.lanlato.pureeasy.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import io.github.lanlato.pureeasy.R;

public class HomeActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private GridView functionGrid;

    /**
     * titleIds and iconIds hold ten entries each in the same order, and the case numbers in
     * onItemClick follow that order too, from 0 for horoscope to 9 for about. Reordering one of
     * the three means reordering all of them.
     */
    final int[] titleIds = new int[] {
            R.string.horoscope,
            R.string.WeChatEssence,
            R.string.translate,
            R.string.IdCardQuery,
            R.string.NumberQuery,
            R.string.history,
            R.string.calendar,
            R.string.IdiomDictionary,
            R.string.XinHuaDictionary,
            R.string.about
    };

    final int[] iconIds = new int[] {
            R.drawable.ic_horoscope,
            R.drawable.ic_wechatessence,
            R.drawable.ic_translate,
            R.drawable.ic_idcardquery,
            R.drawable.ic_numberquery,
            R.drawable.ic_history,
            R.drawable.ic_calendar,
            R.drawable.ic_idiomdictionary,
            R.drawable.ic_xinhuadictionary,
            R.drawable.ic_about,
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("");
        // Undoes the up arrow that BaseActivity.initToolbar enabled during super.onCreate.
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        functionGrid = (GridView) findViewById(R.id.gv_functionList);
        functionGrid.setAdapter(new HomeAdapter(this));
        // The activity itself is the click listener, so taps arrive in onItemClick below.
        functionGrid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only positions 0 to 9 are handled; any other position matches no case and nothing opens.
        switch(position) {
            case 0:
                // 每日运势
                HoroscopeActivity.start(this);
                break;
            case 1:
                // 微信精华
                WeChatActivity.start(this);
                break;
            case 2:
                // 翻译
                TranslateActivity.start(this);
                break;
            case 3:
                // 身份证查询
                IDCardActivity.start(this);
                break;
            case 4:
                // 号码归属地查询
                MobileActivity.start(this);
                break;
            case 5:
                // 历史上的今天
                HistoryActivity.start(this);
                break;
            case 6:
                // 万年历
                CalendarActivity.start(this);
                break;
            case 7:
                // 成语词典
                IdiomActivity.start(this);
                break;
            case 8:
                // 新华字典
                WordActivity.start(this);
                break;
            case 9:
                // 关于
                AboutActivity.start(this);
                break;
        }
    }
}
