/*
 * Handles the history lookup result for HistoryActivity: on success it swaps in the new events and
 * refreshes the list, on error it shows the message as a toast, and both paths end the loading
 * state.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import java.util.ArrayList;

import io.github.lanlato.pureeasy.api.HistoryEventCallback;

class HistoryResultCallback implements HistoryEventCallback {

    final HistoryActivity activity;

    HistoryResultCallback(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEventsLoaded(ArrayList events) {
        // The field is replaced before the adapter is notified, so the refresh follows the new
        // list.
        activity.records = events;
        activity.adapter.notifyDataSetChanged();
        activity.hideLoading();
    }

    @Override
    public void onError(String err) {
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
