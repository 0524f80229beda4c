/*
 * Receives either the parsed Horoscope or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Horoscope;

public interface HoroscopeCallback {
    void onHoroscopeLoaded(Horoscope almanac);

    void onError(String err);
}
