/*
 * Backs the about list with rows built from the activity's parallel arrays menuTitles and
 * menuIcons, coloured with its themeColor.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.github.lanlato.pureeasy.util.DimenUtils;

/**
 * One row per entry of menuTitles, its icon from menuIcons on the left.
 */
class AboutAdapter extends BaseAdapter {

    final AboutActivity activity;

    AboutAdapter(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The row count comes from menuTitles alone, so menuIcons needs at least as many entries
        // or getView indexes out of bounds.
        return activity.menuTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return activity.menuTitles[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        // Gravity and padding are set only when a row is first created; recycled rows keep them
        // and only have their text, colour and icon rebound below.
        if (row == null) {
            row = new TextView(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int padding = (int) DimenUtils.dpToPx(activity, 12.0F);
            row.setPadding(padding, padding, padding, padding);
            row.setCompoundDrawablePadding(padding);
        }
        row.setText(activity.menuTitles[position]);
        row.setTextColor(activity.themeColor);
        row.setCompoundDrawablesWithIntrinsicBounds(activity.menuIcons[position], 0, 0, 0);
        return row;
    }
}
