/*
 * Receives the outcome of a phone lookup: a result fills the activity's info and reveals the data
 * area, and an error hides the data area and shows the message as a short toast.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.PhoneCallback;
import io.github.lanlato.pureeasy.model.Mobile;

class MobileSearchCallback implements PhoneCallback {

    final MobileActivity activity;

    MobileSearchCallback(MobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(Mobile mobile) {
        // The info is filled in before the data area becomes visible.
        activity.showInfo(mobile);
        activity.showData();
    }

    @Override
    public void onError(String msg) {
        // Hiding comes first, so stale info from an earlier lookup is not left on screen under the
        // toast.
        activity.hideData();
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }
}
