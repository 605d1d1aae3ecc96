package com.garrorix.yiqihong.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import com.garrorix.yiqihong.MyApp;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

/**
 * Files: compressed images waiting for upload in a temporary folder, pictures saved to the
 * gallery, and assets read as text.
 */
public class FileUtils {
    private static FileUtils instance;

    /**
     * getJson and copyFile are instance methods, reached through this shared instance.
     */
    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    private static File getTempDir() {
        // This sits under the cache path, which the system may clear, so it is recreated whenever
        // it is missing.
        File dir = new File(MousekeTools.getCachePath(MyApp.getInstance()), "yqh_img");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Writes the bitmap as a JPEG named name + ".jpg" into the temporary folder.
     *
     * @return the file's path, or null when it could not be written
     */
    public static String saveBitmap(Bitmap bitmap, String name) {
        // Saving again under the same name overwrites the earlier file.
        File file = new File(getTempDir(), name + ".jpg");
        try {
            writeJpeg(bitmap, file);
            return file.getPath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Empties the temporary folder once its images are uploaded.
     */
    public static void deleteDir() {
        // Deletes only top-level entries. A non-empty subfolder cannot be deleted this way and
        // would stay.
        File[] files = getTempDir().listFiles();
        // listFiles gives null when the folder cannot be listed.
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }

    /**
     * Saves the bitmap into the gallery's Pinguan folder and tells the media scanner.
     */
    public static void saveBmp2Gallery(Bitmap bitmap, Context context) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Pinguan");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The file is named by the current time in milliseconds.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try {
            writeJpeg(bitmap, file);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // Sent only after the file is written, so the scanner adds a complete picture to the
        // gallery.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            // Quality is 90 on a 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } finally {
            out.close();
        }
    }

    /**
     * Reads a file from the app's assets as text.
     */
    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try {
            // Lines are joined with nothing between them, so the result has no line breaks.
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Overwrites target. Both streams are closed even when the copy fails.
     */
    public void copyFile(File source, File target) throws IOException {
        InputStream in = new FileInputStream(source);
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
