/*
 * Glide bitmap transformation that paints the source into a rounded rectangle of the given corner
 * radius, then strokes a border along the same outline. The output is the same size as the source,
 * so a true circle appears only when the radius reaches half of a square side. Output bitmaps are
 * taken from Glide's pool when one fits.
 */
package com.garrorix.yiqihong.api.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * <p>描述：带边框的圆角 </p>
 */
public class GlideCircleTransformWithBorder extends BitmapTransformation {

    private Paint mBorderPaint;
    /**
     * Stroke width in pixels, converted from the int constructor argument.
     */
    private float mBorderWidth;
    private float radius;

    /**
     * The border paint is built once here and reused on every transform. Its STROKE style draws
     * only the outline.
     */
    public GlideCircleTransformWithBorder(Context context, int mBorderWidth, int mBorderColor, int mRadius) {
        super(context);
        this.radius = mRadius;
        this.mBorderWidth = mBorderWidth;
        mBorderPaint = new Paint();
        mBorderPaint.setDither(true);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setColor(mBorderColor);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setStrokeWidth(this.mBorderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are ignored; a preceding CenterCrop is what sizes the source.
        return circleCrop(pool, toTransform);
    }

    @Override
    public String getId() {
        // The cache key is the class name plus the rounded radius, e.g. radius 12 gives the name
        // followed by "12"; border width and colour are not part of it.
        return getClass().getName() + Math.round(radius);
    }

    private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
        if (source == null) return null;
        // Reuses a pooled ARGB_8888 bitmap of the source size, or allocates one when the pool has
        // none.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The CLAMP shader fills the shape with the source pixels at their own positions.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        if (mBorderPaint != null) {
            // The stroke is centred on the rectangle edge, so only half of it is visible inside
            // the bitmap. For example, a width of 4 shows 2 pixels.
            canvas.drawRoundRect(rectF, radius, radius, mBorderPaint);
        }
        return result;
    }
}
