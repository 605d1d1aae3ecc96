/*
 * An ImageSpan that draws its drawable aligned to the line bottom instead of the text baseline. It
 * is shifted down by a fixed dimension, and raised by the font descent when the text holds any
 * letter or digit.
 */
package com.garrorix.yiqihong.api.image.h5image;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;

public class StickerSpan extends ImageSpan {

    public StickerSpan(Drawable d, int verticalAlignment) {
        super(d, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        canvas.save();

        // For example, with bottom 60, a drawable bounds bottom of 40 and y1 of 2 pixels, dy is 60
        // - 40 + 2 = 22.
        int dy = bottom - b.getBounds().bottom + MyApp.getInstance().getApplicationContext().getResources().getDimensionPixelSize(R.dimen.y1);
        if (mVerticalAlignment == ALIGN_BASELINE) {
            // 文本中含有字母或数字时，按基线下移的距离上移
            int size = text.length();
            // This scans the whole text passed in, not just start to end, and stops at the first
            // letter or digit. With a descent of 5, dy goes from 22 to 17.
            for (int i=0; i<size; ++i) {
                if (Character.isLetterOrDigit(text.charAt(i))) {
                    dy -= paint.getFontMetricsInt().descent;
                    break;
                }
            }
        }
        // Only the vertical offset is recomputed; x is used as given.
        canvas.translate(x, dy);
        b.draw(canvas);
        canvas.restore();
    }
}
