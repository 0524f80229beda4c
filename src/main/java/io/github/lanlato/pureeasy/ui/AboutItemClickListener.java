/*
 * Maps a tap on the about list to an action by position: the colour picker, openQqGroup, or a page
 * opened in WebViewActivity.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.View;
import android.widget.AdapterView;

class AboutItemClickListener implements AdapterView.OnItemClickListener {

    final AboutActivity activity;

    AboutItemClickListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions follow menuTitles.
        switch (position) {
            // Positions above 3 match no case and do nothing, so a new menu row needs its own case
            // here.
            case 0:
                activity.showColorPicker();
                break;
            case 1:
                activity.openQqGroup("YOUR_QQ_GROUP_KEY");
                break;
            case 2:
                WebViewActivity.start(activity, "http://weibo.com/example");
                break;
            case 3:
                WebViewActivity.start(activity, "https://lanlato.github.io");
                break;
        }
    }
}
