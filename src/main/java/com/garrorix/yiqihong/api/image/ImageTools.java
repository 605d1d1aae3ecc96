/*
 * Static helpers: a shared Glide loader instance and a normaliser that adds a scheme to URLs that
 * have none.
 */
package com.garrorix.yiqihong.api.image;

import android.text.TextUtils;

public class ImageTools {

    private static GlideImageLoaderStrategy glideImageLoader = new GlideImageLoaderStrategy();

    /**
     * Lazily recreates the loader if the static field is null, so callers always get an instance.
     */
    public static GlideImageLoaderStrategy getGlideImageLoader() {
        if (glideImageLoader == null) {
            glideImageLoader = new GlideImageLoaderStrategy();
        }
        return glideImageLoader;
    }

    public  static String creatImgUrl(String imgUrl){
        if(TextUtils.isEmpty(imgUrl)){return imgUrl;}
        if(imgUrl.startsWith("http")){return imgUrl;}
        return "http://" + imgUrl;
    }

}
