/*
 * Receives one outcome per lookup: the parsed Idiom, or an error message.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Idiom;

/**
 * 成语字典后台请求回调接口
 *
 */
public interface ChengyuCallback {

    void onResult(Idiom idiom);

    void onError(String errMsg);
}
