/*
 * Full-screen popup that opens with a circular reveal of its background and a staggered bounce of
 * its menu entries. It reports which of three send-red-packet entries was tapped through
 * clickListener. init must run before showMoreWindow, because it inflates the layout, sizes the
 * window to the display and finds close and bgView, which both animations use. showMoreWindow
 * places the window and animates the icon and entries; closeAnimation runs the reveal in reverse
 * and dismisses the window when it ends. A Handler bound to the creating thread's looper queues
 * the animation steps.
 */
package com.garrorix.yiqihong.view.pop;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.garrorix.yiqihong.R;

public class MoreWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Codes passed to clickListener.click for the advert, discount and lucky entries.
     */
    public static final int send_advert_hb = 1;
    public static final int send_discount_hb = 2;
    public static final int send_lucky_hb = 3;

    ImageView close;

    private clickListener mListener;

    private RelativeLayout layout;

    View bgView;

    private int statusBarHeight;
    /**
     * Display size in pixels, set in init; used as the window size and to place the reveal centre.
     */
    int mHeight, mWidth;
    private Activity mContext;
    private Handler mHandler = new Handler();

    public MoreWindow(Activity context) {
        mContext = context;
    }

    //初始化popupwindow
    public void init(final View anchor) {
        Rect rect = new Rect();
        mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        statusBarHeight = rect.top;
        DisplayMetrics metric = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(metric);
        mWidth = metric.widthPixels;
        mHeight = metric.heightPixels;
        setWidth(mWidth);
        setHeight(mHeight);
        //获取布局文件
        layout = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.more_window, null);
        setContentView(layout);
        close = (ImageView) layout.findViewById(R.id.iv_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowing()) {
                    closeAnimation();
                }
            }
        });
        bgView = layout.findViewById(R.id.rel);
        //实现其他位置不可点击
        setOutsideTouchable(false);
        setFocusable(true);
        setClippingEnabled(false);// 允许超出屏幕
    }

    //获取navigationBar高度
    public int getNavigationBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        // If the platform has no such dimen, getIdentifier returns 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 显示popupwindow
     */
    public void showMoreWindow(View v) {
        int[] outLocation = new int[2];
        v.getLocationOnScreen(outLocation);
        // y is the anchor's top minus the window height, which puts the window's bottom at the
        // anchor's top. For an anchor at 1800 px on a 1920 px display, y is -120; disabled
        // clipping lets the window sit that far up.
        showAtLocation(v, Gravity.NO_GRAVITY, 0, outLocation[1] - this.getHeight());
        // Posted, not run inline, so the reveal starts after showAtLocation returns. It grows from
        // radius 0 to bgView's height, and below API 21 the background appears without it.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (Build.VERSION.SDK_INT >= 21) {
                        int cx = mWidth / 2;
                        // The centre is mid-width and 25 dp above the display bottom; at density 3
                        // with a 1920 px height, cy is 1920 - 75 = 1845.
                        int cy = (int) (mHeight - dipToPx(25));
                        Animator animator = ViewAnimationUtils.createCircularReveal(bgView, cx, cy, 0, bgView.getHeight());
                        animator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {

                            }
                        });
                        animator.setDuration(300);
                        animator.start();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        showAnimation(layout);

    }

    /**
     * 显示动画
     */
    private void showAnimation(ViewGroup layout) {
        try {
            final LinearLayout lin = (LinearLayout) layout.findViewById(R.id.lin);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    close.animate().rotation(90).setDuration(400);
                }
            });
            // Each entry is hidden, given this as its click listener, and shown again after 100 +
            // 50*i ms, so the third (i = 2) starts at 200 ms. It then slides up from 600 px below
            // over 200 ms using KickBackAnimator, passing 0 before settling.
            for (int i = 0; i < lin.getChildCount(); i++) {
                final View childAt = lin.getChildAt(i);
                childAt.setOnClickListener(this);
                childAt.setVisibility(View.INVISIBLE);
                mHandler.postDelayed(new Runnable() {
                    public void run() {
                        childAt.setVisibility(View.VISIBLE);
                        ValueAnimator fadeAnim = ObjectAnimator.ofFloat(childAt, "translationY", 600, 0);
                        fadeAnim.setDuration(200);
                        KickBackAnimator kickAnimator = new KickBackAnimator();
                        // Any non-zero value works here, since the evaluator divides the duration
                        // back out.
                        kickAnimator.setDuration(150);
                        fadeAnim.setEvaluator(kickAnimator);
                        fadeAnim.start();
                    }
                }, 50 * i + 100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Below API 21 no animator runs, so the popup is dismissed at once.
     */
    final void closeAnimation() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Rotation is absolute, so after the opening 90 this turns the icon through 180
                // degrees to -90.
                close.animate().rotation(-90).setDuration(400);
            }
        });
        try {
            if (Build.VERSION.SDK_INT >= 21) {
                int cx = mWidth / 2;
                int cy = (int) (mHeight - dipToPx(25));
                // Reverse reveal from bgView's height down to 0 around the same centre as the
                // opening one; the popup is dismissed only when it ends.
                Animator animator = ViewAnimationUtils.createCircularReveal(bgView, cx, cy, bgView.getHeight(), 0);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        dismiss();
                    }
                });
                animator.setDuration(300);
                animator.start();
            } else {
                dismiss();
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onClick(View v) {
        // The close animation starts before the listener is told, and mListener must have been set
        // or a tap on an entry throws NullPointerException.
        if (isShowing()) {
            closeAnimation();
        }
        // Only the three entry ids report a code; any other child of lin just closes the popup.
        switch (v.getId()) {
            case R.id.advertLL: {
                mListener.click(send_advert_hb);
            }
            break;
            case R.id.discountLL: {
                mListener.click(send_discount_hb);
            }
            break;
            case R.id.luckyLL: {
                mListener.click(send_lucky_hb);
            }
            break;
        }
    }

    public void setListener(clickListener listener) {
        this.mListener = listener;
    }

    float dipToPx(float dip) {
        // Uses system density, so 25 dp is 25 px at density 1 and 75 px at density 3.
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return dip * scale;
    }

    public interface clickListener {
        void click(int position);
    }
}
