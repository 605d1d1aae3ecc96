package com.garrorix.yiqihong.view.flyco.animation;

import android.animation.AnimatorSet;
import android.view.View;

/**
 * An animation of a view: subclasses put their animators into animatorSet in setAnimation, and
 * playOn runs them on a view for duration milliseconds.
 */
public abstract class BaseAnimatorSet {
    protected long duration = 500;
    protected AnimatorSet animatorSet = new AnimatorSet();

    public abstract void setAnimation(View target);

    public void playOn(View target) {
        // A fresh set on each play so animators from an earlier play do not stack; setAnimation
        // must fill this new set.
        animatorSet = new AnimatorSet();
        setAnimation(target);
        // Set after setAnimation, so it overrides each child animator's own duration.
        animatorSet.setDuration(duration);
        animatorSet.start();
    }
}
