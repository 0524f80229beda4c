/*
 * Copies the tapped history event to the system clipboard as its date, a space and its title, then
 * shows a short toast.
 */
package io.github.lanlato.pureeasy.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import io.github.lanlato.pureeasy.model.History;

/**
 * Copies the tapped event's date and title to the clipboard.
 */
class HistoryItemClickListener implements AdapterView.OnItemClickListener {

    final HistoryActivity activity;

    HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reads the same records list that the adapter shows, so position picks the tapped row's
        // event.
        History history = (History) activity.records.get(position);
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboardManager.setText(history.getDate() + " " + history.getTitle());
        Toast.makeText(activity, "已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }
}
