/*
 * Receives the horoscope result for HoroscopeActivity, binding it or showing the error as a toast,
 * and ends the loading state either way. It implements the api interface of the same simple name,
 * so that type has to be written fully qualified.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.model.Horoscope;

class HoroscopeCallback implements io.github.lanlato.pureeasy.api.HoroscopeCallback {

    final HoroscopeActivity activity;

    HoroscopeCallback(HoroscopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHoroscopeLoaded(Horoscope horoscope) {
        activity.bindHoroscope(horoscope);
        activity.hideLoading();
    }

    @Override
    public void onError(String err) {
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
        activity.hideLoading();
    }
}
