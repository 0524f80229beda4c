/*
 * Receives one outcome per request: the formatted translation text, which may be empty, or an
 * error message.
 */
package io.github.lanlato.pureeasy.api;

/**
 * 文字翻译后台请求回调接口
 *
 */
public interface TranslateCallback {

    void onResult(String result);

    void onError(String errMsg);
}
