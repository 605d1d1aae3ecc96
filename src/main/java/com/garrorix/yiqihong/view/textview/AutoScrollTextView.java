package com.garrorix.yiqihong.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Running-text notice: after init and startScroll the text moves from the right edge to the left
 * until it has left the view, then starts again; stopScroll leaves it where it is.
 */
public class AutoScrollTextView extends TextView {

    private float step;
    private float offset;
    private boolean isStarting = false;

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the speed: one dp per frame.
     */
    public void init(Context context) {
        step = context.getResources().getDisplayMetrics().density;
        offset = 0;
    }

    public void startScroll() {
        isStarting = true;
        invalidate();
    }

    public void stopScroll() {
        isStarting = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Until init sets the speed, step is 0 and the view draws as a plain TextView.
        if (step == 0) {
            super.onDraw(canvas);
            return;
        }
        String text = getText().toString();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Centres the text vertically: ascent is negative, so for a 100 px view with ascent -30
        // and descent 8, y = (100 + 30 - 8) / 2 = 61.
        float y = (getHeight() - fm.ascent - fm.descent) / 2;
        // With offset 0 the text starts at the right edge, just out of sight.
        canvas.drawText(text, getWidth() - offset, y, paint);
        if (isStarting) {
            offset += step;
            // Restarts only once the text's right end has passed the left edge, that is when width
            // - offset < -textWidth.
            if (offset > getWidth() + textWidth) {
                offset = 0;
            }
            // Asks for the next frame only while scrolling; stopScroll ends the chain.
            postInvalidateOnAnimation();
        }
    }
}
