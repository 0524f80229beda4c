/*
 * Fetches the daily horoscope for one sign name in the background and hands the raw reply back on
 * the main thread. request URL-encodes the name and sends the query; handleResponse checks for an
 * empty reply and for error_code. A successful reply is then parsed whole by
 * HoroscopeApi.parseHoroscope and delivered through the callback.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import io.github.lanlato.pureeasy.model.Horoscope;
import io.github.lanlato.pureeasy.util.HttpClient;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 星座今日运势异步加载线程
 */
final class HoroscopeTask extends AsyncTask {
    /**
     * Invoked only from onPostExecute, on the main thread.
     */
    final HoroscopeCallback callback;

    HoroscopeTask(HoroscopeCallback callback) {
        super();
        this.callback = callback;
    }


    protected String request(String... params) {
        String response = null;
        try {
            // The sign name may contain non-ASCII text, so it is URL-encoded as UTF-8 before being
            // placed in the query string.
            String name = URLEncoder.encode(params[0], "UTF-8");
            response = HttpClient.get("http://web.juhe.cn:8080/constellation/getAll?consName="
                    + name + "&type=today&key=YOUR_CONSTELLATION_API_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return response;
    }


    protected void handleResponse(String response) {
        // A null reply from a failed request or an empty body is reported as a network problem.
        if (TextUtils.isEmpty(response)) {
            callback.onError("请检查网络设置");
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            // A nonzero error_code sends the service's reason text to onError instead of parsing.
            final int errorCode = json.getInt("error_code");
            if (errorCode != 0) {
                callback.onError(json.getString("reason"));
            } else {
                // The full reply is passed on rather than a result field, because the horoscope
                // fields sit at its top level.
                final Horoscope horoscope = HoroscopeApi.parseHoroscope(response);
                callback.onHoroscopeLoaded(horoscope);
            }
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
