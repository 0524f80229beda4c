/*
 * Fetches a list of popular articles. query starts a WeixinTask with no arguments, and parseNews
 * turns the unwrapped "result" string into WeChatArticle objects for the callback.
 */
package io.github.lanlato.pureeasy.api;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.model.WeChatArticle;

/**
 * 微信热门文章API工具类
 *
 */
public class WeixinApi {

    /**
     * 查询热门文章
     *
     * @param callback 回调接口
     */
    public static void query(WeixinCallback callback) {
        new WeixinTask(callback).execute();
    }

    /**
     * 根据JSON数据生成实例对象
     *
     * @param response JSON格式数据
     * @return ArrayList
     * @throws JSONException JSON解析异常
     */
    static ArrayList parseNews(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        // Each element of "list" becomes one WeChatArticle with title, source and url. A missing
        // key in any element throws and discards the whole list, while an empty array yields an
        // empty list.
        JSONArray array = object.getJSONArray("list");
        ArrayList articles = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            object = array.getJSONObject(i);
            WeChatArticle article = new WeChatArticle();
            article.setTitle(object.getString("title"));
            article.setSource(object.getString("source"));
            article.setUrl(object.getString("url"));
            // Articles keep the order of the JSON array.
            articles.add(article);
        }
        return articles;
    }
}
