/*
 * Feeds the article list from the activity's items list, which is read on each call. Each row is
 * built once with a rounded, dashed border in the theme colour and then rebound by child index.
 */
package io.github.lanlato.pureeasy.ui;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.lanlato.pureeasy.model.WeChatArticle;

/**
 * One row per article of the activity's items: its title, and its source below, in a dashed
 * box of the theme colour.
 */
class WeChatAdapter extends BaseAdapter {

    final WeChatActivity activity;

    WeChatAdapter(WeChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.items.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.VERTICAL);
            // The cast applies to cornerRadius before the multiplication, so a cornerRadius of 6.5
            // gives 6 * 2 = 12, not 13.
            int padding = (int) activity.cornerRadius * 2;
            row.setPadding(padding, padding, padding, padding);
            GradientDrawable border = new GradientDrawable();
            border.setCornerRadius(activity.cornerRadius);
            // A 3-pixel stroke whose dashes and gaps are both strokeRadius long.
            border.setStroke(3, activity.themeColor, activity.strokeRadius, activity.strokeRadius);
            row.setBackground(border);
            TextView titleView = new TextView(activity);
            titleView.setTextColor(activity.themeColor);
            // Child 0 is the title and child 1 the source, matching the getChildAt calls below.
            row.addView(titleView);
            row.addView(new TextView(activity));
        }
        WeChatArticle article = (WeChatArticle) getItem(position);
        ((TextView) row.getChildAt(0)).setText(article.getTitle());
        ((TextView) row.getChildAt(1)).setText(article.getSource());
        return row;
    }
}
