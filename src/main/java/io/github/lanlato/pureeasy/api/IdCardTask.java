/*
 * Sends three queries for one card number in the background and merges their results into one
 * IdCard on the main thread. request fills a three-slot array with the info, leak and loss
 * replies. handleResponses first requires all three to be non-empty, then checks each error_code
 * in the same order and parses each result into the shared IdCard. The card is reported only after
 * the loss query succeeds.
 */
package io.github.lanlato.pureeasy.api;

import android.os.AsyncTask;
import android.text.TextUtils;

import io.github.lanlato.pureeasy.model.IdCard;
import io.github.lanlato.pureeasy.util.HttpClient;

import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证归属地查询异步加载线程
 */
final class IdCardTask extends AsyncTask {
    final IdCardCallback callback;
    /**
     * Kept separately because none of the parse methods sets the number; handleResponses copies it
     * onto the new IdCard.
     */
    final String cardNo;

    IdCardTask(IdCardCallback callback, String cardNo) {
        super();
        this.callback = callback;
        this.cardNo = cardNo;
    }


    protected String[] request(String... params) {
        // Slots follow a fixed order, 0 for info, 1 for leak and 2 for loss, and handleResponses
        // reads them in that order.
        String[] responses = new String[3];
        try {
            // Encoded once and reused in all three URLs.
            String no = URLEncoder.encode(params[0], "UTF-8");
            responses[0] = HttpClient.get("https://apis.juhe.cn/idcard/index?cardno=" + no
                    + "&dtype=json&key=YOUR_IDCARD_API_KEY");
            responses[1] = HttpClient.get("https://apis.juhe.cn/idcard/leak?cardno=" + no
                    + "&dtype=json&key=YOUR_IDCARD_API_KEY");
            responses[2] = HttpClient.get("https://apis.juhe.cn/idcard/loss?cardno=" + no
                    + "&dtype=json&key=YOUR_IDCARD_API_KEY");

        } catch (Exception e) {
            // The queries run one after another, so an exception skips the remaining ones and
            // leaves their slots null; a failure on the leak query, for example, keeps slot 0
            // filled and leaves 1 and 2 null.
            e.printStackTrace();
        }
        return responses;
    }


    protected void handleResponses(String[] responses) {
        // Any missing reply fails the whole lookup with one network error, even when the other
        // queries succeeded.
        for (int i = 0; i < responses.length; i++) {
            final String response = responses[i];
            if (TextUtils.isEmpty(response)) {
                callback.onError("请检查网络设置");
                return;
            }
        }

        IdCard idCard = new IdCard();
        idCard.setNo(cardNo);

        try {
            // The first rejected query stops processing, so at most one error is reported and the
            // later replies are not examined.
            JSONObject information = new JSONObject(responses[0]);
            final int informationErrorCode = information.getInt("error_code");
            if (informationErrorCode != 0) {
                callback.onError(information.getString("reason"));
                return;
            } else {
                String result = information.getString("result");
                IdCardApi.parseIdCardInfo(result, idCard);
            }

            JSONObject leak = new JSONObject(responses[1]);
            final int leakErrorCode = leak.getInt("error_code");
            if (leakErrorCode != 0) {
                callback.onError(leak.getString("reason"));
                return;
            } else {
                String result = leak.getString("result");
                IdCardApi.parseLeakInfo(result, idCard);
            }

            JSONObject loss = new JSONObject(responses[2]);
            final int lossErrorCode = loss.getInt("error_code");
            if (lossErrorCode != 0) {
                callback.onError(loss.getString("reason"));
            } else {
                String result = loss.getString("result");
                IdCardApi.parseLossInfo(result, idCard);

                // Reached only after all three parses have succeeded, so the callback never
                // receives a partly filled card.
                callback.onIdCardLoaded(idCard);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed JSON or a missing field in any of the three replies ends here with a
            // single parse error message.
            callback.onError("JSON数据解析异常");
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return request((String[]) params);
    }

    @Override
    protected void onPostExecute(Object param) {
        handleResponses((String[]) param);
    }
}
