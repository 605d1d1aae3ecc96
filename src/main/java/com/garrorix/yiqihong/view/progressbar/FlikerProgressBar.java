/*
 * Draws a horizontal progress bar with a text label. setMaxProgress and setProgress store their
 * values and invalidate. onDraw then paints a full-width rounded track, a rounded fill whose right
 * edge is proportional to progress, and a centred percentage label.
 */
package com.garrorix.yiqihong.view.progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Download progress of the app update: a rounded bar filled up to progress / maxProgress, with the
 * percentage written on it.
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int maxProgress = 100;
    private int progress;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 is multiplied by scaledDensity to get pixels, so the label follows the user's
        // font-size setting.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped against the max in force at call time. With max 100, setProgress(130) stores 100
        // and setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, maxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height makes both ends fully round.
        float radius = getHeight() / 2f;
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(Color.parseColor("#FFEEEEEE"));
        canvas.drawRoundRect(rect, radius, radius, paint);
        if (maxProgress > 0 && progress > 0) {
            // The same rect is narrowed for the fill. With width 300 and progress 25 of 100, the
            // right edge is 75.
            rect.right = getWidth() * (float) progress / maxProgress;
            paint.setColor(Color.parseColor("#FFF24949"));
            canvas.drawRoundRect(rect, radius, radius, paint);
        }
        // The long product avoids int overflow for large progress. The division truncates, so 2 of
        // 3 shows 66.
        int percent = maxProgress > 0 ? (int) (progress * 100L / maxProgress) : 0;
        // The fill reaches the centre, where the label sits, once percent is 50, so the text
        // colour switches at that point.
        paint.setColor(percent >= 50 ? Color.WHITE : Color.DKGRAY);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The baseline (height − ascent − descent) / 2 centres the glyphs vertically, because
        // ascent is negative.
        canvas.drawText((percent >= 100 ? "下载完成 " : "下载中 ") + percent + "%",
                getWidth() / 2f, (getHeight() - fm.ascent - fm.descent) / 2, paint);
    }
}
