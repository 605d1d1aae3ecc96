/*
 * The application object sets up the app's shared state once per process. onCreate stores the
 * instance for getInstance, turns off fastjson's ASM readers, builds the app-wide adapters and
 * registers the WeChat API. It then registers lifecycle callbacks that keep activityStack in
 * creation order and count started activities. The lookup and finish methods work on that list,
 * and isAppRunningFront reads the count. getInstance and runOnMainUi only work once onCreate has
 * run, because the instance and the handler are assigned there.
 */
package com.garrorix.yiqihong;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.parser.ParserConfig;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.login.UpdateAdapter;
import com.garrorix.yiqihong.api.push.MyReceiverAdapter;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.ui.fragment.gaode.GaodeGpsAdapter;
import com.garrorix.yiqihong.utils.HBUploadDataAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app-wide managers, the WeChat API and the stack of open activities.
 */
public class MyApp extends Application {

    /**
     * Stays null until onCreate runs, so getInstance() returns null before that.
     */
    private static MyApp instance;

    public LoginManager loginManager;
    public IWXAPI mWxApi;
    public UpdateAdapter updateAdapter;
    public MyReceiverAdapter myReceiverAdapter;
    public HBUploadDataAdapter hbUploadDataAdapter;
    public GpsAdapter YQHGpsAdapter;

    //打开的Activity，最后打开的在最后
    private final List<Activity> activityStack = new ArrayList<>();
    //处于前台(已start未stop)的Activity数
    private int startedCount;
    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler mainHandler;

    public static MyApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the adapters below are constructed, so getInstance() already returns
        // this app while they are built.
        instance = this;
        // fastjson runs without ASM on a phone (it sees the Dalvik VM); on a JVM its ASM readers
        // lose a generic field such as YQHBaseBean.data when the keys come in sorted order.
        ParserConfig.getGlobalInstance().setAsmEnable(false);
        mainHandler = new Handler(Looper.getMainLooper());
        loginManager = new LoginManager();
        updateAdapter = new UpdateAdapter();
        myReceiverAdapter = new MyReceiverAdapter();
        hbUploadDataAdapter = new HBUploadDataAdapter();
        YQHGpsAdapter = new GpsAdapter();
        // The third argument is the SDK's checkSignature flag, and registerApp uses the same app
        // id.
        mWxApi = WXAPIFactory.createWXAPI(this, AppConst.WEIXIN.AppID, true);
        mWxApi.registerApp(AppConst.WEIXIN.AppID);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Each activity is appended when it is created, so the last element is the newest;
                // findActivity and finishCurrentActivity depend on this order.
                activityStack.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Paired with the decrement in onActivityStopped. Example: A starts (1), B starts
                // on top (2), A stops (1), so the app still counts as in front.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // This also covers activities closed by the system or by Back. If finishActivity
                // already removed it, remove just returns false.
                activityStack.remove(activity);
            }
        });
    }

    public void runOnMainUi(Runnable runnable) {
        // The runnable is queued even when the caller is on the main thread, so it runs later and
        // not inline.
        mainHandler.post(runnable);
    }

    public void runOnMainUi(Runnable runnable, long delayMillis) {
        mainHandler.postDelayed(runnable, delayMillis);
    }

    public boolean isAppRunningFront() {
        return startedCount > 0;
    }

    public String getAppVersionName() {
        try {
            String name = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // versionName may be null, and the caller then gets "" instead of null.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * @param className Activity的类全名
     */
    public boolean activityIsExsit(String className) {
        // Matches the exact runtime class name, so a subclass of className does not count.
        for (Activity activity : activityStack) {
            if (activity.getClass().getName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 最后打开的该类Activity，没有返回null
     */
    public Activity findActivity(Class<?> cls) {
        // Walks from the end so the newest instance wins; it needs an exact class match.
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            Activity activity = activityStack.get(i);
            if (activity.getClass().equals(cls)) {
                return activity;
            }
        }
        return null;
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed now rather than waiting for onActivityDestroyed, so later lookups stop
            // seeing it at once.
            activityStack.remove(activity);
            // Skips finish() on an activity that is already finishing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            finishActivity(activityStack.get(activityStack.size() - 1));
        }
    }

    /**
     * 关闭所有该类的Activity
     */
    public void deleteAllTheSameAc(String className) {
        // Iterates over a copy because finishActivity removes from activityStack, and that would
        // throw ConcurrentModificationException on the live list.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity.getClass().getName().equals(className)) {
                finishActivity(activity);
            }
        }
    }

    public void appExit() {
        // A copy again, so that finishing every activity can empty activityStack safely while the
        // loop runs.
        for (Activity activity : new ArrayList<>(activityStack)) {
            finishActivity(activity);
        }
    }

    /**
     * 高德定位，并能查询系统GPS是否打开
     */
    public static class GpsAdapter extends GaodeGpsAdapter {
        public boolean isGpsEnabled(Context context) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // A missing LocationManager counts as GPS off rather than throwing.
            return locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
    }
}
