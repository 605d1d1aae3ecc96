/*
 * Draws a rounded 270-degree white arc inside the padding. It animates by moving the arc's start
 * angle 8 degrees on each frame while the view is visible. Each draw schedules the next frame, so
 * hide ends the loop, and the loop runs again once the view is visible and drawn.
 */
package com.garrorix.yiqihong.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Busy indicator shown while a request runs: a spinning arc; show and hide toggle its visibility.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the stroke keeps the thick line inside the view; at density 2 the
        // stroke is 6 px, so the inset is 3 px.
        float half = paint.getStrokeWidth() / 2;
        bounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (getVisibility() == VISIBLE) {
            // The modulo keeps angle within 0 to 359, e.g. 356 + 8 becomes 4.
            angle = (angle + 8) % 360;
            postInvalidateOnAnimation();
        }
    }
}
