/*
 * Pops a view in over 700 ms by scaling both axes through 0.3, 0.5, 0.9, 0.8, 0.9 and 1, so it
 * briefly shrinks before settling, while alpha fades from 0.2 to 1.
 */
package com.garrorix.yiqihong.view.flyco.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class Jelly extends BaseAnimatorSet {
    public Jelly() {
        duration = 700;
    }

    @Override
    public void setAnimation(View target) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.3f, 0.5f, 0.9f, 0.8f, 0.9f, 1),
                ObjectAnimator.ofFloat(target, "scaleY", 0.3f, 0.5f, 0.9f, 0.8f, 0.9f, 1),
                ObjectAnimator.ofFloat(target, "alpha", 0.2f, 1)
        );
    }
}
