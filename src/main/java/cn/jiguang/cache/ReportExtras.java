/*
 * Holds a single shared map of extra fields and copies them into a report's JSON. appendTo locks
 * the map while iterating, so any writer must hold the same lock. Extras overwrite keys already
 * present in the JSON.
 */
package cn.jiguang.cache;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields every report carries besides the identity ones.
 */
final class ReportExtras {
    private static final ReportExtras instance = new ReportExtras();
    private final Map<String, Object> extras = new HashMap<String, Object>();

    private ReportExtras() {
    }

    static ReportExtras getInstance() {
        return instance;
    }

    final void appendTo(JSONObject json) throws JSONException {
        synchronized (extras) {
            Iterator<Map.Entry<String, Object>> it = extras.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<String, Object> entry = it.next();
                // JSONObject.put replaces an existing value under the same key, and a null value
                // removes that key.
                json.put(entry.getKey(), entry.getValue());
            }
        }
    }
}
