/*
 * The contract for showing an image in a View. It is loaded from a URL string or from a resource
 * id, with an ImageLoaderOptions object passed along. The overloads add an optional placeholder
 * resource, a load listener, circular display, or display without center cropping.
 */
package com.garrorix.yiqihong.api.image;

import android.content.Context;
import android.view.View;

import com.garrorix.yiqihong.interfaces.LoadImgListener;

public interface ImageLoaderStrategy {

    void showImage(Context context, View imageView, String url, ImageLoaderOptions options);

    /**
     * placeholderResId is a resource id to show in the view; when it is used is left to the
     * implementation.
     */
    void showImage(Context context, View imageView, String url, int placeholderResId, ImageLoaderOptions options);

    /**
     * Only the URL form takes a LoadImgListener, so callers who need load callbacks must pass a
     * URL.
     */
    void showImage(Context context, View imageView, String url, ImageLoaderOptions options,
                   LoadImgListener loadImgListener);

    void showCircleImage(Context context, View imageView, String url, ImageLoaderOptions options);

    void showImage(Context context, View imageView, int resId, int placeholderResId, ImageLoaderOptions options);

    void showImage(Context context, View imageView, int resId, ImageLoaderOptions options);

    void showCircleImage(Context context, View imageView, int resId, ImageLoaderOptions options);

    /**
     * These variants are separate from showImage; how they scale the image is left to the
     * implementation.
     */
    void showImageNotCenterCrop(Context context, View imageView, String url, ImageLoaderOptions options);

    void showImageNotCenterCrop(Context context, View imageView, int resId, ImageLoaderOptions options);


}
