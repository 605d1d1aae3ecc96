/*
 * handleException turns a Throwable into a ResponeThrowable with a code and a message to show. It
 * checks for an HTTP error first, then a timeout, then any other IOException, and anything else
 * falls to UNKNOWN.
 */
package com.garrorix.yiqihong.api.http;

import com.lzy.okgo.exception.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;

/**
 * Turns what stopped a request into a ResponeThrowable with a code and a message to show.
 */
public class ExceptionHandle {
    public static final int UNKNOWN = 1000;
    public static final int NETWORK_ERROR = 1002;
    public static final int TIMEOUT_ERROR = 1006;

    public static ResponeThrowable handleException(Throwable e) {
        if (e instanceof HttpException) {
            // The HTTP status becomes the code, e.g. 404 gives code 404 and the message
            // "服务器错误(404)".
            int code = ((HttpException) e).code();
            return new ResponeThrowable(e, code, "服务器错误(" + code + ")");
        }
        // This must come before the IOException check, because SocketTimeoutException is a
        // subclass of IOException.
        if (e instanceof SocketTimeoutException) {
            return new ResponeThrowable(e, TIMEOUT_ERROR, "网络连接超时");
        }
        if (e instanceof IOException) {
            return new ResponeThrowable(e, NETWORK_ERROR, "网络连接失败");
        }
        // A null Throwable, or one without a message, gives UNKNOWN with "未知错误".
        return new ResponeThrowable(e, UNKNOWN, e != null && e.getMessage() != null ? e.getMessage() : "未知错误");
    }

    public static class ResponeThrowable extends Exception {
        public int code;
        public String message;

        public ResponeThrowable(Throwable cause, int code, String message) {
            super(message, cause);
            this.code = code;
            this.message = message;
        }
    }
}
