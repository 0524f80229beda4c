/*
 * Supplies the home grid's cells from the activity's parallel resource arrays titleIds and
 * iconIds.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import io.github.lanlato.pureeasy.util.DimenUtils;

/**
 * One grid cell per tool: its icon above its title, in the order of titleIds and iconIds.
 */
class HomeAdapter extends BaseAdapter {

    final HomeActivity activity;

    HomeAdapter(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.titleIds.length;
    }

    @Override
    public Object getItem(int position) {
        // Resolves the resource id to its string, while getView passes the id straight to setText.
        return activity.getString(activity.titleIds[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView cell = (TextView) convertView;
        // Gravity and padding are set only for new cells; recycled cells keep them and only have
        // their title and icon rebound.
        if (cell == null) {
            cell = new TextView(activity);
            cell.setGravity(Gravity.CENTER);
            int padding = (int) DimenUtils.dpToPx(activity, 12.0F);
            cell.setPadding(padding, padding, padding, padding);
        }
        cell.setText(activity.titleIds[position]);
        // The icon goes in the top slot, which places it above the text; iconIds needs at least
        // titleIds.length entries.
        cell.setCompoundDrawablesWithIntrinsicBounds(0, activity.iconIds[position], 0, 0);
        return cell;
    }
}
