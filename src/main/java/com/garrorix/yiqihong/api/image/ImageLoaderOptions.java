/*
 * ImageLoaderOptions holds the settings for one image load, set through its constructor. Only the
 * cross-fade flag can be changed afterwards. Builder sets just the error drawable and leaves
 * everything else off.
 */
package com.garrorix.yiqihong.api.image;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/**
 * Options for one image load. -1 for the placeholder or error drawable means none; a null size
 * lets the target view decide.
 */
public class ImageLoaderOptions {
    private ImageSize size;
    /**
     * Every constructor call overwrites this initializer, so the -1 here never reaches a built
     * object.
     */
    private int placeHolder = -1;
    private int errorDrawable = -1;
    private boolean isCrossFade;
    private boolean isSkipMemoryCache;
    private ViewPropertyAnimation.Animator animator;

    public ImageLoaderOptions(ImageSize size, int placeHolder, int errorDrawable, boolean isCrossFade,
                              boolean isSkipMemoryCache, ViewPropertyAnimation.Animator animator) {
        this.size = size;
        this.placeHolder = placeHolder;
        this.errorDrawable = errorDrawable;
        this.isCrossFade = isCrossFade;
        this.isSkipMemoryCache = isSkipMemoryCache;
        this.animator = animator;
    }

    public ImageSize getSize() {
        return size;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getErrorDrawable() {
        return errorDrawable;
    }

    public boolean isCrossFade() {
        return isCrossFade;
    }

    /**
     * The only setter, so the cross-fade flag is the one option that can change after
     * construction.
     */
    public void setCrossFade(boolean crossFade) {
        isCrossFade = crossFade;
    }

    public boolean isSkipMemoryCache() {
        return isSkipMemoryCache;
    }

    public ViewPropertyAnimation.Animator getAnimator() {
        return animator;
    }

    public static class ImageSize {
        public int width;
        public int height;
    }

    public static class Builder {
        /**
         * Stays -1 (no error drawable) if errorDrawable() is never called.
         */
        private int errorDrawable = -1;

        public Builder errorDrawable(int errorDrawable) {
            this.errorDrawable = errorDrawable;
            return this;
        }

        public ImageLoaderOptions build() {
            // Options from the Builder have no size, no placeholder, no cross-fade, use the memory
            // cache and have no animator.
            return new ImageLoaderOptions(null, -1, errorDrawable, false, false, null);
        }
    }
}
