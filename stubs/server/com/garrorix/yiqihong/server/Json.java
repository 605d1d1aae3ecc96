package com.garrorix.yiqihong.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.ToNumberPolicy;

/**
 * JSON for the stand-in server, over gson: parse gives Map, List, String, BigDecimal, Boolean or
 * null; write takes the same (and any Number or bean), nulls kept.
 */
public final class Json {
    private static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.BIG_DECIMAL)
            .serializeNulls()
            .disableHtmlEscaping()
            .create();

    private Json() {
    }

    public static Object parse(String text) {
        try {
            return GSON.fromJson(text, Object.class);
        } catch (JsonParseException e) {
            throw new IllegalArgumentException("bad JSON: " + text, e);
        }
    }

    public static String write(Object value) {
        return GSON.toJson(value);
    }
}
