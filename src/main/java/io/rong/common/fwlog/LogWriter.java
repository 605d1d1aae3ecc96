/*
 * Appends SDK log lines to one file in the log directory and rolls that file over once it passes
 * the configured maximum size. Rolling closes the writer, gzips the file under a name built from
 * the logging start time and the file's last-modified time, and hands LogEntity a handler that
 * appends the archive name and caller fields to the upload cache list. It then deletes the file
 * and reopens a fresh one. write and flush share the writer and file fields, and the private
 * constructor opens the file once.
 */
package io.rong.common.fwlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class LogWriter {
    private static final String LOG_FILENAME = "rong_sdk.log";
    public static LogWriter instance;

    private FileWriter fileWriter;
    private File logFile;

    /**
     * The JVM initializes this holder only on the first getInstance call, so exactly one LogWriter
     * is built, lazily.
     */
    private static class SingletonHolder {
        public static LogWriter instance = new LogWriter();
    }

    static LogWriter getInstance() {
        return SingletonHolder.instance;
    }

    private LogWriter() {
        openLogFile();
    }

    void write(String log) {
        try {
            if (fileWriter != null) {
                fileWriter.write(log + "\n");
                fileWriter.flush();
            }

            // The size is checked after the line is written, so that line goes into the archive.
            if (logFile.length() > LogEntity.getInstance().getFileMaxSize()) {
                flush();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    void flush() {
        flush(LogEntity.getInstance().getSdkVer(),
                LogEntity.getInstance().getAppKey(),
                LogEntity.getInstance().getUserId(),
                LogEntity.getInstance().getToken());
    }

    /**
     * Compresses the current log file into a gzip archive, queues it for upload
     * and starts a fresh log file.
     */
    synchronized void flush(String sdkVer, String appKey, String userId, String token) {
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);

        // There is nothing to archive, so the writer is left open and logging continues.
        if (!logFile.exists() || logFile.length() == 0) {
            return;
        }

        // The writer is closed so no append lands in the file while it is compressed and deleted.
        closeLogFile();

        long startTime = LogEntity.getInstance().getStartLogTime();
        long endTime = logFile.lastModified();

        // lastModified returns 0 when the time cannot be read, so the current time is used
        // instead.
        if (endTime == 0L) {
            endTime = System.currentTimeMillis();
        }

        // For example, a start of 1000 and an end of 5000 give "1000_5000.gz".
        final String zipFilename = String.valueOf(startTime) + "_" + String.valueOf(endTime) + ".gz";
        String zipPath = LogEntity.getInstance().getLogDir() + File.separator + zipFilename;

        if (!LogZipper.gzipFile(logFile.getAbsolutePath(), zipPath)) {
            // If gzip fails, the file and start time stay as they are, so a later flush retries
            // with the same content plus any new lines.
            openLogFile();
            return;
        }

        LogEntity.getInstance().handleUploadCacheList(new LogEntity.IUploadCacheListHandler() {
            @Override
            public JSONArray process(JSONArray uploadCacheList) {
                if (uploadCacheList == null) {
                    uploadCacheList = new JSONArray();
                }

                JSONObject logInfo = new JSONObject();

                try {
                    logInfo.put("filename", zipFilename);
                    logInfo.put("sdkVer", sdkVer);
                    logInfo.put("appKey", appKey);
                    logInfo.put("userId", userId);
                    logInfo.put("token", token);

                    uploadCacheList.put(logInfo);
                } catch (JSONException ex) {
                    FwLog.write(1,
                            512,
                            "G-crash-E",
                            "stacks", FwLog.stackToString(ex));
                    ex.printStackTrace();
                }

                return uploadCacheList;
            }
        });

        // The file is deleted only after its archive entry is queued, and the start time is reset
        // so the next archive name begins now.
        logFile.delete();
        openLogFile();
        LogEntity.getInstance().setStartLogTime(System.currentTimeMillis());
    }

    private void openLogFile() {
        logFile = new File(LogEntity.getInstance().getLogDir() + File.separator + LOG_FILENAME);

        try {
            // Append mode keeps any content already in the file from an earlier run.
            fileWriter = new FileWriter(logFile, true);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    private void closeLogFile() {
        try {
            if (fileWriter != null) {
                fileWriter.close();
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }
}
