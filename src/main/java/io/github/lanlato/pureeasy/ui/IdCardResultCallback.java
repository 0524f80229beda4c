/*
 * Receives the ID card lookup result: success calls showInfo and then showData to reveal the
 * filled fields, while an error hides the data area before showing the message as a toast.
 */
package io.github.lanlato.pureeasy.ui;

import android.widget.Toast;

import io.github.lanlato.pureeasy.api.IdCardCallback;
import io.github.lanlato.pureeasy.model.IdCard;

class IdCardResultCallback implements IdCardCallback {

    final IDCardActivity activity;

    IdCardResultCallback(IDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIdCardLoaded(IdCard idCard) {
        activity.showInfo(idCard);
        activity.showData();
    }

    @Override
    public void onError(String err) {
        activity.hideData();
        Toast.makeText(activity, err, Toast.LENGTH_SHORT).show();
    }
}
