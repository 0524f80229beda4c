/*
 * Feeds the history list from the activity's records list, which is read anew on every call, so a
 * replaced list shows after notifyDataSetChanged. Each row is built once with the theme styling
 * and then rebound by child index.
 */
package io.github.lanlato.pureeasy.ui;

import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.github.lanlato.pureeasy.model.History;

/**
 * One row per event of the activity's records: its date, and its title below, in a box of the
 * theme colour set marginPx in from the row's edge.
 */
class HistoryAdapter extends BaseAdapter {

    final HistoryActivity activity;

    HistoryAdapter(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.records.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.records.get(position);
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
            // The padding covers the margin plus the inner gap, because the border is drawn
            // marginPx in from the edge. For example, marginPx 8 and paddingPx 12 give 20, so the
            // text sits 12 pixels inside the 3-pixel stroke.
            int inset = (int) (activity.marginPx + activity.paddingPx);
            row.setPadding(inset, inset, inset, inset);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(3, activity.themeColor);
            row.setBackground(new InsetDrawable(border, (int) activity.marginPx));
            TextView dateView = new TextView(activity);
            dateView.setTextColor(activity.themeColor);
            // Child 0 is the date and child 1 the title; the getChildAt calls below depend on this
            // order.
            row.addView(dateView);
            row.addView(new TextView(activity));
        }
        History history = (History) getItem(position);
        ((TextView) row.getChildAt(0)).setText(history.getDate());
        ((TextView) row.getChildAt(1)).setText(history.getTitle());
        return row;
    }
}
