/*
 * Supplies images for Html.fromHtml when HTML text is shown in a TextViewRegular, caching each
 * image as a file in external storage. getDrawable builds the drawable from the cached file when
 * one exists. Otherwise it starts an AsyncLoadNetworkPic download and returns null. When a
 * download succeeds, onPostExecute parses the same HTML again with this getter, which now finds
 * the file on disk. It then swaps every ImageSpan for a StickerSpan and sets the text on the view.
 * getPicName maps a URL to its file name, and getDrawable and loadNetPic both use it.
 */
package com.garrorix.yiqihong.api.image.h5image;

import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.view.textview.TextViewRegular;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkImageGetter implements Html.ImageGetter {

    private String picName = "networkPic.jpg";
    private static final String TAG = "ImgLabelActivity";
    /**
     * The view and HTML given to the constructor; onPostExecute parses and displays them again
     * after each download.
     */
    private TextViewRegular mTvThree;
    private String htmlThree;

    public NetworkImageGetter(TextViewRegular mTvThree, String htmlThree) {
        this.mTvThree = mTvThree;
        this.htmlThree=htmlThree;
    }

    /**
     * Returns the part after the marker path only when the split gives exactly two parts and the
     * name resolves inside external storage; otherwise it returns "". Example:
     * ".../Public/card/images/face1/a.png" gives "a.png".
     */
    private String getPicName(String url) {
        if(TextUtils.isEmpty(url)){
            return "";
        }
        if (url.contains("/Public/card/images/face1/")) {
            String[] strArry = url.split("/Public/card/images/face1/");
            if (strArry.length == 2 && isInStorageDir(strArry[1])) {
                return strArry[1];
            }
        }
        return "";
    }

    /**
     * Canonical paths resolve ".." and links, so "../x.png" resolves outside the base and gives
     * false. The appended separator means the match must be a real child of the base, not the base
     * itself or a sibling that shares its prefix.
     */
    private boolean isInStorageDir(String name) {
        try {
            File base = Environment.getExternalStorageDirectory().getCanonicalFile();
            File target = new File(base, name).getCanonicalFile();
            return target.getPath().startsWith(base.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public Drawable getDrawable(String source) {
        getPicName(source);
        Drawable bitmapDrawable = null;
        File file = new File(Environment.getExternalStorageDirectory(),
                getPicName(source));
        // Only sources starting with "http" are handled; for any other source this returns null.
        if (source.startsWith("http")) {
            if (file.exists()) {
                bitmapDrawable = Drawable.createFromPath(file.getAbsolutePath());
                if (bitmapDrawable != null) {
                    // The bounds come from two dimension resources, so every image is drawn at the
                    // same fixed size whatever its pixel size.
                    bitmapDrawable.setBounds(0, 0, MyApp.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.x13), MyApp.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.y11));
                }
            } else {
                //你需要在AndroidManifest.xml文件中加入网络访问权限
                new AsyncLoadNetworkPic().execute(source);
            }
        }
        // Stays null while the download is running; the image only appears after onPostExecute
        // parses the HTML again.
        return bitmapDrawable;
    }

    /**
     * loaded is set on the background thread and read in onPostExecute, which AsyncTask runs on
     * the main thread after doInBackground finishes.
     */
    private final class AsyncLoadNetworkPic extends AsyncTask<String, Integer, Void> {
        private boolean loaded;

        @Override
        protected Void doInBackground(String... params) {
            loadNetPic(params);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // After a failed download the HTML is not parsed again, because parsing would hit the
            // missing file and start another download.
            if (!loaded) {
                return;
            }
            // Each missing image starts its own task, so the whole HTML is parsed and set again
            // once for each image that finishes downloading.
            Spanned spanned = Html.fromHtml(htmlThree, NetworkImageGetter.this, null);

            //将ImageSpan替换为StickerSpan，调整表情的绘制位置
            if (spanned instanceof SpannableStringBuilder) {
                int len = spanned.length();
                ImageSpan[] imageSpans = spanned.getSpans(0, len, ImageSpan.class);
                for (ImageSpan span : imageSpans) {
                    int start = spanned.getSpanStart(span);
                    int end = spanned.getSpanEnd(span);
                    Drawable d = span.getDrawable();
                    // StickerSpan moves the image vertically based on the line's text; the
                    // original span's start and end are reused so the image keeps its place.
                    ImageSpan myImageSpan = new StickerSpan(d, DynamicDrawableSpan.ALIGN_BASELINE);
                    ((SpannableStringBuilder) spanned).setSpan(myImageSpan, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((SpannableStringBuilder) spanned).removeSpan(span);
                }
            }
            mTvThree.setText(spanned);
        }

        /**
         * Writes the file only when the response code is 200, copying in 1 KB chunks. Only a
         * connect timeout of 5 seconds is set. Any other code is logged and leaves loaded false.
         */
        private void loadNetPic(String... path) {
            String link = path[0];
            PGLog.e("表情图片地址 loadNetPic = "+link);
            File file = new File(Environment.getExternalStorageDirectory(), getPicName(link));
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                URL url = new URL(link);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(5000);
                conn.setRequestMethod("GET");
                int code = conn.getResponseCode();
                if (code == 200) {
                    is = conn.getInputStream();
                    fos = new FileOutputStream(file);
                    byte[] buffer = new byte[1024];
                    int length = -1;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                    }
                    loaded = true;
                } else {
                    PGLog.e(code + "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A non-null fos means the file was already opened for writing. Deleting it stops
                // a partly written file from later passing the exists check in getDrawable as if
                // it were cached.
                if (fos != null) {
                    file.delete();
                }
            } finally {
                // Each stream is closed in its own try, so a failure closing one still lets the
                // other close.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
