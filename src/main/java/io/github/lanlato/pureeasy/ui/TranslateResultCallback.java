/*
 * Delivers translation outcomes to the activity: text is shown and the data area revealed, or the
 * data area is hidden and the error is shown as a short toast.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.TranslateCallback;

class TranslateResultCallback implements TranslateCallback {

    final TranslateActivity activity;

    TranslateResultCallback(TranslateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String result) {
        // The result is set before the data area is shown.
        activity.showResult(result);
        activity.showData();
    }

    @Override
    public void onError(String msg) {
        // The data area is hidden first so an earlier result does not stay visible beside the
        // error toast.
        activity.hideData();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
