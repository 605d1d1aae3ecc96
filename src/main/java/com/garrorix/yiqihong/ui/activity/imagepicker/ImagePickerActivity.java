/*
 * Bridges callers to the system content picker. start passes the maximum count as the transmit
 * string, and onCreate parses it and launches ACTION_GET_CONTENT. onActivityResult gathers the
 * chosen URIs and copies each one into the cache. The resulting file paths go back under
 * PageConstant.SET_RESULT_KEY for getResult to read, so callers receive absolute file paths rather
 * than content URIs.
 */
package com.garrorix.yiqihong.ui.activity.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.garrorix.yiqihong.app.PageConstant;
import com.garrorix.yiqihong.ui.base.BaseFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Picks up to the transmitted number of images with the system picker and returns them as local
 * file paths (copied into the cache) under PageConstant.SET_RESULT_KEY.
 */
public class ImagePickerActivity extends AppCompatActivity {
    /**
     * Callers get this request code back in their own onActivityResult; REQUEST_SYSTEM_PICK is
     * used only between this activity and the system picker.
     */
    public static final int REQUEST_SELECT_IMG = 0x41;
    private static final int REQUEST_SYSTEM_PICK = 1;

    /**
     * Stays 1 when the transmitted count is missing, empty or not all digits.
     */
    private int maxCount = 1;

    /**
     * Opens the picker for a result; the paths come back through getResult.
     */
    public static void start(Activity activity, int maxCount) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // The count is sent as a string because onCreate reads it with getStringExtra.
        intent.putExtra(BaseFragment.transmitTag, String.valueOf(maxCount));
        activity.startActivityForResult(intent, REQUEST_SELECT_IMG);
    }

    /**
     * Never returns null: a null intent and a missing extra both give an empty list, so callers
     * can iterate without checks.
     */
    public static ArrayList<String> getResult(Intent data) {
        if (data == null) {
            return new ArrayList<>();
        }
        ArrayList<String> list = data.getStringArrayListExtra(PageConstant.SET_RESULT_KEY);
        return list == null ? new ArrayList<String>() : list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String count = getIntent().getStringExtra(BaseFragment.transmitTag);
        // isDigitsOnly rejects signs, so "-3" leaves the default of 1. "0" passes this check and
        // is then stopped by the limit check below.
        if (!TextUtils.isEmpty(count) && TextUtils.isDigitsOnly(count)) {
            maxCount = Integer.parseInt(count);
        }
        // A count of 0 closes the activity at once with the limit toast and never calls setResult,
        // so the caller sees RESULT_CANCELED.
        if (maxCount <= 0) {
            Toast.makeText(this, "图片已达上限", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // Launches only on a fresh start; after recreation the earlier picker request is still
        // pending, and launching again would open a second picker.
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // This flag sets no upper limit, so the maxCount cap is applied again in
            // onActivityResult.
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            try {
                startActivityForResult(intent, REQUEST_SYSTEM_PICK);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, "没有可用的相册", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_SYSTEM_PICK) {
            return;
        }
        // A cancel or missing data ends without setResult, so the caller gets RESULT_CANCELED and
        // getResult returns an empty list.
        if (resultCode != RESULT_OK || data == null) {
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        // A multiple selection arrives as ClipData, while a single pick may set only getData, so
        // both are checked, ClipData first.
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : uris) {
            // Caps the copied files at maxCount. For example, 5 picks with maxCount 3 keep the
            // first 3 successful copies, because a failed copy does not use up a slot.
            if (paths.size() >= maxCount) {
                break;
            }
            // paths.size() is passed as the index so that files created in the same millisecond
            // still get different names.
            String path = copyToCache(uri, paths.size());
            if (path != null) {
                paths.add(path);
            }
        }
        Intent result = new Intent();
        result.putStringArrayListExtra(PageConstant.SET_RESULT_KEY, paths);
        // RESULT_OK is set even when every copy failed; in that case the list is empty.
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * Returns the absolute path of the copy under cache/picked. It returns null when the directory
     * can't be made, when the resolver gives no stream, or when any exception is thrown during the
     * copy.
     */
    private String copyToCache(Uri uri, int index) {
        File dir = new File(getCacheDir(), "picked");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        // Files are named <millis>_<index>.jpg, for example 12345_2.jpg; the .jpg suffix is used
        // whatever the source type.
        File file = new File(dir, System.currentTimeMillis() + "_" + index + ".jpg");
        // try-with-resources closes both streams, including on the early null return below; the
        // output file is opened before that null check.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }
}
