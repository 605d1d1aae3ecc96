/*
 * Rains clickable red-packet images down this layout. startRain starts a thread that posts message
 * 1 to mHandler every 150 ms, so addPacket runs on the handler's looper thread, adds a new or
 * cached ImageView and moves it along a random cubic Bézier path for 2500 ms. When the fall ends,
 * the view goes back to mCacheQueue. A click draws a random outcome; a success pauses the fall,
 * spins the view and, after one full turn, calls the listener's openSucess. openFail then restarts
 * the fall, and MoveHouse flies the view away and counts it until maxHouseCount ends the rain.
 */
package com.garrorix.yiqihong.view.hbrain;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.DisplayUtil;
import com.garrorix.yiqihong.utils.ScreenUtil;

import java.util.HashMap;
import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;

public class RedPacketsLayout extends RelativeLayout {

    /**
     * Two entries; each item's image is picked from them at random.
     */
    private Drawable[] mDrawables;
    private Random mRandom = new Random();
    private int mWidth;//父控件的宽度
    private int mHeight;
    private Context mContext;
    /**
     * Views whose fall has finished, waiting for addPacket; reused views keep the click listener
     * set when they were first built.
     */
    private LinkedBlockingQueue<View> mCacheQueue = new LinkedBlockingQueue<>();
    private Thread mRainThread;
    /**
     * One shared LayoutParams instance that every newly built item receives, pinned to the
     * parent's top.
     */
    private RelativeLayout.LayoutParams mLp;
    /**
     * Outcome codes returned by isEmptyOrGet() and switched on in the click listener.
     */
    private final int hongbaoEmpty = 1, hongbaoHavaGet = 2, hongbaoIsSucess = 3;
    /**
     * Percent value read by isEmptyOrGet(); set by startRain.
     */
    private int probability;
    /**
     * Arrivals counted by MoveHouse and the count at which the rain ends; startRain replaces
     * maxHouseCount.
     */
    int houseCount = 0, maxHouseCount = 5;
    /**
     * Each falling view's Bézier animator, keyed by String.valueOf of the view's hashCode, so
     * openAnimator can pause it and openFail restart it.
     */
    private HashMap<String, ValueAnimator> animatorHashMap = new HashMap<>();
    ObjectAnimator rotateAnimator, moveAnimator;
    /**
     * Spin animators of views that have completed one full turn, with the same key form; an entry
     * blocks a second openSucess for that view.
     */
    HashMap<String, ValueAnimator> animatorOpenHasMap = new HashMap<>();
    /**
     * Set by stopRain and on detach; ends the producer loop and suppresses openSucess.
     */
    boolean isStop;
    /**
     * Item size used for the start height and the MoveHouse target; it begins as the drawable's
     * intrinsic size and becomes 35 by 40 dp once an item is built.
     */
    private int dWidth, dHeight;
    openHongBaoListener mListenetr;
    /**
     * Created with the constructing thread's looper, so message 1 from the rain thread makes
     * addPacket run there instead of on the background thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                addPacket();
            }
        }
    };
    /**
     * Clicked views keyed by hashCode: true for empty or already-got, false for success; any entry
     * makes later clicks on that view do nothing until its fall ends.
     */
    HashMap<Integer, Boolean> isEmptyOrGet = new HashMap<>();

    public RedPacketsLayout(Context context) {
        super(context);
        init(context);
    }

