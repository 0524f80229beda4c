/*
 * Receives the idiom lookup result: success calls showInfo and then showData to reveal the filled
 * fields, while an error hides the data area before showing the message as a toast.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.ChengyuCallback;
import io.github.lanlato.pureeasy.model.Idiom;

class IdiomResultCallback implements ChengyuCallback {

    final IdiomActivity activity;

    IdiomResultCallback(IdiomActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Idiom idiom) {
        activity.showInfo(idiom);
        activity.showData();
    }

    @Override
    public void onError(String errMsg) {
        activity.hideData();
        Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
    }
}
