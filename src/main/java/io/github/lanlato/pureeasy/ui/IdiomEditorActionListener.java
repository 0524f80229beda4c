/*
 * Editor action handler for the idiom input; it claims only hardware Enter events and starts no
 * query itself.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.KeyEvent;
import android.widget.TextView;

class IdiomEditorActionListener implements TextView.OnEditorActionListener {

    final IdiomActivity activity;

    IdiomEditorActionListener(IdiomActivity activity) {
        this.activity = activity;
    }

    /**
     * actionId is never read, so an IME action that arrives without a key event is left unhandled.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A null event returns false and leaves the action to default handling; only Enter is
        // reported handled.
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }
}
