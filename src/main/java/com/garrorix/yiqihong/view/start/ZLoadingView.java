/*
 * An ImageView whose drawable spins a shape by itself: LoadingDrawable rotates its path a few
 * degrees on each draw and asks to be drawn again while running, so the animation advances once
 * per frame with no separate animator. The view starts the drawable when created, on each
 * setLoadingBuilder call and on attach, and stops it on detach. The path is painted white and is
 * tinted through the colour filter the ImageView hands to the drawable.
 */
package com.garrorix.yiqihong.view.start;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Loading animation view: its drawable spins the shape that setLoadingBuilder picks, tinted by the
 * ImageView colour filter. Starts with the star.
 */
public class ZLoadingView extends ImageView {

    private LoadingDrawable drawable;

    public ZLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadingBuilder(Z_TYPE.STAR_LOADING);
    }

    public void setLoadingBuilder(Z_TYPE type) {
        // The old drawable is stopped so it ends its redraw loop.
        if (drawable != null) {
            drawable.stop();
        }
        // 40 dp square intrinsic size: at density 2.5 that is 100 px.
        drawable = new LoadingDrawable(type, (int) (40 * getResources().getDisplayMetrics().density));
        setImageDrawable(drawable);
        drawable.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the loop that onDetachedFromWindow stopped; the constructor has set drawable
        // already.
        drawable.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping first ends the self-invalidation while the view leaves the window.
        drawable.stop();
        super.onDetachedFromWindow();
    }

    private static class LoadingDrawable extends Drawable implements Animatable {
        private final Z_TYPE type;
        private final int size;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private boolean running;
        private float angle;

        LoadingDrawable(Z_TYPE type, int size) {
            this.type = type;
            this.size = size;
            paint.setColor(Color.WHITE);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect b = getBounds();
            float cx = b.exactCenterX();
            float cy = b.exactCenterY();
            // Outer radius is half the shorter side: bounds of 100 x 60 give 30, and the inner
            // star radius 12.
            float outer = Math.min(b.width(), b.height()) / 2f;
            if (type == Z_TYPE.STAR_LOADING) {
                starPath(cx, cy, outer, outer * 0.4f);
            }
            // save and restore keep the rotation to this path only.
            canvas.save();
            canvas.rotate(angle, cx, cy);
            canvas.drawPath(path, paint);
            canvas.restore();
            if (running) {
                // 6 degrees per frame is a full turn every 60 frames; the modulo keeps angle
                // within 0 to 359.
                angle = (angle + 6) % 360;
                // Asking for another draw keeps the loop going until stop clears running.
                invalidateSelf();
            }
        }

        private void starPath(float cx, float cy, float outer, float inner) {
            path.reset();
            for (int i = 0; i < 10; i++) {
                // Ten points 36 degrees apart, starting straight up at -90 degrees; even points
                // sit on the outer radius and odd ones on the inner, giving a five-pointed star.
                double a = Math.PI / 5 * i - Math.PI / 2;
                float r = i % 2 == 0 ? outer : inner;
                float x = cx + (float) (r * Math.cos(a));
                float y = cy + (float) (r * Math.sin(a));
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // Closing joins the last inner point back to the top tip.
            path.close();
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void start() {
            running = true;
            // draw only advances while it is being called, so this first invalidation starts the
            // loop.
            invalidateSelf();
        }

        @Override
        public void stop() {
            running = false;
        }

        @Override
        public boolean isRunning() {
            return running;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            // Translucent because the star covers only part of its bounds and its alpha can be
            // changed.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
