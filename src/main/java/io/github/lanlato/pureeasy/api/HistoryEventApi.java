/*
 * Starts an asynchronous lookup of historical events for a date and turns the reply's result array
 * into a list of History entries. fetchEvents hands the date to a HistoryEventTask, which calls
 * parseEvents on a successful reply.
 */
package io.github.lanlato.pureeasy.api;

import io.github.lanlato.pureeasy.model.History;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史上的今天查询服务
 */
public class HistoryEventApi {


    public static void fetchEvents(String date, HistoryEventCallback callback) {
        new HistoryEventTask(callback).execute(new String[]{date});
    }

    /**
     * 解析JSON数据
     */
    static ArrayList parseEvents(String json) throws JSONException {
        // Entries keep array order; an empty array yields an empty list, and any entry lacking
        // date or title aborts the whole parse.
        JSONArray array = new JSONArray(json);
        ArrayList events = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.getJSONObject(i);
            History history = new History();
            history.setDate(obj.getString("date"));
            history.setTitle(obj.getString("title"));
            events.add(history);
        }

        return events;
    }

}
