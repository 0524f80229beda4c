/*
 * Starts an asynchronous identity card lookup and fills a single IdCard from the replies of three
 * queries. fetchIdCard gives the number to IdCardTask both as the request parameter and as the
 * value stored on the card. The task then calls parseIdCardInfo, parseLeakInfo and parseLossInfo
 * in that order on the same IdCard, and each sets only its own fields.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.IdCard;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 身份证归属地查询服务
 */
public class IdCardApi {

    public static void fetchIdCard(String no, IdCardCallback callback) {
        new IdCardTask(callback, no).execute(new String[]{no});
    }

    /**
     * 解析个人信息JSON数据
     */
    static void parseIdCardInfo(String response, IdCard idCard) throws JSONException {
        JSONObject json = new JSONObject(response);
        idCard.setArea(json.getString("area"));
        idCard.setSex(json.getString("sex"));
        idCard.setBirthday(json.getString("birthday"));
    }

    /**
     * 解析信息泄露查询JSON数据
     */
    static void parseLeakInfo(String response, IdCard idCard) throws JSONException {
        JSONObject json = new JSONObject(response);
        // Leak and loss replies both carry a tips field, so the method chosen decides which IdCard
        // field receives the text.
        idCard.setLeak(json.getString("tips"));
    }

    /**
     * 解析个人身份证遗失查询JSON数据
     */
    static void parseLossInfo(String response, IdCard idCard) throws JSONException {
        JSONObject json = new JSONObject(response);
        idCard.setLoss(json.getString("tips"));
    }

}
