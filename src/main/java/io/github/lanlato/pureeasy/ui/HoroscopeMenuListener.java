/*
 * Treats the title of the picked menu item as the sign name.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.MenuItem;
import android.widget.Toolbar;

/**
 * A sign picked from the toolbar menu is saved, shown and loaded.
 */
class HoroscopeMenuListener implements Toolbar.OnMenuItemClickListener {

    final HoroscopeActivity activity;

    HoroscopeMenuListener(HoroscopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        String horoscope = item.getTitle().toString();
        // commit writes the choice synchronously before the load starts, so the saved sign is
        // current even if the load later fails.
        activity.prefs.edit().putString(activity.horoscopeKey, horoscope).commit();
        activity.horoscopeText.setText(horoscope);
        activity.showLoading();
        activity.loadHoroscope(horoscope);
        return true;
    }
}
