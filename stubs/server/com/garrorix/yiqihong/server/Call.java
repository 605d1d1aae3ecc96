package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One request as an endpoint sees it: its path, its params (from the query, a form, a JSON body
 * or a multipart body), its uploaded files, and who sent it (the "token" header).
 */
public final class Call {
    public final String path;
    public final String token;
    public final Store store;
    final Map<String, Object> params = new LinkedHashMap<>();
    final List<Upload> files = new ArrayList<>();

    /** A file part of a multipart body. */
    public static final class Upload {
        public final String name;
        public final String fileName;
        public final byte[] bytes;

        Upload(String name, String fileName, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.bytes = bytes;
        }
    }

    Call(String path, String token, Store store) {
        this.path = path;
        this.token = token;
        this.store = store;
    }

    /** The param as sent: a String, BigDecimal, Boolean, Map or List (JSON), or null. */
    public Object value(String name) {
        return params.get(name);
    }

    /** The param as text (JSON objects and arrays as JSON text), or null when not sent. */
    public String param(String name) {
        Object value = params.get(name);
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return ((BigDecimal) value).toPlainString();
        }
        if (value instanceof Map || value instanceof List) {
            return Json.write(value);
        }
        return value.toString();
    }

    /** The param as text; refused with the message when it is missing or blank. */
    public String required(String name, String refusal) {
        String value = param(name);
        if (value == null || value.trim().isEmpty()) {
            throw new Refusal(refusal);
        }
        return value.trim();
    }

    public List<Upload> files() {
        return Collections.unmodifiableList(files);
    }

    /** The user of the token, or null. */
    public User user() {
        return store.userByToken(token);
    }

    /** The user of the token; refused when there is none. */
    public User requireUser() {
        User user = user();
        if (user == null) {
            throw new Refusal(Refusal.NOT_LOGGED_IN, "登录已失效，请重新登录");
        }
        return user;
    }
}
