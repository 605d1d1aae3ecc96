/*
 * Stand-in for hackware's MagicIndicator (net.lucode.hackware.magicindicator.MagicIndicator),
 * written from the app's calls.
 */
package net.lucode.hackware.magicindicator;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Container of a page indicator. The app only binds it from layouts, so it holds just the views
 * put into it.
 */
public class MagicIndicator extends FrameLayout {

    /**
     * Only the layout constructor exists here; the library class also has one taking just a
     * Context.
     */
    public MagicIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
