/*
 * Stand-in for SmartRefreshHeader's BezierCircleHeader (com.scwang.smartrefresh.header), written
 * from the app's calls.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Refresh header: the pulled area is filled with the background colour, a drop bulges from its
 * bottom edge as it is pulled (a bezier curve) and becomes a circle; while refreshing an arc spins
 * around the circle.
 */
public class BezierCircleHeader extends View implements RefreshHeader {

    private final Paint mBackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFrontPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private final RectF mArcRect = new RectF();
    private int mOffset;
    private boolean mRefreshing;
    private float mArcStart;

    public BezierCircleHeader(Context context) {
        super(context);
        mBackPaint.setColor(0xff283645);
        mFrontPaint.setColor(Color.WHITE);
        mFrontPaint.setStrokeWidth(3 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mBackPaint.setColor(colors[0]);
        }
        if (colors.length > 1) {
            mFrontPaint.setColor(colors[1]);
        }
        invalidate();
    }

    @Override
    public void onMoving(int offset, boolean refreshing) {
        mOffset = offset;
        mRefreshing = refreshing;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        if (mOffset <= 0 || height == 0) {
            return;
        }
        // Only the bottom mOffset pixels of the header are on screen.
        float top = height - Math.min(mOffset, height);
        canvas.drawRect(0, top, width, height, mBackPaint);
        float percent = Math.min(1f, mOffset / (float) height);
        float radius = height / 6f;
        float centerX = width / 2f;
        float centerY = top + (height - top) / 2f;
        if (!mRefreshing) {
            // The drop: a bezier bulge hanging from the top edge of the pulled area.
            mPath.reset();
            mPath.moveTo(centerX - radius * 2, top);
            mPath.quadTo(centerX, top + (centerY - top) * 2 * percent, centerX + radius * 2, top);
            mPath.close();
            mFrontPaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(mPath, mFrontPaint);
            canvas.drawCircle(centerX, centerY, radius * percent, mFrontPaint);
        } else {
            mFrontPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(centerX, centerY, radius * 0.6f, mFrontPaint);
            mFrontPaint.setStyle(Paint.Style.STROKE);
            mArcRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            canvas.drawArc(mArcRect, mArcStart, 90, false, mFrontPaint);
            mArcStart = (mArcStart + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
