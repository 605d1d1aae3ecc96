/*
 * Evaluates float animations on an ease-out curve that overshoots the end value and then settles
 * on it.
 */
package com.garrorix.yiqihong.view.pop;

import android.animation.TypeEvaluator;

public class KickBackAnimator implements TypeEvaluator<Float> {

    private final float overshoot = 1.70158f;
    float duration = 0;  // 预定持续时间

    public KickBackAnimator( ) {
    }

    /**
     * 设置动画的持续时间。
     * @param duration
     */
    public void setDuration(final float duration) {
        this.duration  =  duration;
    }

    /**
     * 评价
     * @param fraction 用于描述动画当前点的百分比
     */
    @Override
    public Float evaluate(final float fraction, final Float startValue, final Float endValue) {
        return calculate(fraction * duration,
                startValue,
                endValue - startValue, duration).floatValue();
    }

    /**
     * factor goes from -1 to 0, giving start at the beginning and start+delta at the end. At half
     * time factor is -0.5, so 0 to 100 gives about 108.8. Duration cancels out inside evaluate,
     * but the default of 0 makes the result NaN, so setDuration must be called first.
     */
    public Float calculate(final float elapsedTime, final float start, final float delta, final float duration) {
        final float factor = elapsedTime / duration - 1;
        return delta  * (factor  * factor * ((overshoot + 1) * factor  + overshoot) + 1) +start;
    }
}
