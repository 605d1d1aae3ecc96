package com.garrorix.yiqihong.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

/**
 * Puts a QR code onto a poster.
 */
public class MakeQRCodeUtil {

    /**
     * @return a copy of the background with the QR code drawn at left, top (pixels)
     */
    public static Bitmap addBackground(Bitmap qrCode, Bitmap background, int left, int top) {
        // A Canvas needs a mutable bitmap, so the drawing goes onto a copy and the background
        // stays unchanged.
        Bitmap result = background.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Any part of the QR code past the copy's edges is clipped.
        canvas.drawBitmap(qrCode, left, top, null);
        return result;
    }
}
