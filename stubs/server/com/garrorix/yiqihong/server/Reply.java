package com.garrorix.yiqihong.server;

/**
 * A successful answer with its own message.
 */
public final class Reply {
    final String message;
    final Object data;

    private Reply(String message, Object data) {
        this.message = message;
        this.data = data;
    }

    public static Reply ok(String message, Object data) {
        return new Reply(message, data);
    }
}
