/*
 * Computes points on a cubic Bézier curve for animating a PointF. The animator's start and end
 * values are the curve's endpoints, and the two points given to the constructor are its fixed
 * control points.
 */
package com.garrorix.yiqihong.view.hbrain;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierEvaluator implements TypeEvaluator<PointF> {
    private PointF mPointF1;
    private PointF mPointF2;

    public BezierEvaluator(PointF pointF1, PointF pointF2) {
        this.mPointF1 = pointF1;
        this.mPointF2 = pointF2;
    }

    /**
     * 三阶贝塞尔曲线
     */
    @Override
    public PointF evaluate(float t, PointF startValue,
                           PointF endValue) {

        float timeLeft = 1.0f - t;
        PointF point = new PointF();//结果

        // At t = 0.5 the four weights are 0.125, 0.375, 0.375 and 0.125; t = 0 returns the start
        // value and t = 1 the end value.
        point.x = timeLeft * timeLeft * timeLeft * (startValue.x)
                + 3 * timeLeft * timeLeft * t * (mPointF1.x)
                + 3 * timeLeft * t * t * (mPointF2.x)
                + t * t * t * (endValue.x);

        point.y = timeLeft * timeLeft * timeLeft * (startValue.y)
                + 3 * timeLeft * timeLeft * t * (mPointF1.y)
                + 3 * timeLeft * t * t * (mPointF2.y)
                + t * t * t * (endValue.y);

        return point;
    }
}
