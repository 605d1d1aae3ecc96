package com.garrorix.yiqihong.api.http;

/**
 * The answer text of a file upload, or why it failed.
 */
public interface UpFileInterface {
    /**
     * The whole answer text of the upload, envelope included.
     */
    void onSuccess(String fileStr);

    void onFailed(String msg);
}
