/*
 * Stand-in for zyyoona7's EasyPopup BaseCustomPopup (com.zyyoona7.lib.BaseCustomPopup), written
 * from the app's calls.
 */
package com.zyyoona7.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A popup over {@link PopupWindow}. When it is built ({@link #createPopup()}, or its first
 * showing) the subclass sets its content and options in {@link #initAttributes()}, the content is inflated,
 * then the subclass wires the views in {@link #initViews(View)}. With background dim on, the dim view (by default the activity's whole
 * content) is darkened while the popup shows.
 */
public abstract class BaseCustomPopup {

    private final Context mContext;
    private PopupWindow mPopupWindow;
    private View mContentView;
    private int mLayoutId;
    private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean mFocusAndOutsideEnable = true;
    private boolean mBackgroundDimEnable;
    private float mDimValue = 0.7f;
    private ViewGroup mDimView;
    private PopupWindow.OnDismissListener mOnDismissListener;

    protected BaseCustomPopup(Context context) {
        mContext = context;
    }

    /** Sets the content layout and options; runs once, before the content is inflated. */
    protected abstract void initAttributes();

    /** Wires the inflated content; runs once, right after {@link #initAttributes()}. */
    protected abstract void initViews(View view);

    public Context getContext() {
        return mContext;
    }

    public BaseCustomPopup setContentView(int layoutId) {
        mLayoutId = layoutId;
        return this;
    }

    public BaseCustomPopup setWidth(int width) {
        mWidth = width;
        if (mPopupWindow != null) {
            mPopupWindow.setWidth(width);
        }
        return this;
    }

    /** Focusable, and a tap outside dismisses it. */
    public BaseCustomPopup setFocusAndOutsideEnable(boolean enable) {
        mFocusAndOutsideEnable = enable;
        return this;
    }

    public BaseCustomPopup setBackgroundDimEnable(boolean enable) {
        mBackgroundDimEnable = enable;
        return this;
    }

    /** Darkness of the dim, 0 (none) to 1 (black). */
    public BaseCustomPopup setDimValue(float dimValue) {
        mDimValue = dimValue;
        return this;
    }

    public BaseCustomPopup setDimView(ViewGroup dimView) {
        mDimView = dimView;
        return this;
    }

    public BaseCustomPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
        return this;
    }

    public View getView(int viewId) {
        return mContentView.findViewById(viewId);
    }

    public void showAsDropDown(View anchor) {
        createPopup();
        mPopupWindow.showAsDropDown(anchor);
        applyDim();
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /** Builds the popup (once): {@link #initAttributes()}, the content's inflation, then {@link #initViews(View)}. */
    public void createPopup() {
        if (mPopupWindow != null) {
            return;
        }
        initAttributes();
        mContentView = LayoutInflater.from(mContext).inflate(mLayoutId, null);
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, mFocusAndOutsideEnable);
        if (mFocusAndOutsideEnable) {
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        }
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (mOnDismissListener != null) {
                    mOnDismissListener.onDismiss();
                }
            }
        });
        initViews(mContentView);
    }

    private ViewGroup dimTarget() {
        if (mDimView != null) {
            return mDimView;
        }
        if (mContext instanceof Activity) {
            return (ViewGroup) ((Activity) mContext).getWindow().getDecorView().getRootView();
        }
        return null;
    }

    private void applyDim() {
        ViewGroup target = dimTarget();
        if (!mBackgroundDimEnable || target == null) {
            return;
        }
        ColorDrawable dim = new ColorDrawable(0xff000000);
        dim.setBounds(0, 0, target.getWidth(), target.getHeight());
        dim.setAlpha((int) (255 * mDimValue));
        ViewGroupOverlay overlay = target.getOverlay();
        overlay.clear();
        overlay.add(dim);
    }

    private void clearDim() {
        ViewGroup target = dimTarget();
        if (mBackgroundDimEnable && target != null) {
            target.getOverlay().clear();
        }
    }
}
