/*
 * Runs one translation request. doInBackground URL-encodes the first argument into the query
 * string and returns the raw body, or null after any exception. onPostExecute then runs on the UI
 * thread: it checks error_code, unwraps "result" for TranslateApi.parseDictionary, and calls one
 * listener method.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.util.HttpClient;

import java.net.URLEncoder;

/**
 * 后台网络任务，返回解析结果
 *
 */
final class TranslateTask extends AsyncTask<String, Object, String> {

    /**
     * 回调接口
     */
    final TranslateCallback listener;

    TranslateTask(TranslateCallback listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(String... strings) {
        String result = null;
        try {

            // Form encoding: spaces become '+', and '&', '#', '%' and '=' are escaped.
            String url = "http://japi.juhe.cn/youdao/dictionary.from?" +
                    "word=" + URLEncoder.encode(strings[0], "UTF-8") +
                    "&only=" +
                    "&key=YOUR_YOUDAO_API_KEY";

            result = HttpClient.get(url);
        } catch (Exception e) {
            // Any exception leaves result null, which is reported as a network problem.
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
        // A null body and an empty body are treated alike as no response.
        if (TextUtils.isEmpty(s)) {
            listener.onError("请检查网络设置");
        } else {
            try {
                JSONObject object = new JSONObject(s);
                // A nonzero code means the service rejected the request; its reason passes through
                // unchanged.
                if (object.getInt("error_code") != 0) {
                    listener.onError(object.getString("reason"));
                } else {
                    s = object.getString("result");
                    String translation = TranslateApi.parseDictionary(s);
                    listener.onResult(translation);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Unlike the sibling tasks, this appends the exception text, so the message
                // carries the detail of the parse failure.
                listener.onError("JSON数据解析异常" + e.toString());
            }
        }
    }
}