    public RedPacketsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RedPacketsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        mDrawables = new Drawable[2];
        mDrawables[0] = getResources().getDrawable(R.drawable.hb_rain);
        mDrawables[1] = getResources().getDrawable(R.drawable.hb_rain);
        dHeight = mDrawables[1].getIntrinsicHeight();
        dWidth = mDrawables[1].getIntrinsicWidth();
        mLp = new LayoutParams(dWidth, dHeight);
        mLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, TRUE);
        mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for genBezierAnimator and getPoint, which draw random coordinates inside this size.
        mWidth = getMeasuredWidth();
        mHeight = getMeasuredHeight();
    }

    /**
     * 添加一个红包
     */
    final void addPacket() {
        ImageView item;
        // A new view is built only when nothing is cached; otherwise the oldest cached view is
        // taken by poll.
        if (mCacheQueue.isEmpty()) {
            item = new ImageView(getContext());
            // Overrides the drawable's size so every item is 35 by 40 dp.
            mLp.width = DisplayUtil.dp2px(mContext, 35);
            mLp.height = DisplayUtil.dp2px(mContext, 40);
            item.setLayoutParams(mLp);
            item.setMaxHeight(DisplayUtil.dp2px(mContext, 40));
            item.setMaxWidth(DisplayUtil.dp2px(mContext, 35));
            dWidth = DisplayUtil.dp2px(mContext, 35);
            dHeight = DisplayUtil.dp2px(mContext, 40);
            item.setAdjustViewBounds(true);
            item.setImageDrawable(mDrawables[mRandom.nextInt(mDrawables.length)]);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ImageView clickView = (ImageView) v;
                    // A view that was already clicked keeps its first outcome.
                    if (isEmptyOrGet.containsKey(clickView.hashCode()))
                        return;
                    switch (isEmptyOrGet()) {
                        case hongbaoEmpty:
                            isEmptyOrGet.put(clickView.hashCode(), true);
                            clickView.setImageResource(R.drawable.hb_empty);
                            break;
                        case hongbaoHavaGet:
                            isEmptyOrGet.put(clickView.hashCode(), true);
                            clickView.setImageResource(R.drawable.hb_hava_get);
                            break;
                        case hongbaoIsSucess:
                            isEmptyOrGet.put(clickView.hashCode(), false);
                            openAnimator(clickView);
                            break;
                    }
                }
            });
        } else {
            item = (ImageView) mCacheQueue.poll();
            item.setImageDrawable(mDrawables[mRandom.nextInt(mDrawables.length)]);
        }
        //添加前判断
        if (!isCanAdd()) {
            // The limit is checked after the item is obtained, so here the item is neither added
            // nor animated.
            return;
        }
        addView(item);
        //生成动画
        ValueAnimator anim = genBezierAnimator(item);
        anim.start();
        // Stored under the view's hashCode so a click can find and pause this animator.
        animatorHashMap.put(String.valueOf(item.hashCode()), anim);
    }

    /**
     * 随机决定点开红包的结果
     */
    final int isEmptyOrGet() {
        // nextInt(100) gives 0 to 99, so with probability 20 the values 0 to 80 are empty, 81
        // percent; probability 0 is always empty, and probability 100 is empty only on 0.
        if (mRandom.nextInt(100) <= 100 - probability) {
            return hongbaoEmpty;
        }

        // Of the remaining draws, 0 to 5 out of 0 to 19 give already-got (30 percent) and the rest
        // succeed, so probability 20 yields about 0.19 x 0.7, roughly 13 percent.
        if (mRandom.nextInt(20) <= 5) {
            return hongbaoHavaGet;
        }
        return hongbaoIsSucess;

    }

    /**
     * 设置开始动画旋转
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    final void openAnimator(final ImageView v) {
        // Pausing needs API 19, hence TargetApi; if the animator is already paused a spin has
        // started, so a second one is refused.
        if (animatorHashMap.containsKey(String.valueOf(v.hashCode()))) {
            if (animatorHashMap.get(String.valueOf(v.hashCode())).isPaused())
                return;
            animatorHashMap.get(String.valueOf(v.hashCode())).pause();

        }
        // One turn per second, linear, with no repeat limit; only the end() calls in openFail and
        // MoveHouse stop it, and they find it only after it is stored at its first repeat.
        rotateAnimator = ObjectAnimator.ofFloat(v, "rotation", 0, 360);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotateAnimator.setInterpolator(new LinearInterpolator());
        rotateAnimator.setDuration(1000);
        rotateAnimator.addListener(new Animator.AnimatorListener() {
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
                // The first repeat comes after one full turn; the map entry makes this fire once
                // per view, and mListenetr must be set by then.
                if (!animatorOpenHasMap.containsKey(String.valueOf(v.hashCode())) && !isStop) {
                    animatorOpenHasMap.put(String.valueOf(v.hashCode()), (ValueAnimator) animation);
                    mListenetr.openSucess(v);
                }
            }
        });
        rotateAnimator.start();
    }

    //拆开失败
    public void openFail(ImageView v) {
        if (animatorHashMap.containsKey(String.valueOf(v.hashCode())))
            animatorHashMap.get(String.valueOf(v.hashCode())).start();
        // Ending the spin sets the view to the animator's end rotation and drops its entry.
        if (animatorOpenHasMap.containsKey(String.valueOf(v.hashCode()))) {
            animatorOpenHasMap.get(String.valueOf(v.hashCode())).end();
            animatorOpenHasMap.remove(String.valueOf(v.hashCode()));
        }
    }

    /**
     * Ends the spin, then over 1500 ms moves the view so its centre lands on the top edge, 30 dp
     * plus view_left in from the screen's right edge, shrinking it to nothing on the way.
     */
    public void MoveHouse(final ImageView v) {
        if (animatorOpenHasMap.containsKey(String.valueOf(v.hashCode()))) {
            animatorOpenHasMap.get(String.valueOf(v.hashCode())).end();
            animatorOpenHasMap.remove(String.valueOf(v.hashCode()));
        }
        ObjectAnimator x = ObjectAnimator.ofFloat(v, "x", ScreenUtil.getScreenWidth() - mContext.getResources().getDimension(R.dimen.view_left) - DisplayUtil.dp2px(mContext, 60) / 2 - dWidth / 2);
        ObjectAnimator y = ObjectAnimator.ofFloat(v, "y", -dHeight / 2);
        y.setDuration(1500);
        x.setDuration(1500);
        x.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Scale falls from 1 to 0 with the x animator's fraction; the y animator runs
                // alongside for the same duration.
                float val = 1.0f * animation.getAnimatedFraction();
                float finvel = 1.0f * (1 - val);
                v.setScaleX(finvel);
                v.setScaleY(finvel);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // With maxHouseCount 5, the fifth arrival raises houseCount to 5 and ends the
                // rain; any flight landing after that only repeats the stop, without counting.
                if (houseCount < maxHouseCount) {
                    mListenetr.addHouseSucess();
                    removeView(v);
                    houseCount++;
                    if (houseCount >= maxHouseCount) {
                        stopRain();
                        removeAllViews();
                        mListenetr.stop();
                    }
                } else {
                    stopRain();
                    removeAllViews();
                    mListenetr.stop();
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(y, x);
        animatorSet.start();
    }


    /**
     * 判断当前是否可以添加View
     */
    private boolean isCanAdd() {
        // Checked before adding, so up to 11 children can exist: at 10 another is still added, at
        // 11 none is.
        return getChildCount() <= 10;
    }

    /**
     * 开始下雨
     */
    public void startRain(int probability, int maxHouseCount) {
        this.probability = probability;
        this.maxHouseCount = maxHouseCount;
        mRainThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Only reads isStop, so the thread exits after the sleep during which the flag is
                // set.
                while (!isStop) {
                    try {
                        // Sleeping 150 ms per pass gives about six or seven packets per second; an
                        // interrupted sleep is printed and the loop goes on.
                        Thread.sleep(150);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mHandler.sendEmptyMessage(1);
                }

            }
        });
        mRainThread.start();
    }

    /**
     * 停止下雨
     */
    public void stopRain() {
        isStop = true;
    }

    /**
     * 生成贝塞尔曲线动画ValueAnimator
     */
    private ValueAnimator genBezierAnimator(View target) {
        // The start is a random x at 110 dp minus the item height from the top, and the end is a
        // random x on the bottom edge; mWidth must be above zero, so the layout must be measured
        // first.
        ValueAnimator animator = ValueAnimator.ofObject(new BezierEvaluator(getPoint(1), getPoint(2))
                , new PointF(mRandom.nextInt(mWidth), -dHeight + DisplayUtil.dp2px(mContext, 100) + DisplayUtil.dp2px(mContext, 10)), new PointF(mRandom.nextInt(mWidth), mHeight));
        animator.addUpdateListener(new BezierListener(target));
        animator.addListener(new AnimatorEndListener(target));
        animator.setTarget(target);
        animator.setDuration(2500);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        return animator;
    }

    /**
     * @param scale 缩放系数
     */
    private PointF getPoint(int scale) {
        PointF pointF = new PointF();
        // Needs mWidth and mHeight above 100; x falls between 0 and mWidth-101.
        pointF.x = mRandom.nextInt(mWidth - 100);//减去100 是为了控制 x轴活动范围,看效果 随意~
        // For mHeight 1100, scale 1 keeps y below 500 and scale 2 below 1000.
        pointF.y = mRandom.nextInt((mHeight - 100) * scale / 2);//在Y轴上 第二个点的取值范围更大,使其更可能在第一个点之下
        return pointF;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Lets the producer loop end after its current sleep once the view leaves the window.
        isStop = true;
    }

    /**
     * 贝塞尔曲线动画监听器
     */
    private class BezierListener implements ValueAnimator.AnimatorUpdateListener {
        private View mTarget;

        public BezierListener(View target) {
            mTarget = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            // The animated point becomes the view's top-left corner.
            mTarget.setX(pointF.x);
            mTarget.setY(pointF.y);
        }
    }

    /**
     * 动画结束监听器
     */
    private class AnimatorEndListener extends AnimatorListenerAdapter {
        private View mTarget;

        public AnimatorEndListener(View target) {
            mTarget = target;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            removeView(mTarget);//当属性动画结束后从条目内移除，节省资源
            mCacheQueue.add(mTarget);//并添加到View缓存队列内
            // Dropping both hashCode entries lets a reused view fall and be clicked afresh.
            animatorHashMap.remove(String.valueOf(mTarget.hashCode()));
            isEmptyOrGet.remove(mTarget.hashCode());
        }
    }

    /**
     * 抢红包成功监听的事件
     */
    public interface openHongBaoListener {
        /**
         * Called once per view after its first full spin.
         */
        void openSucess(ImageView v);

        /**
         * Called for each counted arrival below the limit.
         */
        void addHouseSucess();

        /**
         * Called when the count reaches maxHouseCount, and again for any arrival after that.
         */
        void stop();
    }

    /**
     * Must be set before a success spin completes a turn or a MoveHouse flight ends, because those
     * paths call it directly.
     */
    public void setListener(openHongBaoListener listener) {
        this.mListenetr = listener;
    }
}
