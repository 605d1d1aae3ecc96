// Stand-in for Rong IM's io.rong.common.fwlog.FwLog (not served by any registry); the
// app's LogWriter (src/main/java) builds against it.
package io.rong.common.fwlog;

import java.io.PrintWriter;
import java.io.StringWriter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's file log: each entry is one JSON line written through LogWriter.
 */
public class FwLog {

    /**
     * keys names the values, separated by '|'.
     */
    public static void write(int level, int type, String tag, String keys, Object... values) {
        JSONObject entry = new JSONObject();
        try {
            entry.put("time", System.currentTimeMillis());
            entry.put("level", level);
            entry.put("type", type);
            entry.put("tag", tag);
            String[] names = keys == null ? new String[0] : keys.split("\\|");
            for (int i = 0; i < names.length && i < values.length; i++) {
                entry.put(names[i], String.valueOf(values[i]));
            }
        } catch (JSONException e) {
            return;
        }
        LogWriter.getInstance().write(entry.toString());
    }

    public static String stackToString(Throwable throwable) {
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
