/*
 * Receives the almanac lookup result for CalendarActivity, either binding the data or showing the
 * error as a toast, and hides the loading state in both cases.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.AlmanacCallback;
import io.github.lanlato.pureeasy.model.Almanac;

class CalendarCallback implements AlmanacCallback {

    final CalendarActivity activity;

    CalendarCallback(CalendarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAlmanacLoaded(Almanac almanac) {
        activity.bindAlmanac(almanac);
        activity.hideLoading();
    }

    @Override
    public void onError(String err) {
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
