/*
 * Stand-in for Flipboard's bottomsheet (com.flipboard.bottomsheet.BottomSheetLayout), written
 * from the app's calls.
 */
package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Holds the screen's content; {@link #showWithSheetView} lays a sheet over it at the bottom, first
 * showing only its top (the peek height), behind it a dim layer that dismisses the sheet when
 * tapped. Dragging the sheet up shows all of it, dragging it down puts it back to the peek.
 */
public class BottomSheetLayout extends FrameLayout {

    private static final int DIM_COLOR = 0x77000000;

    private final View mDimView;
    private final int mTouchSlop;
    private View mSheetView;
    /** Visible height of the sheet when peeking; 0 means half of this layout's height. */
    private float mPeekSheetTranslation;
    private float mDownY;
    private float mDownTranslation;
    private boolean mDragging;

    public BottomSheetLayout(Context context) {
        this(context, null);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDimView = new View(context);
        mDimView.setBackgroundColor(DIM_COLOR);
        mDimView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    /** How much of the sheet shows when it first comes up, in pixels. */
    public void setPeekSheetTranslation(float peekSheetTranslation) {
        mPeekSheetTranslation = peekSheetTranslation;
    }

    /** Shows the view as the sheet, replacing any sheet already shown. */
    public void showWithSheetView(View sheetView) {
        if (mSheetView != null) {
            removeView(mSheetView);
        } else {
            addView(mDimView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mSheetView = sheetView;
        ViewGroup.LayoutParams lp = sheetView.getLayoutParams();
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(sheetView, params);
        sheetView.setTranslationY(getHeight() > 0 ? getHeight() : 0);
        sheetView.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                // The sheet jumps straight to its peek here, where the library animates it up.
                v.setTranslationY(peekTranslation());
            }
        });
    }

    /** Takes the sheet and the dim layer away. */
    public void dismissSheet() {
        if (mSheetView == null) {
            return;
        }
        // The sheet is removed at once, where the library first slides it down.
        removeView(mSheetView);
        removeView(mDimView);
        mSheetView = null;
    }

    private float peekTranslation() {
        float sheetHeight = mSheetView.getHeight();
        float peek = mPeekSheetTranslation > 0 ? mPeekSheetTranslation : getHeight() / 2f;
        return Math.max(0, sheetHeight - peek);
    }

    private boolean isOnSheet(MotionEvent ev) {
        return mSheetView != null && ev.getY() >= mSheetView.getTop() + mSheetView.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (mSheetView == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDownTranslation = mSheetView.getTranslationY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // While peeking, a vertical drag on the sheet moves the sheet, not its content.
                if (!mDragging && mSheetView.getTranslationY() > 0 && isOnSheet(ev)
                        && Math.abs(ev.getY() - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                return mDragging;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mSheetView == null || !mDragging) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float translation = mDownTranslation + ev.getY() - mDownY;
                mSheetView.setTranslationY(Math.min(Math.max(translation, 0), mSheetView.getHeight()));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                float peek = peekTranslation();
                // Released above the peek: show it all; released well below it: dismiss.
                if (mSheetView.getTranslationY() < peek) {
                    mSheetView.setTranslationY(0);
                } else if (mSheetView.getTranslationY() > peek + (mSheetView.getHeight() - peek) / 2) {
                    dismissSheet();
                } else {
                    mSheetView.setTranslationY(peek);
                }
                return true;
        }
        return true;
    }
}
