/*
 * Brings a view in by growing it from 0.1 to full scale and fading it from 0 to 1 while rotating
 * from 1080 to 0 degrees, three full turns; no duration is set here.
 */
package com.garrorix.yiqihong.view.flyco.animation;

import android.animation.ObjectAnimator;
import android.view.View;

public class NewsPaperEnter extends BaseAnimatorSet {

    public NewsPaperEnter() {
    }

    @Override
    public void setAnimation(View target) {
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(target, "scaleX", 0.1f,0.5f,1.0f),
                ObjectAnimator.ofFloat(target, "scaleY", 0.1f, 0.5f,1.0f),
                ObjectAnimator.ofFloat(target, "alpha", 0, 1),
                ObjectAnimator.ofFloat(target, "rotation",1080,720,360,0)
        );
    }
}
