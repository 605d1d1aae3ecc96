/*
 * Implements ImageLoaderStrategy on Glide's request builders. Every show method first checks that
 * the view is an ImageView and returns silently otherwise. It then builds a request from a
 * resource id or URL, applies options through loadOptions, adds transforms and loads into the
 * view. The transforms are CenterCrop plus GlideRoundImage, a circle crop, or a bordered rounded
 * rectangle. Most URL methods load through a custom target that shows default_icon while loading
 * and on a failure with no error drawable. The URL showImage and showCircleImage fall back to
 * loading default_icon when the URL is null or empty.
 */
package com.garrorix.yiqihong.api.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.interfaces.LoadImgListener;

import java.lang.ref.WeakReference;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class GlideImageLoaderStrategy implements ImageLoaderStrategy {


    /**
     * Used in place of null options. Note that loadOptions sets cross-fade on it.
     */
    private ImageLoaderOptions defaultOptions = new ImageLoaderOptions.Builder().build();
    /**
     * Options whose error image is the default user icon; nothing in this class reads it.
     */
    public ImageLoaderOptions defaultUserHeadOptions = new ImageLoaderOptions.Builder().errorDrawable(R.drawable.icon_user_default).build();

    /**
     * 无裁剪，无圆角
     * @param mContext
     * @param view
     * @param resId
     * @param options
     */
    @Override
    public void showImageNotCenterCrop(Context mContext, View view, int resId, ImageLoaderOptions options) {

        // A view of any other type is ignored without an error or callback.
        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        //检查下，防止外面没有判空
        ImageView imageView = new WeakReference<>(mImageView).get();
        DrawableTypeRequest<Integer> drawableTypeRequest = Glide.with(mContext).load(resId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        //开始加载
        drawableTypeRequest.into(imageView);
    }

    /**
     * 无裁剪，无圆角
     * @param mContext
     * @param view
     * @param url
     * @param options
     */
    @Override
    public void showImageNotCenterCrop(Context mContext, View view, String url, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        //检查下，防止外面没有判空
        ImageView imageView = new WeakReference<>(mImageView).get();
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        //开始加载
        drawableTypeRequest.diskCacheStrategy(DiskCacheStrategy.RESULT).into(imageView);
    }

    /**
     * 有裁剪，有圆角
     * @param mContext
     * @param view
     * @param url
     * @param options
     */
    @Override
    public void showImage(Context mContext, View view, String url, ImageLoaderOptions options, LoadImgListener loadImgListener) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        // Options are passed through unchanged here, so null options leave the request without a
        // placeholder, error image or cross-fade.
        DrawableTypeRequest drawableTypeRequest1 = loadOptions(drawableTypeRequest, options);
        BitmapTransformation centerCrop = new CenterCrop(view.getContext());
        // CenterCrop runs first to fill the view, then GlideRoundImage rounds the corners with a
        // fixed radius of 56.
        drawableTypeRequest1.transform(centerCrop, new GlideRoundImage(view.getContext(),56)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new GlideDrawableImageViewTarget(mImageView){

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                mImageView.setImageDrawable(resource);
                if(loadImgListener != null){
                    loadImgListener.onSuccess();
                }
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                // Runs after super, so default_icon replaces any placeholder set through options.
                mImageView.setImageResource(R.drawable.default_icon);
                if(loadImgListener != null){
                    loadImgListener.onStart();
                }
            }

            @Override
            public void onLoadFailed(java.lang.Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                // errorDrawable is null when no error resource was configured, so default_icon is
                // shown instead.
                if(errorDrawable == null){
                    mImageView.setImageResource(R.drawable.default_icon);
                }else{
                    mImageView.setImageDrawable(errorDrawable);
                }
                // The listener may be null; each callback is guarded.
                if(loadImgListener != null){
                    loadImgListener.onError();
                }
            }
        });
    }

    /**
     * 有裁剪，圆角为0
     * @param mContext
     * @param view
     * @param url
     * @param options
     */
    @Override
    public void showImage(Context mContext, View view, String url, ImageLoaderOptions options) {
        // A null or empty url loads the default icon instead.
        if (TextUtils.isEmpty(url)){
            // Delegates to the resource overload, so the default icon still gets center crop and
            // the options.
            showImage(mContext,view,R.drawable.default_icon, options);
            return;
        }
        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        DrawableTypeRequest drawableTypeRequest1 = loadOptions(drawableTypeRequest, options);
        BitmapTransformation centerCrop = new CenterCrop(view.getContext());
        // A radius of 0 leaves square corners, so only the center crop has a visible effect.
        drawableTypeRequest1.transform(centerCrop,new GlideRoundImage(view.getContext(),0)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new GlideDrawableImageViewTarget(mImageView){

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                mImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                mImageView.setImageResource(R.drawable.default_icon);
            }

            @Override
            public void onLoadFailed(java.lang.Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if(errorDrawable == null){
                    mImageView.setImageResource(R.drawable.default_icon);
                }else{
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }

    /**
     * 有裁剪，圆角为0
     * @param mContext
     * @param view
     * @param resId
     * @param options
     */
    @Override
    public void showImage(Context mContext, View view, int resId, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        //检查下，防止外面没有判空
        ImageView imageView = new WeakReference<>(mImageView).get();
        DrawableTypeRequest<Integer> drawableTypeRequest = Glide.with(mContext).load(resId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        // The builder is changed in place, so the return value can be ignored before into().
        drawableTypeRequest.transform(new CenterCrop(view.getContext()), new GlideRoundImage(view.getContext(),0));
        //开始加载
        drawableTypeRequest.into(imageView);
    }

    /**
     * 圆形图片
     * @param mContext
     * @param view
     * @param resId
     * @param options
     */
    @Override
    public void showCircleImage(Context mContext, View view, int resId, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        //检查下，防止外面没有判空
        ImageView imageView = new WeakReference<>(mImageView).get();
        DrawableTypeRequest<Integer> drawableTypeRequest = Glide.with(mContext).load(resId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        // Only a circle crop is applied, with no CenterCrop before it.
        drawableTypeRequest.bitmapTransform(new CropCircleTransformation(mContext));
        //开始加载
        drawableTypeRequest.into(imageView);

    }

    /**
     * 圆形图片
     * @param mContext
     * @param view
     * @param url
     * @param options
     */
    @Override
    public void showCircleImage(Context mContext, View view, final String url, ImageLoaderOptions options) {
        if(TextUtils.isEmpty(url)){
            // The default icon goes through the circular resource overload, so it is also cropped
            // to a circle.
            showCircleImage(mContext, view, R.drawable.default_icon, options);
            return;
        }
        if (!(view instanceof ImageView)){
            return;
        }
        final ImageView mImageView = (ImageView) view;
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        BitmapTransformation cropCircleTransformation = new CropCircleTransformation(mContext);
        // No disk-cache strategy is set here, so Glide's default applies.
        drawableTypeRequest.bitmapTransform(cropCircleTransformation).into(new GlideDrawableImageViewTarget(mImageView){

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                mImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                // Unlike the other URL targets, this keeps the options placeholder instead of
                // forcing default_icon.
                super.onLoadStarted(placeholder);
            }

            @Override
            public void onLoadFailed(java.lang.Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if(errorDrawable == null){
                    mImageView.setImageResource(R.drawable.default_icon);
                }else{
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }


    /**
     * 有裁剪，有圆角，圆角大小需要根据dimens值决定
     * @param mContext
     * @param view
     * @param resId
     * @param options
     */
    @Override
    public void showImage(Context mContext, View view, int resId, int dimenResId, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        //检查下，防止外面没有判空
        ImageView imageView = new WeakReference<>(mImageView).get();
        DrawableTypeRequest<Integer> drawableTypeRequest = Glide.with(mContext).load(resId);
        // The dimen is converted to whole pixels for the current density; for example, 8dp at
        // density 2 gives 16.
        int radius = view.getResources().getDimensionPixelSize(dimenResId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        drawableTypeRequest.transform(new CenterCrop(view.getContext()), new GlideRoundImage(view.getContext(),radius));
        //开始加载
        drawableTypeRequest.into(imageView);
    }

    /**
     * 有裁剪，有圆角，圆角大小需要根据dimens值决定
     * @param mContext
     * @param view
     * @param url
     * @param dimenResId
     * @param options
     */
    @Override
    public void showImage(Context mContext, View view, String url, int dimenResId, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        int radius = view.getResources().getDimensionPixelSize(dimenResId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        drawableTypeRequest.transform(new CenterCrop(view.getContext()), new GlideRoundImage(view.getContext(),radius)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new GlideDrawableImageViewTarget(mImageView){

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                mImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                mImageView.setImageResource(R.drawable.default_icon);
            }

            @Override
            public void onLoadFailed(java.lang.Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if(errorDrawable == null){
                    mImageView.setImageResource(R.drawable.default_icon);
                }else{
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }


    /**
     * 带边框的圆形图片
     * @param mContext
     * @param view
     * @param url
     * @param dimenResId   圆角
     * @param borderWidth    边框宽度
     * @param borderColor     边框颜色
     * @param options
     */
    public void showBordImage(Context mContext, View view, String url, int dimenResId, int borderWidth, int borderColor, ImageLoaderOptions options) {

        if (!(view instanceof ImageView)){
            return;
        }
        ImageView mImageView = (ImageView) view;
        DrawableTypeRequest<String> drawableTypeRequest = Glide.with(mContext).load(url);
        int radius = view.getResources().getDimensionPixelSize(dimenResId);
        //加载参数，设置默认参数
        drawableTypeRequest = loadOptions(drawableTypeRequest, options==null?defaultOptions:options);
        // The corner radius comes from the dimen, and borderWidth is taken as pixels. On a square
        // view a radius of half the side gives a bordered circle.
        drawableTypeRequest.transform(new CenterCrop(view.getContext()), new GlideCircleTransformWithBorder(view.getContext(),borderWidth,borderColor,radius)).diskCacheStrategy(DiskCacheStrategy.RESULT).into(new GlideDrawableImageViewTarget(mImageView){

            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                super.onResourceReady(resource, animation);
                mImageView.setImageDrawable(resource);
            }

            @Override
            public void onLoadStarted(Drawable placeholder) {
                super.onLoadStarted(placeholder);
                mImageView.setImageResource(R.drawable.default_icon);
            }

            @Override
            public void onLoadFailed(java.lang.Exception e, Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                if(errorDrawable == null){
                    mImageView.setImageResource(R.drawable.default_icon);
                }else{
                    mImageView.setImageDrawable(errorDrawable);
                }
            }
        });
    }




    /**
     * Glide 参数加载
     * options 为null时原样返回请求
     * @param drawableTypeRequest
     * @param options
     * @return
     */
    private DrawableTypeRequest loadOptions(DrawableTypeRequest drawableTypeRequest, ImageLoaderOptions options){

        // Null options return the request untouched; most callers substitute defaultOptions first.
        if (options==null)
            return drawableTypeRequest;

        // This writes to the caller's options object, so cross-fade is always applied and stays
        // set on shared options such as defaultOptions.
        options.setCrossFade(true);
        //此处可显示默认占位图 ，注意外面设置成null的话，会有问题
        if (options.getPlaceHolder()!=-1)
            drawableTypeRequest.placeholder(options.getPlaceHolder());

        if (options.getErrorDrawable()!=-1)
            drawableTypeRequest.error(options.getErrorDrawable());

        if (options.isCrossFade())
            drawableTypeRequest.crossFade();

        // skipMemoryCache is called only when true, so the builder's default applies otherwise.
        if (options.isSkipMemoryCache())
            drawableTypeRequest.skipMemoryCache(options.isSkipMemoryCache());

        if (options.getAnimator()!=null)
            drawableTypeRequest.animate(options.getAnimator());

        if (options.getSize()!=null)
            drawableTypeRequest.override(options.getSize().width,options.getSize().height);
        return drawableTypeRequest;
    }



}
