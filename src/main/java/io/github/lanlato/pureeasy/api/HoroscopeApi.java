/*
 * Starts an asynchronous horoscope lookup for a sign name and maps the service reply onto a
 * Horoscope. fetchHoroscope hands the name to a HoroscopeTask, which checks the reply and calls
 * parseHoroscope before reporting through the callback.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Horoscope;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 星座查询今日运势服务
 */
public class HoroscopeApi {

    public static void fetchHoroscope(String name, HoroscopeCallback callback) {
        new HoroscopeTask(callback).execute(new String[]{name});
    }

    /**
     * 解析JSON数据
     */
    static Horoscope parseHoroscope(String response) throws JSONException {
        // Fields are read from the top level of the object passed in; HoroscopeTask passes the
        // whole reply, so name, datetime and the others sit beside error_code.
        JSONObject json = new JSONObject(response);

        Horoscope horoscope = new Horoscope();
        horoscope.setDatetime(json.getString("datetime"));
        horoscope.setName(json.getString("name"));
        horoscope.setQFriend(json.getString("QFriend"));
        // The reply's all field is stored as overall.
        horoscope.setOverall(json.getString("all"));
        horoscope.setColor(json.getString("color"));
        horoscope.setHealth(json.getString("health"));
        horoscope.setLove(json.getString("love"));
        horoscope.setMoney(json.getString("money"));
        horoscope.setNumber(json.getString("number"));
        horoscope.setSummary(json.getString("summary"));
        horoscope.setWork(json.getString("work"));

        return horoscope;
    }

}
