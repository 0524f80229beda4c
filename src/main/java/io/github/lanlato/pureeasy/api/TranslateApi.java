/*
 * Translates text through a dictionary service. query starts a TranslateTask, which passes the
 * unwrapped "result" string to parseDictionary, and the caller's callback receives one
 * display-ready string.
 */
package io.github.lanlato.pureeasy.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文字翻译API工具类
 *
 */
public class TranslateApi {

    /**
     * 文字翻译
     *
     * @param word     待翻译的文字
     * @param callback 回调接口
     */
    public static void query(String word, TranslateCallback callback) {
        new TranslateTask(callback).execute(word);
    }

    /**
     * 解析有道API返回数据
     *
     * @param response 返回数据
     * @return String
     * @throws JSONException JSON解析异常
     */
    static String parseDictionary(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        // The useful part of the payload sits under "data"; if that key is missing, getJSONObject
        // throws and the task reports a parse error.
        object = object.getJSONObject("data");
        StringBuilder sb = new StringBuilder();

        // Builds up to two sections, basic explanations and then translations, each as a heading
        // followed by one entry per line; with neither section present, the result is "".
        if (object.has("basic")) {
            JSONObject basic = object.getJSONObject("basic");
            if (!basic.isNull("explains")) {
                JSONArray explains = basic.getJSONArray("explains");
                sb.append("基本释义：\n");
                for (int i = 0; i < explains.length(); i++) {
                    sb.append(explains.getString(i));
                    if (i != explains.length() - 1) {
                        sb.append("\n");
                    }
                }
            }
            // The blank-line gap is added whenever "basic" exists, even when it has no explains,
            // so the output can begin with "\n\n".
            sb.append("\n\n");
        }
        if (!object.isNull("translation")) {
            JSONArray translationArray = object.getJSONArray("translation");
            sb.append("翻译：\n");
            // Example: with no "basic" and translation ["hi","hello"], the result is
            // "翻译：\nhi\nhello".
            for (int i = 0; i < translationArray.length(); i++) {
                sb.append(translationArray.getString(i));
                if (i != translationArray.length() - 1) {
                    sb.append("\n");
                }
            }
        }
        return sb.toString();
    }

}
