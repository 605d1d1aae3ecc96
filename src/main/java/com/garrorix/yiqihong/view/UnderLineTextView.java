/*
 * TextView that, after its normal drawing, draws a line under each laid-out line of text once
 * showLine(true) is called.
 */
package com.garrorix.yiqihong.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that can draw a line under its text, in a colour of its own.
 */
public class UnderLineTextView extends TextView {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showLine = false;

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The line takes the text colour read at construction. Later text colour changes are not
        // followed unless setUnderLineColor is called.
        linePaint.setColor(getCurrentTextColor());
        // The stroke is one density-independent pixel wide.
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public void showLine(boolean show) {
        showLine = show;
        invalidate();
    }

    public void setUnderLineColor(int color) {
        linePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The layout is null before the first measure, so no line is drawn until then.
        if (showLine && getLayout() != null) {
            for (int i = 0; i < getLineCount(); i++) {
                // Each line sits two strokes below its baseline, for example 6 px at density 3.
                // Coordinates add the total padding because layout positions start inside it.
                float y = getTotalPaddingTop() + getLayout().getLineBaseline(i) + linePaint.getStrokeWidth() * 2;
                float left = getTotalPaddingLeft() + getLayout().getLineLeft(i);
                float right = getTotalPaddingLeft() + getLayout().getLineRight(i);
                canvas.drawLine(left, y, right, y, linePaint);
            }
        }
    }
}
