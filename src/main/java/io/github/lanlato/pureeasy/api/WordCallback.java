/*
 * Receives either a looked-up Word or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Word;

public interface WordCallback {
    void onWordLoaded(Word word);

    void onError(String err);
}
