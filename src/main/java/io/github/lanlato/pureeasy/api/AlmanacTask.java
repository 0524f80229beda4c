/*
 * Runs the almanac HTTP request off the main thread and hands the raw reply back on it.
 * doInBackground calls request with the date, and onPostExecute passes the reply to
 * handleResponse. handleResponse either reports an error or parses the result field through
 * AlmanacApi.parseAlmanac and delivers the Almanac.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import io.github.lanlato.pureeasy.model.Almanac;
import io.github.lanlato.pureeasy.util.HttpClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历异步加载线程
 */
final class AlmanacTask extends AsyncTask {
    /**
     * Invoked from onPostExecute, which AsyncTask runs on the main thread, so the callback may
     * touch views.
     */
    final AlmanacCallback callback;

    AlmanacTask(AlmanacCallback callback) {
        super();
        this.callback = callback;
    }


    /**
     * Returns null when the request throws, so any network failure reaches handleResponse as an
     * empty reply.
     */
    protected String request(String... params) {
        String response = null;
        try {
            response = HttpClient.get("http://japi.juhe.cn/calendar/day?date=" + params[0] + "&key=YOUR_CALENDAR_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    protected void handleResponse(String response) {
        // TextUtils.isEmpty treats both the null from a failed request and an empty body as a
        // network problem.
        if (TextUtils.isEmpty(response)) {
            callback.onError("请检查网络设置");
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            // A nonzero error_code means the service rejected the query, and its reason text
            // becomes the error message; a missing field throws JSONException.
            final int errorCode = json.getInt("error_code");
            if (errorCode != 0) {
                callback.onError(json.getString("reason"));
                return;
            }

            // The result field is taken as text and parsed again, so parseAlmanac receives the
            // nested object as a string.
            final Almanac almanac = AlmanacApi.parseAlmanac(json.getString("result"));
            callback.onAlmanacLoaded(almanac);
        } catch (JSONException e) {
            e.printStackTrace();
            callback.onError("JSON数据解析异常");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return request((String[]) params);
    }

    @Override
    protected void onPostExecute(Object param) {
        handleResponse((String) param);
    }
}
