/*
 * Sends a web link to WeChat, either to a chat or to the timeline, through the IWXAPI shared by
 * MyApp, and turns bitmaps into JPEG bytes under a size limit. shareURL gives no result: it
 * returns early when WeChat is missing and ignores the value of sendReq. The compression trades
 * quality first and size second, and it may return bytes still over the limit.
 */
package com.garrorix.yiqihong.api.share;

import android.graphics.Bitmap;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.io.ByteArrayOutputStream;

/**
 * Shares web pages to WeChat through the app's IWXAPI; WeChat's answer comes back through
 * WXEntryActivity.
 */
public class WechatShareTools {

    public enum SharePlace {
        Friend, Zone
    }

    public static void shareURL(WechatShareModel model, SharePlace place) {
        IWXAPI api = MyApp.getInstance().mWxApi;
        if (!api.isWXAppInstalled()) {
            MousekeTools.showToast(MousekeTools.getTextFromResId(R.string.weixin_not_install));
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = model.url;
        WXMediaMessage message = new WXMediaMessage(webpage);
        message.title = model.title;
        message.description = model.description;
        message.thumbData = model.thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction tag is "webpage" followed by the current time in milliseconds, so each
        // share gets its own tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        // Any place other than Zone, including null, goes to a chat session.
        req.scene = place == SharePlace.Zone ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }

    /**
     * JPEG bytes of the bitmap at no more than maxByteSize: lowers the quality, then, with
     * scaleDown, halves the size until it fits.
     */
    public static byte[] compressByQuality(Bitmap src, long maxByteSize, boolean recycle, boolean scaleDown) {
        // Example: at quality 100 the bytes are over the limit, so the loop tries 90, 80 and so on
        // down to 10. After that, each further round halves both sides while staying at quality
        // 10, for example 800x600, then 400x300, then 200x150.
        Bitmap bitmap = src;
        int quality = 100;
        byte[] bytes = compress(bitmap, quality);
        while (bytes.length > maxByteSize) {
            if (quality > 10) {
                quality -= 10;
            } else if (scaleDown && bitmap.getWidth() > 1 && bitmap.getHeight() > 1) {
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 2, bitmap.getHeight() / 2, true);
                // Only the intermediate scaled copies are recycled here; src is left for the
                // recycle flag to decide.
                if (bitmap != src) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            } else {
                break;
            }
            bytes = compress(bitmap, quality);
        }
        if (bitmap != src) {
            bitmap.recycle();
        }
        // src is recycled only when the caller asks, and only if it is not already recycled.
        if (recycle && !src.isRecycled()) {
            src.recycle();
        }
        return bytes;
    }

    private static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }
}
