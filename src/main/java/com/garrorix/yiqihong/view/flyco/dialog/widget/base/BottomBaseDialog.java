package com.garrorix.yiqihong.view.flyco.dialog.widget.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Dialog that slides in at the bottom of the screen at full width. Subclasses give the content in
 * onCreateView (called once) and fill it in setUiBeforShow (called on every show, after the window
 * is set up, so it may move the window). An animateView, when given, shrinks a little behind the
 * dialog while it shows.
 */
public abstract class BottomBaseDialog<T extends BottomBaseDialog<T>> extends Dialog {

    protected Context c;
    private View animateView;

    public BottomBaseDialog(Context context) {
        this(context, null);
    }

    public BottomBaseDialog(Context context, View animateView) {
        super(context);
        this.c = context;
        this.animateView = animateView;
        // Must come before setContentView, which happens in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public abstract View onCreateView();

    public abstract void setUiBeforShow();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs once per dialog, so the content is built only once.
        setContentView(onCreateView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Window setup runs on every start: transparent background without the default frame, full
        // width, pinned to the bottom.
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
        // Uses the platform keyboard animation to slide the sheet up from the bottom.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Called after the window setup and after onCreate, so views exist and subclasses may
        // change the window.
        setUiBeforShow();
        if (animateView != null) {
            // Shrinks to 0.9 over 300 ms; onStop scales it back to 1.
            animateView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(300).start();
        }
    }

    @Override
    protected void onStop() {
        if (animateView != null) {
            animateView.animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        }
        super.onStop();
    }
}
