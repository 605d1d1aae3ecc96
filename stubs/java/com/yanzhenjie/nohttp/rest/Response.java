/*
 * Stand-in for NoHttp's Response (com.yanzhenjie.nohttp.rest.Response), written from the app's
 * calls.
 */
package com.yanzhenjie.nohttp.rest;

/**
 * The answer to a request.
 */
public interface Response<T> {

    /** The parsed body. */
    T get();
}
