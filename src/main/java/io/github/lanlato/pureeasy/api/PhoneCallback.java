/*
 * Receives one outcome per lookup: the parsed Mobile, or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Mobile;

/**
 * 手机号码查询后台请求回调接口
 *
 */
public interface PhoneCallback {

    void onResult(Mobile mobile);

    void onError(String errMsg);
}
