/*
 * Receives the outcome of an almanac lookup: either a parsed Almanac or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Almanac;

public interface AlmanacCallback {
    void onAlmanacLoaded(Almanac almanac);

    void onError(String err);
}
