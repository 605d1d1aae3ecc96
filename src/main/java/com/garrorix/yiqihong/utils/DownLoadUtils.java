package com.garrorix.yiqihong.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's apk on a background thread.
 */
public class DownLoadUtils {

    /**
     * Called on the download thread as bytes arrive; total is -1 when the server does not say the
     * size, and done is true once the file is complete.
     */
    public interface ProgressListener {
        void update(long downloaded, long total, boolean done);

        /** Called on the download thread when the download fails; the file is not complete. */
        void onFailure(String error);
    }

    public static void downLastApk(final String url, final String savePath, final ProgressListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        response.close();
                        listener.onFailure("下载失败");
                        return;
                    }
                    long total = body.contentLength();
                    InputStream in = body.byteStream();
                    OutputStream out = new FileOutputStream(new File(savePath));
                    try {
                        byte[] buffer = new byte[8192];
                        long downloaded = 0;
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            downloaded += len;
                            listener.update(downloaded, total, false);
                        }
                        out.flush();
                        listener.update(downloaded, total, true);
                    } finally {
                        out.close();
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    listener.onFailure("下载失败");
                }
            }
        }).start();
    }
}
