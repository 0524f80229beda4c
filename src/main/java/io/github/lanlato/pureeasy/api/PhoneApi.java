/*
 * Looks up where a phone number is registered. query starts a PhoneTask, which calls parseInfo on
 * the unwrapped "result" object and passes the Mobile to the callback.
 */
package io.github.lanlato.pureeasy.api;

import org.json.JSONException;
import org.json.JSONObject;

import io.github.lanlato.pureeasy.model.Mobile;

/**
 * 手机号码API工具类
 *
 */
public class PhoneApi {

    /**
     * 查询手机号码归属地
     *
     * @param phone    手机号码
     * @param callback 回调接口
     */
    public static void query(String phone, PhoneCallback callback) {
        new PhoneTask(callback).execute(phone);
    }

    /**
     * 根据JSON数据创建Mobile实例
     *
     * @param response JSON格式数据
     * @return Mobile实例
     * @throws JSONException JSON解析异常
     */
    static Mobile parseInfo(String response) throws JSONException {
        JSONObject object = new JSONObject(response);
        Mobile mobile = new Mobile();
        // All six fields use getString, so one missing key throws JSONException and the task
        // reports a parse error rather than a partial Mobile.
        mobile.setProvince(object.getString("province"));
        mobile.setCity(object.getString("city"));
        mobile.setAreaCode(object.getString("areacode"));
        mobile.setZip(object.getString("zip"));
        mobile.setCompany(object.getString("company"));
        mobile.setCard(object.getString("card"));
        return mobile;
    }

}
