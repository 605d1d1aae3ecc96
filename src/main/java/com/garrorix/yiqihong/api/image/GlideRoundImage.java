/*
 * A Glide bitmap transformation that redraws each loaded image with rounded corners. Glide calls
 * transform, which hands the source to roundCrop. roundCrop takes an ARGB_8888 bitmap the size of
 * the source from the pool, or allocates one, and paints a rounded rectangle filled through a
 * BitmapShader of the source. getId puts the radius into the cache key, so images rounded with
 * different radii are cached apart.
 */
package com.garrorix.yiqihong.api.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideRoundImage extends BitmapTransformation {

    /**
     * Corner radius in pixels; it applies to both the x and y radius of every corner.
     */
    private float radius; // 圆角半径

    public GlideRoundImage(Context context) {
        this(context, 4); // 默认圆角半径
    }

    public GlideRoundImage(Context context, int pixels) {
        super(context);
        radius = pixels;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored, so the result keeps the source's dimensions, not the
        // target view's.
        return roundCrop(pool, toTransform); // 转为圆角Bitmap
    }

    private Bitmap roundCrop(BitmapPool pool, Bitmap source) {
        if (source == null)
            return null; // 如果原图为空，则返回空

        // 构建圆角Bitmap
        // 从图片缓存池中寻找
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        // 如果没找到，则创建该尺寸的Bitmap
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        // 构建新的画布
        Canvas canvas = new Canvas(result);
        // 设置画笔
        Paint paint = new Paint();
        // The shader paints source pixels at the same coordinates, so only the area inside the
        // rounded rectangle is copied from the source.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        final RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // 按原图大小绘制圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result; // 返回圆角Bitmap
    }

    /**
     * 返回转换的名字和圆角参数，用于区分不同的转换，避免缓存不一致
     */
    @Override
    public String getId() {
        // For example, the default radius of 4 gives the class name followed by "4".
        return getClass().getName() + Math.round(radius);
    }

}
