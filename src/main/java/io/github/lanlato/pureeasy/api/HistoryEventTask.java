/*
 * Runs the historical-events request in the background and returns the raw reply to the main
 * thread. doInBackground calls request with the date, and onPostExecute passes the reply to
 * handleResponse. handleResponse checks for an empty reply and for error_code, then hands the
 * result array text to HistoryEventApi.parseEvents and delivers the list.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import io.github.lanlato.pureeasy.util.HttpClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史上的今天异步加载线程
 */
final class HistoryEventTask extends AsyncTask {
    /**
     * Invoked only from onPostExecute, which runs on the main thread.
     */
    final HistoryEventCallback callback;

    HistoryEventTask(HistoryEventCallback callback) {
        super();
        this.callback = callback;
    }


    /**
     * Any exception, including a failed connection, leaves the reply null for handleResponse to
     * report.
     */
    protected String request(String... params) {
        String response = null;
        try {
            response = HttpClient.get("http://v.juhe.cn/todayOnhistory/queryEvent.php?date="
                    + params[0] + "&key=YOUR_HISTORY_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    protected void handleResponse(String response) {
        // A null or empty reply is reported as a network problem, and no parsing is attempted.
        if (TextUtils.isEmpty(response)) {
            callback.onError("请检查网络设置");
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            // A nonzero error_code stops processing and passes the service's reason text on as the
            // error.
            final int errorCode = json.getInt("error_code");
            if (errorCode != 0) {
                callback.onError(json.getString("reason"));
                return;
            }

            // Android's org.json getString turns the nested array back into text, which
            // parseEvents then parses as a JSONArray.
            final ArrayList events = HistoryEventApi.parseEvents(json.getString("result"));
            callback.onEventsLoaded(events);
        } catch (JSONException e) {
            // Malformed JSON or a missing field at any step ends in this single parse error
            // message.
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
