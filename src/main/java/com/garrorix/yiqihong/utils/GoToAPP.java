/*
 * Opens a product url in the Taobao app when it is installed, otherwise in the app's own web
 * activity. openTaoBao depends on checkPackage, which asks the package manager for the application
 * info and treats a not-found exception as not installed.
 */
package com.garrorix.yiqihong.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;

public class GoToAPP {

    /**判断对应包名的app是否存在*/
    public static boolean checkPackage(Context context, String packageName) {
        // Null or empty names return false before any package manager lookup.
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 唤起淘宝商品详情，未安装淘宝时用网页打开
     */
    public static void openTaoBao(Activity mActivity, String url) {
        if (checkPackage(mActivity, "com.taobao.taobao")) {
            Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage("com.taobao.taobao");
            //如果已经安装了淘宝，就跳转到淘宝的商品详情页
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            // Pins the intent to a specific detail activity inside the Taobao package, so the url
            // goes to that screen rather than to the launcher activity.
            intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
            mActivity.startActivity(intent);
        } else {
             // The fallback passes the same url, with a title, to the in-app web activity.
             MousekeTools.disNextActivity(mActivity, YQHCustomWebActivity.class,url,"商品详情");
        }
    }
}
