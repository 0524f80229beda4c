/*
 * Receives either the parsed event list, which holds History objects, or an error message.
 */
package io.github.lanlato.pureeasy.api;

import java.util.ArrayList;

public interface HistoryEventCallback {
    void onEventsLoaded(ArrayList events);

    void onError(String err);
}
