/*
 * Receives either the completed IdCard or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.IdCard;

public interface IdCardCallback {
    void onIdCardLoaded(IdCard idCard);

    void onError(String err);
}
