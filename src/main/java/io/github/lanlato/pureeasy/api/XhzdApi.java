/*
 * Looks up a single Chinese character. query starts an XhzdTask, which passes the unwrapped
 * "result" string to parseCharacter, and the resulting Word goes to the WordCallback.
 */
package io.github.lanlato.pureeasy.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.model.Word;

/**
 * 汉字字典API工具类
 *
 */
public class XhzdApi {

    /**
     * 查询汉字
     *
     * @param character 查询的汉字
     * @param callback  回调接口
     */
    public static void query(String character, WordCallback callback) {
        new XhzdTask(callback).execute(character);
    }

    /**
     * 生成Word实例
     *
     * @param response API返回数据
     * @return Word实例对象
     * @throws JSONException JSON解析异常
     */
    static Word parseCharacter(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        Word word = new Word();
        // The five scalar fields use getString, so any missing key throws JSONException and the
        // task reports a parse error.
        word.setCharacter(object.getString("zi"));
        word.setPinyin(object.getString("pinyin"));
        word.setWubi(object.getString("wubi"));
        word.setRadical(object.getString("bushou"));
        word.setStrokes(object.getString("bihua"));

        StringBuilder sb = new StringBuilder();
        /*
            基本解释
         */
        if (object.isNull("jijie")) {
            // isNull covers both an absent key and JSON null, giving "无" (none); an empty array
            // gives "" instead.
            word.setExplanation("无");
        } else {
            JSONArray explanationArray = object.getJSONArray("jijie");
            // Entries are joined with a full-width comma and no trailing one: ["a","b","c"]
            // becomes "a，b，c".
            for (int i = 0; i < explanationArray.length(); i++) {
                sb.append(explanationArray.getString(i));
                if (i != explanationArray.length() - 1) {
                    sb.append("，");
                }
            }
            word.setExplanation(sb.toString());
        }

        return word;
    }
}
