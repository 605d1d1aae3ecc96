// Stands in for OkGo's HttpException (com.lzy.okgo.exception): the server answered with a
// non-2xx status.
package com.lzy.okgo.exception;

public class HttpException extends RuntimeException {
    private final int code;

    public HttpException(int code) {
        super("HTTP " + code);
        this.code = code;
    }

    public int code() {
        return code;
    }
}
