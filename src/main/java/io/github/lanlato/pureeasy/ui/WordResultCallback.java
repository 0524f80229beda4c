/*
 * Relays a character lookup's outcome to WordActivity: a loaded Word is shown and the data panel
 * revealed, while an error hides the panel and toasts its message briefly.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.WordCallback;
import io.github.lanlato.pureeasy.model.Word;

class WordResultCallback implements WordCallback {

    final WordActivity activity;

    WordResultCallback(WordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWordLoaded(Word word) {
        activity.showInfo(word);
        activity.showData();
    }

    @Override
    public void onError(String err) {
        activity.hideData();
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
    }
}
