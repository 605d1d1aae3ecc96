/*
 * Centered red-packet dialog that shows the sender's avatar, name and title from an HBItemEmpty,
 * with an open button that spins until told to stop. A tap on openLL calls the open listener and
 * starts an endless Y-axis spin. The caller later calls stopAnimator, and the spin ends on its
 * next repeat and notifies the AnimatorEndListener. A tap on openDetailLL also goes to the open
 * listener, and so does a cancel of the dialog once a cancel listener is registered. The click
 * handler, the repeat callback and the cancel wrapper all use the isStop flag, the
 * rotationAnimator and the two listeners.
 */
package com.garrorix.yiqihong.view.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.image.ImageTools;
import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.NoFastClickUtils;
import com.garrorix.yiqihong.utils.ScreenUtil;
import com.garrorix.yiqihong.view.flyco.dialog.widget.base.BottomBaseDialog;

public class HongbaoDialog extends BottomBaseDialog<HongbaoDialog> {


    @BindView(R.id.bgImage)
    ImageView bgImage;
    @BindView(R.id.headImage)
    ImageView headImage;
    @BindView(R.id.nameTxt)
    TextView nameTxt;
    @BindView(R.id.titleTxt)
    TextView titleTxt;
    @BindView(R.id.openLL)
    LinearLayout openLL;
    @BindView(R.id.openDetailLL)
    TextView openDetailLL;
    @BindView(R.id.hbtipTxt)
    TextView hbtipTxt;
    /**
     * Must be set before the open or detail buttons are tapped, and before the dialog is cancelled
     * once setOnCancelListener has been called, which then calls cancel on it.
     */
    public OnOpenLisener mlisener;
    public void setLisener(OnOpenLisener lisener){
        this.mlisener=lisener;
    }

    private HBItemEmpty hbItemEmpty;
    public boolean isOpenRedPacketInfo=false;

    public HongbaoDialog(Context context, View animateView) {
        super(context, animateView);
    }

    /**
     * Uses the base constructor without an animate view and keeps the packet data for
     * setUiBeforShow.
     */
    public HongbaoDialog(Context context, HBItemEmpty hbItemEmpty) {
        super(context);
        this.hbItemEmpty = hbItemEmpty;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(c, R.layout.dialog_hb, null);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void setUiBeforShow() {
        // Only the HBItemEmpty constructor sets this, so with the animateView constructor the
        // avatar, name, title and tip keep their layout content.
        if (hbItemEmpty != null) {
            String headImg = hbItemEmpty.headImg;
            ImageTools.getGlideImageLoader().showCircleImage(getContext(), headImage, headImg,null);
            nameTxt.setText(hbItemEmpty.nickName);
            titleTxt.setText(hbItemEmpty.title);
            // A finished packet shows a fixed notice. Otherwise the tip is hidden, which replaces
            // any text setTip put there earlier.
            if (hbItemEmpty.isFinish()) {
                hbtipTxt.setVisibility(View.VISIBLE);
                hbtipTxt.setText("红包派发完毕");
            } else {
                hbtipTxt.setVisibility(View.GONE);
            }
        }

        // Centers the window and lets outside taps and the back key cancel it, which runs the
        // wrapped cancel listener if one was registered.
        setShowDialog();
        setCanceledOnTouchOutside(true);
        setCancelable(true);
    }

    public void setTip(String s) {
        // Text that EmptyUtils reports as empty leaves the tip unchanged.
        if (EmptyUtils.isNotEmpty(s)) {
            hbtipTxt.setVisibility(View.VISIBLE);
            hbtipTxt.setText(s);
        }
    }

    /**
     * 设置dialog样式居中
     */
    private void setShowDialog() {
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        getWindow().setAttributes(params);
    }

    public void showErrorOpenDetail(boolean type) {
        if (type) {
            openDetailLL.setVisibility(View.VISIBLE);
        } else {
            openDetailLL.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.openLL, R.id.openDetailLL})
    public void onViewClicked(View view) {
        // Drops taps that NoFastClickUtils judges too close to the previous one, in addition to
        // the binding's own debounce.
        if (NoFastClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.openLL:
                openAnimator();
                break;
            case R.id.openDetailLL:
                mlisener.See();
                break;
        }
    }

    public interface OnOpenLisener {
        void open();

        void See();

        void cancel();
    }

    /**
     * Optional: when null, the spin still ends but no one is told.
     */
    AnimatorEndListener animatorEndListener;

    public void setAnimatorEndListener(AnimatorEndListener listener) {
        this.animatorEndListener = listener;
    }


    /**
     * 计算bitmap 的尺寸
     */

    private void CalculationBitMap() {
        // With a 1080 px screen and dp2px(18) giving 54, the margins total 108 and wid is 972. The
        // height is then (int)(972 / 0.9457364) = 1027.
        int sideMargins = DisplayUtil.dp2px(c, 18) * 2;
        int wid = ScreenUtil.getScreenWidth() - sideMargins;
        //背景图片宽高比
        float bgAspectRatio = 0.9457364f;
        int height = (int) (wid / bgAspectRatio);
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(wid, height);
        frameLayoutParams.leftMargin = DisplayUtil.dp2px(c, 18);
        frameLayoutParams.rightMargin = DisplayUtil.dp2px(c, 18);
        bgImage.setLayoutParams(frameLayoutParams);
        ImageTools.getGlideImageLoader().showImage(c, bgImage, R.drawable.bg_hb_pop,null);
    }


    public interface AnimatorEndListener {
        void end();
    }

    /**
     * Kept so a repeat tap can cancel the previous spin and the repeat callback can end this one.
     */
    ObjectAnimator rotationAnimator;

    private void openAnimator() {
        // Calls the listener before the spin starts, so mlisener must be set before openLL is
        // tapped.
        mlisener.open();
        // Cancels any spin still running so repeated taps don't stack animators on openLL.
        if (rotationAnimator != null) {
            rotationAnimator.cancel();
        }
        rotationAnimator = ObjectAnimator.ofFloat(openLL, "rotationY", 0, 360);
        // One full turn takes 1500 ms and repeats forever, so only the isStop check in
        // onAnimationRepeat ends it.
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setDuration(1500);
        rotationAnimator.start();
        rotationAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                // The stop flag is checked only at a repeat boundary, so after stopAnimator the
                // button finishes its current turn before ending.
                if (rotationAnimator != null && rotationAnimator.isRunning() && isStop) {
                    rotationAnimator.end();
                    if (animatorEndListener != null) {
                        animatorEndListener.end();
                    }
                }
            }
        });
    }

    public void setOpenRedPacketInfo(boolean b) {
        isOpenRedPacketInfo = b;
    }

    /**
     * Never reset to false, so once a stop is requested any later spin also ends at its first
     * repeat.
     */
    boolean isStop = false;

    public void stopAnimator() {
        isStop = true;
    }

    /**
     * Registering a cancel listener also makes a cancel of the dialog stop the spin and call the
     * open listener's cancel, before the given listener.
     */
    @Override
    public void setOnCancelListener(@Nullable final DialogInterface.OnCancelListener listener) {
        // Even a null listener gets wrapped, so passing null still installs the stop and
        // mlisener.cancel steps.
        super.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                stopAnimator();
                mlisener.cancel();
                if (listener != null) {
                    listener.onCancel(dialog);
                }
            }
        });
    }
}
