/*
 * Looks up a Chinese idiom over the network and turns the service's answer into an Idiom. query
 * starts a new ChengyuTask, which fetches on a background thread. Once the reply's error code is
 * 0, the task passes its "result" string back to parseEntry here. The filled Idiom then reaches
 * the caller's callback on the UI thread.
 */
package io.github.lanlato.pureeasy.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.model.Idiom;

/**
 * 成语字典API工具类
 *
 */
public class ChengyuApi {

    /**
     * 查询成语
     *
     * @param idiom    查询的成语
     * @param callback 回调接口
     */
    public static void query(String idiom, ChengyuCallback callback) {
        // A fresh task is made for each call because an AsyncTask instance can run only once; the
        // call returns at once and the answer arrives later through the callback.
        new ChengyuTask(callback).execute(idiom);
    }

    /**
     * 生成Idiom实例
     *
     * @param response API返回数据
     * @return Idiom实例
     * @throws JSONException JSON解析异常
     */
    static Idiom parseEntry(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        Idiom idiom = new Idiom();
        // These five fields are read with getString, which throws JSONException when a key is
        // missing, so the whole parse fails and the task reports a parse error instead of a
        // partial Idiom.
        idiom.setPinyin(object.getString("pinyin"));
        idiom.setExplanation(object.getString("chengyujs"));
        idiom.setOrigin(object.getString("from_"));
        idiom.setExample(object.getString("example"));
        idiom.setGrammar(object.getString("yufa"));

        StringBuilder sb = new StringBuilder();
        /*
            同义意思
         */
        if (object.isNull("tongyi")) {
            // isNull is also true when the key is absent, so a missing or null list gives "无"
            // (none); an empty array gives an empty string instead.
            idiom.setSynonym("无");
        } else {
            JSONArray synonymArray = object.getJSONArray("tongyi");
            // Entries are joined with a full-width comma and none after the last: ["a","b","c"]
            // becomes "a，b，c".
            for (int i = 0; i < synonymArray.length(); i++) {
                sb.append(synonymArray.getString(i));
                if (i != synonymArray.length() - 1) {
                    sb.append("，");
                }
            }
            idiom.setSynonym(sb.toString());
        }

        /*
            翻译
         */
        sb.delete(0, sb.length());
        // The builder is shared with the synonym step, so it is cleared first; without that, the
        // translation text would start with the synonyms.
        if (object.isNull("fanyi")) {
            idiom.setTranslation("无");
        } else {
            JSONArray translationArray = object.getJSONArray("fanyi");
            for (int i = 0; i < translationArray.length(); i++) {
                sb.append(translationArray.getString(i));
                if (i != translationArray.length() - 1) {
                    sb.append("，");
                }
            }
            idiom.setTranslation(sb.toString());
        }

        return idiom;
    }

}
