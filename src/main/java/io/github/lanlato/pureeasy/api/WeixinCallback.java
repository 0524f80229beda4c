/*
 * Receives one outcome per fetch: the list of articles, or an error message.
 */
package io.github.lanlato.pureeasy.api;

import java.util.ArrayList;

/**
 * 微信热点文章后台请求回调接口
 *
 */
public interface WeixinCallback {

    void onResult(ArrayList articles);

    void onError(String errMsg);
}
