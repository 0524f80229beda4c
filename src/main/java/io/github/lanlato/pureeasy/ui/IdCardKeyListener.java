/*
 * Runs the ID card query with the trimmed input text when Enter is released in the input, after
 * hiding the keyboard.
 */
package io.github.lanlato.pureeasy.ui;

import android.view.KeyEvent;
import android.view.View;

import io.github.lanlato.pureeasy.util.KeyboardUtils;

/**
 * Handle Enter key press: hide the keyboard and run the query
 */
class IdCardKeyListener implements View.OnKeyListener {

    final IDCardActivity activity;

    IdCardKeyListener(IDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Checking ACTION_UP runs the query once per press rather than on both the key down and
        // the key up.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
            KeyboardUtils.hideKeyboard(activity);
            activity.query(activity.inputEdit.getText().toString().trim());
        }
        // Returning false leaves the key unconsumed, so the view still applies its default Enter
        // handling.
        return false;
    }
}
