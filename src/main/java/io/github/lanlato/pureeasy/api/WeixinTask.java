/*
 * Fetches popular articles in the background. doInBackground needs no input and returns the raw
 * body, or null after any exception. onPostExecute then runs on the UI thread: it checks
 * error_code, unwraps "result" for WeixinApi.parseNews, and calls one listener method.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.util.HttpClient;

/**
 * 后台网络任务，返回解析结果
 *
 */
final class WeixinTask extends AsyncTask<Void, Object, String> {

    /**
     * 回调接口
     */
    final WeixinCallback listener;

    WeixinTask(WeixinCallback listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Void... params) {
        String result = null;
        try {
            String url = "http://v.juhe.cn/weixin/query?" +
                    "pno=1&ps=&dtype=&" +
                    "key=YOUR_WEIXIN_API_KEY";

            result = HttpClient.get(url);
        } catch (Exception e) {
            // A failure leaves result null, which is reported below as a network problem.
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 处理网络请求返回数据
     *
     * @param s JSON格式String
     */
    @Override
    protected void onPostExecute(String s) {
        if (TextUtils.isEmpty(s)) {
            listener.onError("请检查网络设置");
        } else {
            try {
                JSONObject object = new JSONObject(s);
                // A nonzero error_code forwards the service's reason; if the key is absent,
                // parsing fails into the catch.
                if (object.getInt("error_code") != 0) {
                    listener.onError(object.getString("reason"));
                } else {
                    s = object.getString("result");
                    ArrayList articles = WeixinApi.parseNews(s);
                    listener.onResult(articles);
                }
            } catch (JSONException e) {
                // Any JSON failure, whether in the envelope or in an article, ends with one fixed
                // message and no partial list.
                e.printStackTrace();
                listener.onError("JSON数据解析异常");
            }
        }
    }
}
