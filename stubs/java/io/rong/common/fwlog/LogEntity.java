// Stand-in for Rong IM's io.rong.common.fwlog.LogEntity (not served by any registry); the
// app's LogWriter (src/main/java) builds against it.
package io.rong.common.fwlog;

import io.rong.imlib.RongIMClient;

import java.io.File;

import org.json.JSONArray;

/**
 * Settings and state of the SDK's file log: where it is written, when it rotates, who it is for,
 * and the list of archives waiting for upload (kept in memory).
 */
class LogEntity {
    private static final LogEntity instance = new LogEntity();
    private static final long FILE_MAX_SIZE = 1024 * 1024;
    private static final String SDK_VER = "stand-in";

    interface IUploadCacheListHandler {
        JSONArray process(JSONArray uploadCacheList);
    }

    private long startLogTime = System.currentTimeMillis();
    private JSONArray uploadCacheList;

    static LogEntity getInstance() {
        return instance;
    }

    /** The app's temporary directory (its cache directory on Android). */
    String getLogDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "rong_log");
        dir.mkdirs();
        return dir.getPath();
    }

    long getFileMaxSize() {
        return FILE_MAX_SIZE;
    }

    String getSdkVer() {
        return SDK_VER;
    }

    String getAppKey() {
        return RongIMClient.getInstance().getAppKey();
    }

    String getUserId() {
        return RongIMClient.getInstance().getCurrentUserId();
    }

    String getToken() {
        return RongIMClient.getInstance().getToken();
    }

    long getStartLogTime() {
        return startLogTime;
    }

    void setStartLogTime(long startLogTime) {
        this.startLogTime = startLogTime;
    }

    /** Replaces the upload list with what the handler makes of it. */
    synchronized void handleUploadCacheList(IUploadCacheListHandler handler) {
        uploadCacheList = handler.process(uploadCacheList);
    }
}
