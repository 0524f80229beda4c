/*
 * Runs one idiom lookup in the background and reports the outcome on the UI thread. doInBackground
 * builds the query URL from the first argument and returns the raw body, or null after any
 * exception. onPostExecute checks the envelope's error_code, unwraps "result" for
 * ChengyuApi.parseEntry, and calls one of the listener's two methods.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.model.Idiom;
import io.github.lanlato.pureeasy.util.HttpClient;

/**
 * 后台网络任务，返回解析结果
 *
 */
final class ChengyuTask extends AsyncTask<String, Object, String> {

    /**
     * 回调接口
     */
    final ChengyuCallback listener;

    ChengyuTask(ChengyuCallback listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = null;
        try {
            // The word is UTF-8 percent-encoded so that Chinese characters survive in the query
            // string; only strings[0] is used.
            String url = "http://v.juhe.cn/chengyu/" +
                    "query?word=" + URLEncoder.encode(strings[0], "UTF-8") +
                    "&dtype=json&key=YOUR_CHENGYU_API_KEY";
            result = HttpClient.get(url);
        } catch (Exception e) {
            // Any failure here, whether encoding or network, leaves result null, and onPostExecute
            // reports that as a network problem.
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
        // A null body and an empty body both count as no response.
        if (TextUtils.isEmpty(s)) {
            listener.onError("请检查网络设置");
        } else {
            try {
                JSONObject object = new JSONObject(s);
                // A nonzero code means the service refused the query, and its "reason" text goes
                // to the caller unchanged; a body without error_code throws and ends in the catch.
                if (object.getInt("error_code") != 0) {
                    listener.onError(object.getString("reason"));
                } else {
                    s = object.getString("result");
                    Idiom idiom = ChengyuApi.parseEntry(s);
                    listener.onResult(idiom);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                listener.onError("JSON数据解析异常");
            }
        }
    }
}
