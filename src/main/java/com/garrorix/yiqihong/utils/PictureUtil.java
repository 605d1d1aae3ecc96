package com.garrorix.yiqihong.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads pictures scaled down for upload.
 */
public class PictureUtil {

    /**
     * Decodes the file at the largest power-of-two reduction that still covers reqWidth by
     * reqHeight, so a big photo never loads at full size.
     */
    public static Bitmap getSmallBitmap(String filePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Reads only the size. An unreadable file leaves outWidth at -1, so the sample size stays
        // 1 and the decode below returns null.
        BitmapFactory.decodeFile(filePath, options);
        int inSampleSize = 1;
        // A 4000×3000 photo for 1000×1000 gives 2 (2000×1500), not 4, because 4 would give
        // 1000×750.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth
                && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }
}
