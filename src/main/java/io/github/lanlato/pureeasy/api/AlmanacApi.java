/*
 * Starts an asynchronous almanac lookup for one date and turns the data object of a successful
 * reply into an Almanac. fetchAlmanac hands the date to an AlmanacTask, which fetches and checks
 * the reply and then calls parseAlmanac before reporting through the callback.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.Almanac;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 日历查询服务
 */
public class AlmanacApi {

    public static void fetchAlmanac(String date, AlmanacCallback callback) {
        // A new task is created per call, because an AsyncTask instance can be executed only once;
        // the date becomes params[0] of the request.
        new AlmanacTask(callback).execute(new String[]{date});
    }

    /**
     * 解析JSON数据
     */
    static Almanac parseAlmanac(String response) throws JSONException {
        JSONObject json = new JSONObject(response);
        JSONObject data = json.getJSONObject("data");

        Almanac almanac = new Almanac();
        almanac.setAvoid(data.getString("avoid"));
        almanac.setWeekday(data.getString("weekday"));
        almanac.setSuit(data.getString("suit"));

        // The date is split on hyphens into year, month and day, so a value such as "2017-3-8"
        // gives "2017", "3" and "8", kept as text.
        String[] date = data.getString("date").split("-");
        almanac.setYear(date[0]);
        almanac.setMonth(date[1]);
        almanac.setDay(date[2]);
        // The lunar text joins three reply fields: the lunar year, then the animal year inside
        // full-width parentheses followed by 年, then the lunar day.
        almanac.setLunarDate(data.getString("lunarYear")
                + "（" + data.getString("animalsYear") + "年）" + data.getString("lunar"));

        return almanac;
    }


}
