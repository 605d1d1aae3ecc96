package com.garrorix.yiqihong.server;

/**
 * A successful answer with its own message, and its own code where its caller checks another
 * than "200".
 */
public final class Reply {
    final String code;
    final String message;
    final Object data;

    private Reply(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    public static Reply ok(String message, Object data) {
        return ok("200", message, data);
    }

    public static Reply ok(String code, String message, Object data) {
        return new Reply(code, message, data);
    }
}
