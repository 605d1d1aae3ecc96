package com.garrorix.yiqihong.server;

/**
 * The back end says no: answered as {"code": code, "message": message, "data": null}.
 */
public class Refusal extends RuntimeException {
    public static final String BAD_REQUEST = "400";
    public static final String NOT_LOGGED_IN = "401";

    final String code;

    public Refusal(String message) {
        this(BAD_REQUEST, message);
    }

    public Refusal(String code, String message) {
        super(message);
        this.code = code;
    }
}
