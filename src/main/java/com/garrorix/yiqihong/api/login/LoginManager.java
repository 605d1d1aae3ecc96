/*
 * Handles sign-in, sign-out, SMS codes and the app update prompt. The login calls post JSON
 * through HttpTools. When a reply parses as a success with user data, they set the "pgLogin" flag,
 * store the user as JSON under "pg_user", call the caller's LoginListener and broadcast a
 * login-success event. All local state sits in PreferenceUtil keys ("pgLogin", "pg_user",
 * "pg_my_info", "pg_location", "pg_sub_bucket"), and saveLogoutStatus resets the flag, cookies and
 * stored user. syncAppUpdateInfo gets update info from the app's update adapter and shows a forced
 * or optional dialog. That dialog either opens a web page or downloads an apk with progress, opens
 * it and exits the app.
 */
package com.garrorix.yiqihong.api.login;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.CommonBean;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.garrorix.yiqihong.bean.update.UpdateInfo;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUserAndLoginInfoBean;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUserBean;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.gaode.LocationBean;
import com.garrorix.yiqihong.utils.DownLoadUtils;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.InstallApkUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.NotifyUtils;
import com.garrorix.yiqihong.utils.PreferenceUtil;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.utils.WebViewUtils;
import com.garrorix.yiqihong.view.AyDialog;
import com.garrorix.yiqihong.view.progressbar.FlikerProgressBar;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

/**
 * The class keeps no per-instance state of its own, so any instance or the static methods see the
 * same logged-in data through the shared preference keys.
 */
public class LoginManager {

    /**
     * onUnSuccess and onError carry the message from the matching onPgUnSuccess and onPgError
     * callbacks. Phone login reports success through onPhoneLoginSuccess, while the WeChat and
     * user-info calls use onGetUserSuccess.
     */
    public interface LoginListener {
        void onGetUserSuccess();

        void onUnSuccess(String msg);

        void onError(String msg);

        void onPhoneLoginSuccess();
    }

    /**
     * getSmsCode only ever calls onSMSSuccess, while validateCode calls onSMSFailed for both an
     * unsuccessful reply and an error.
     */
    public interface SMSListener {
        void onSMSSuccess();

        void onSMSFailed();

    }

    public static final String BINDING_MOBILE = "BINDING_MOBILE";
    public static final String CHANGE_MOBILE = "CHANGE_BINDING_MOBILE";
    public static final  String RESET_PASSWORD ="RESET_PASSWORD";



    /**
     * Defaults to false when the flag has never been written, for example on a fresh install.
     */
    public boolean hasLogin() {
        return PreferenceUtil.getBoolean("pgLogin", false);
    }

    /**
     * The flag is set only after a reply with non-null user data, so a failed or unparsable reply
     * leaves the previous login state as it was.
     */
    static void saveLoginStatus() {
        PreferenceUtil.commitBoolean("pgLogin", true);
    }

    /**
     * The flag goes false first, then every session trace is removed: HTTP cookies, the stored
     * info and user, WebView cookies, and finally a logout broadcast and an activity notification.
     */
    public void saveLogoutStatus() {
        //设置标志
        PreferenceUtil.commitBoolean("pgLogin", false);

        // Clears OkGo's cookie store, so later HttpTools requests no longer carry the old session
        // cookies.
        OkGo.getInstance().getCookieJar().getCookieStore().removeAllCookie();
        // Both clears write an empty string instead of removing the key. getMyUserFromLocal treats
        // an empty value as no user and returns null.
        clearMyInfo();
        clearMyPGUser();
        WebViewUtils.clearWebCookies(MyApp.getInstance().getApplicationContext());
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.type = NotifyInfo.tell_SERVICE_logout;
        ListenerManager.getInstance().sendBroadCast(notifyInfo);

        NotifyUtils.tellActivity2Do(11);
    }

    /**
     * Sends the WeChat auth code, plus the stored location if there is one. Each getUserLocation
     * call re-reads and re-parses the preference, so the location is parsed up to three times
     * here.
     */
    public void getWeixinInfo(PGTag pgTag, String code, final LoginListener loginListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("code", code);
            // Longitude and latitude are added only after setUserLocation has stored a location.
            // Otherwise the request carries the code alone.
            if (getUserLocation() != null) {
                jsonObject.put("longitude", getUserLocation().longitude);
                jsonObject.put("latitude", getUserLocation().latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getWeixinLoginUrl(), pgTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {

                // When the result is null, not a success, or has null data, nothing is saved and
                // no listener method runs. The caller hears nothing in that case.
                final YQHUserAndLoginInfoBean result = JSON.parseObject(response, YQHUserAndLoginInfoBean.class);
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        // Order on success: save the flag and user, tell the listener, broadcast
                        // with an empty tag (pgTag is used only for the request here), then fetch
                        // the IM token.
                        YQHUser user = result.data;
                        saveLoginStatus();
                        if (user != null) {
                            saveMyPGUser2Sh(user);
                            if (loginListener != null) {
                                loginListener.onGetUserSuccess();
                            }
                            ListenerManager.getInstance().sendLoginSuccessEvent("");
                            ImManager.getInstance().getImToken();//获取IM token
                        }
                    }
                }

            }

            @Override
            public void onPgError(String msg) {
                if (loginListener != null) {
                    loginListener.onError(msg);
                }
            }

            @Override
            public void onPgUnSuccess(String msg) {
                if (loginListener != null) {
                    loginListener.onUnSuccess(msg);
                }
            }
        });
    }

    /**
     * Posts to the user-info URL with no request tag and no body. pgTag only chooses the tag of
     * the login-success event.
     */
    public static void getUserInfo(PGTag pgTag, final LoginListener loginListener) {
        HttpTools.sendJsonRequest(U.getUserInfo(), null, AppConst.RequestWay.isPostJson, null, new YQHStringCallBack() {
            @Override
            public void onPgUnSuccess(String msg) {
                if (loginListener != null) {
                    loginListener.onUnSuccess(msg);
                }
            }

            @Override
            public void onPgSuccess(String response) {
                //用户数据，需手动保存token
                YQHUser localUser = getMyUserFromLocal();

                YQHUserBean result = JSON.parseObject(response, YQHUserBean.class);
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        YQHUser user = result.data;
                        // Example: the server returns a user with an empty token and the stored
                        // user has token "t1". The saved user then keeps "t1". With no stored
                        // user, the empty token is saved as is.
                        if (EmptyUtils.isEmpty(user.token) && localUser != null) {
                            user.token = localUser.token;
                        }
                        // Marks the user as logged in even when this call was made only to refresh
                        // profile data.
                        saveLoginStatus();
                        saveMyPGUser2Sh(user);
                        if (loginListener != null) {
                            loginListener.onGetUserSuccess();
                        }
                        // The event tag is pgTag.tag when a tag was given, or an empty string when
                        // pgTag is null.
                        if (pgTag != null) {
                            ListenerManager.getInstance().sendLoginSuccessEvent(pgTag.tag);
                        }else {
                            ListenerManager.getInstance().sendLoginSuccessEvent("");
                        }
                    }
                }

            }

            @Override
            public void onPgError(String msg) {
                if (loginListener != null) {
                    loginListener.onError(msg);
                }
            }

        });
    }

    /**
     * Same flow as the two-argument getUserInfo, including the token carry-over. The only
     * difference is that the login-success event is broadcast only when isNeedSend is true; the
     * listener is told either way.
     */
    public static void getUserInfo(PGTag pgTag, final LoginListener loginListener,final boolean isNeedSend) {
        HttpTools.sendJsonRequest(U.getUserInfo(), null, AppConst.RequestWay.isPostJson, null, new YQHStringCallBack() {
            @Override
            public void onPgUnSuccess(String msg) {
                if (loginListener != null) {
                    loginListener.onUnSuccess(msg);
                }
            }

            @Override
            public void onPgSuccess(String response) {
                //用户数据，需手动保存token
                YQHUser localUser = getMyUserFromLocal();

                YQHUserBean result = JSON.parseObject(response, YQHUserBean.class);
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        YQHUser user = result.data;
                        if (EmptyUtils.isEmpty(user.token) && localUser != null) {
                            user.token = localUser.token;
                        }
                        saveLoginStatus();
                        saveMyPGUser2Sh(user);
                        if (loginListener != null) {
                            loginListener.onGetUserSuccess();
                        }
                        // With isNeedSend false, preferences and the listener are still updated,
                        // but no login-success event goes out.
                        if(isNeedSend){
                            if (pgTag != null) {
                                ListenerManager.getInstance().sendLoginSuccessEvent(pgTag.tag);
                            }else {
                                ListenerManager.getInstance().sendLoginSuccessEvent("");
                            }
                        }

                    }
                }

            }

            @Override
            public void onPgError(String msg) {
                if (loginListener != null) {
                    loginListener.onError(msg);
                }
            }

        });
    }

    /**
     * Posts mobile and password, with the location when one is stored. Unlike getUserInfo, the
     * returned user is saved as it is, with no token carried over from the stored user.
     */
    public void loginByPhone(String mobile, String password, PGTag pgTag, final LoginListener loginListener) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("mobile", mobile);
            jsonObject.put("password", password);
            if (getUserLocation() != null) {
                jsonObject.put("longitude", getUserLocation().longitude);
                jsonObject.put("latitude", getUserLocation().latitude);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.getPhoneLoginUrl(), pgTag, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            @Override
            public void onPgUnSuccess(String msg) {
                if (loginListener != null) {
                    loginListener.onUnSuccess(msg);
                }
            }

            @Override
            public void onPgSuccess(String response) {
                PGLog.e(response);
                YQHUserAndLoginInfoBean result = JSON.parseObject(response, YQHUserAndLoginInfoBean.class);
                if (result != null && result.isSuccess()) {
                    if (result.data != null) {
                        YQHUser data = result.data;
                        saveLoginStatus();
                        saveMyPGUser2Sh(data);
                        // The IM token request starts before the listener and the broadcast, which
                        // is the reverse of the order getWeixinInfo uses.
                        ImManager.getInstance().getImToken();//获取IM token
                        if (loginListener != null) {
                            loginListener.onPhoneLoginSuccess();
                        }
                        // The event is tagged with pgTag.tag, or an empty string when no tag was
                        // given.
                        if (pgTag != null) {
                            ListenerManager.getInstance().sendLoginSuccessEvent(pgTag.tag);
                        }else {
                            ListenerManager.getInstance().sendLoginSuccessEvent("");
                        }
                    }
                }

            }

            @Override
            public void onPgError(String msg) {
                if (loginListener != null) {
                    loginListener.onError(msg);
                }
            }
        });
    }




    /**
     * Logging out is exactly saveLogoutStatus. No server request is made from here.
     */
    public void logout() {
        saveLogoutStatus();
    }

    private void clearMyInfo() {
        PreferenceUtil.commitString("pg_my_info", "");
    }
    private void clearMyPGUser(){
        PreferenceUtil.commitString("pg_user", "");
    }

    /**
     * A null bean is ignored, so the previously stored user stays in place.
     */
    public static void saveMyPGUser2Sh(YQHUser bean) {
        if (bean != null) {
            PreferenceUtil.commitString("pg_user", JSON.toJSONString(bean));
        }
    }
    /**
     * Stores the bucket under "pg_sub_bucket". No method in this class reads or clears that key,
     * so it survives saveLogoutStatus.
     */
    public static void setUserSubBucket(String bucket) {
        PreferenceUtil.commitString("pg_sub_bucket", bucket);
    }

    /**
     * Stores the whole CommonBean as JSON under "pg_my_info", the key that clearMyInfo blanks on
     * logout.
     */
    public static void userLoadResultCallback(CommonBean commonBean) {
        PreferenceUtil.commitString("pg_my_info", JSON.toJSONString(commonBean));
    }

    //保存/获取用户位置
    public static void setUserLocation(LocationBean bean) {
        // A null location is ignored, so the last stored location keeps being sent with login
        // requests.
        if (bean != null) {
            PreferenceUtil.commitString("pg_location", JSON.toJSONString(bean));
        }
    }

    /**
     * Returns a fresh object parsed from "pg_user" on each call. It returns null when nothing was
     * stored or after logout blanked the key.
     */
    public static YQHUser getMyUserFromLocal() {
        String localData = PreferenceUtil.getString("pg_user", "");
        if (!TextUtils.isEmpty(localData)) {
            return JSON.parseObject(localData, YQHUser.class);
        }
        return null;
    }

    /**
     * Returns null until setUserLocation has stored a location. Each call builds a new
     * LocationBean from the stored JSON.
     */
    public static LocationBean getUserLocation() {
        String localData = PreferenceUtil.getString("pg_location", "");
        if (!TextUtils.isEmpty(localData)) {
            return JSON.parseObject(localData, LocationBean.class);
        }
        return null;
    }

    public static void getSmsCode(String mobile, final SMSListener listener,String type) {
        // An empty or null mobile returns at once without a request, and the listener is never
        // called.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile", mobile);
            jo.put("type",type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the HttpTools overload without a request-way argument. The empty error and
        // unsuccess handlers mean the listener only hears about success.
        HttpTools.sendJsonRequest(U.getSmsCodeUrl(), null, jo, new YQHStringCallBack(true) {

            @Override
            public void onPgError(String msg) {

            }

            @Override
            public void onPgUnSuccess(String msg) {

            }

            @Override
            public void onPgSuccess(String response) {
                if (listener != null) {
                    listener.onSMSSuccess();
                }
            }
        });
    }

    /**
     * The listener is dereferenced without a null check, so callers must pass a non-null
     * SMSListener. Mobile, code and type are sent as given, with no empty check.
     */
    public static void validateCode(String mobile, String code, String type, final SMSListener listener) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("mobile", mobile);
            jo.put("code", code);
            jo.put("type", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.validateCode(), null, jo, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {


                listener.onSMSSuccess();
            }

            @Override
            public void onPgUnSuccess(String msg) {
                listener.onSMSFailed();
            }

            @Override
            public void onPgError(String msg) {
                listener.onSMSFailed();
            }
        });
    }

    /** Says the apk download failed and enables the update dialog's OK again, to retry it. */
    private static void downloadFailed(final AyDialog dialog, final String error) {
        // The toast and the button change are both done inside a Runnable given to runOnMainUi,
        // because they touch UI elements.
        MyApp.getInstance().runOnMainUi(new Runnable() {
            @Override
            public void run() {
                MousekeTools.showToast(error);
                dialog.setOkEnable(true);
            }
        });
    }

    /**
     * One AyDialog and one apk path in the cache directory are shared by both update callbacks.
     * The adapter decides whether the forced or the optional dialog is asked for.
     */
    public void syncAppUpdateInfo(final Activity activity, boolean isNeedToast) {
        final String apkPath = MousekeTools.getCachePath(activity) + "/myapk.apk";
        final AyDialog dialog = new AyDialog(activity);



        MyApp.getInstance().updateAdapter.syncAppUpdateInfo(activity, isNeedToast, new UpdateAdapter.UpdateListener() {
            @Override
            public void onShowMustUpdateDialog(final UpdateInfo updateInfo) {
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        // No dialog is shown when the info is null or downloadUrl is empty. This
                        // holds even for "downloadApp", whose file comes from downloadAppUrl.
                        if (updateInfo == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(updateInfo.downloadUrl)) {
                            return;
                        }
                        PGLog.e("syncAppUpdateInfo response => " + updateInfo.updateType);
                        //强制更新
                        dialog.showDownLoadApkOnlyOk(activity, updateInfo.alertMessage, updateInfo.alertTitle, false, new AyDialog.AyDialogListener() {
                            @Override
                            public void afterClick() {
                                // Only "webPage" and "downloadApp" are handled. Any other
                                // updateType makes the click do nothing.
                                if (updateInfo.updateType.equals("webPage")) {
                                    MousekeTools.disNextActivity(activity, YQHCustomWebActivity.class, updateInfo.downloadUrl, "版本更新");
                                } else if (updateInfo.updateType.equals("downloadApp")) {
                                    // The bar's maximum is 100 because progress is reported as a
                                    // percentage of the total size.
                                    final FlikerProgressBar updateBar = dialog.getUpdateBar();
                                    if (updateBar != null) {
                                        updateBar.setMaxProgress(100);
                                        updateBar.setVisibility(View.VISIBLE);
                                    }
                                    DownLoadUtils.downLastApk(updateInfo.downloadAppUrl, apkPath, new DownLoadUtils.ProgressListener() {
                                        @Override
                                        public void update(final long downloaded, long total, boolean done) {

                                            // A total of -1 means the size is unknown. The size
                                            // then comes from downloadAppSize, or the fixed
                                            // 15728640 when that is null. Example: 7864320 bytes
                                            // downloaded against 15728640 shows 50.
                                            if (total == -1) {
                                                if (updateInfo.downloadAppSize == null) {
                                                    total = 15728640L;
                                                } else {
                                                    total = Long.parseLong(updateInfo.downloadAppSize);
                                                }
                                            }

                                            // The final copy lets the Runnable capture the total
                                            // after it may have been replaced.
                                            final long sumTotal = total;
                                            if (updateBar != null) {
                                                MyApp.getInstance().runOnMainUi(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // Multiplies before dividing in long arithmetic, so
                                                        // small fractions are not lost. Example: 3000 of
                                                        // 12000 gives 300000 / 12000 = 25.
                                                        updateBar.setProgress((int) (downloaded * 100 / sumTotal));
                                                    }
                                                });
                                            }

                                            // When done, the dialog closes, the apk file is handed
                                            // to InstallApkUtils.openFile, and the app exits right
                                            // after.
                                            if (done) {
                                                dialog.dismiss();
                                                File file = new File(apkPath);
                                                InstallApkUtils.openFile(activity, file);
                                                MyApp.getInstance().appExit();
                                            }
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            downloadFailed(dialog, error);
                                        }
                                    });
                                    // OK is disabled once the download starts, so a second click
                                    // cannot start another download. downloadFailed turns it back
                                    // on so the user can retry.
                                    dialog.setOkEnable(false);

                                }
                            }
                        });
                    }
                });



            }

            @Override
            public void onShowCouldUpdateDialog(final UpdateInfo updateInfo) {
                MyApp.getInstance().runOnMainUi(new Runnable() {
                    @Override
                    public void run() {
                        if (updateInfo == null) {
                            return;
                        }
                        if (TextUtils.isEmpty(updateInfo.downloadUrl)) {
                            return;
                        }
                        PGLog.e("syncAppUpdateInfo response => " + updateInfo.updateType);

                        //非强制更新
                        dialog.showDownLoadApkSimpleMsg(activity, updateInfo.alertMessage, updateInfo.alertTitle, false, new AyDialog.AyDialogListener() {
                            @Override
                            public void afterClick() {
                                if (updateInfo.updateType.equals("webPage")) {
                                    MousekeTools.disNextActivity(activity, YQHCustomWebActivity.class, updateInfo.downloadUrl, "版本更新");
                                } else if (updateInfo.updateType.equals("downloadApp")) {
                                    final FlikerProgressBar updateBar = dialog.getUpdateBar();
                                    if (updateBar != null) {
                                        updateBar.setMaxProgress(100);
                                        updateBar.setVisibility(View.VISIBLE);
                                    }
                                    DownLoadUtils.downLastApk(updateInfo.downloadAppUrl, apkPath, new DownLoadUtils.ProgressListener() {
                                        @Override
                                        public void update(final long downloaded, long total, boolean done) {

                                            // Without a known size the default is 19922944.
                                            // Example: 9961472 bytes downloaded gives 9961472 *
                                            // 100 / 19922944 = 50.
                                            if (total == -1) {
                                                if (updateInfo.downloadAppSize == null) {
                                                    total = 19922944L;
                                                } else {
                                                    total = Long.parseLong(updateInfo.downloadAppSize);
                                                }
                                            }
                                            final long sumTotal = total;

                                            if (updateBar != null) {
                                                MyApp.getInstance().runOnMainUi(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The progress update is posted to the main UI twice
                                                        // in a row. Only the inner Runnable actually sets
                                                        // the bar.
                                                        MyApp.getInstance().runOnMainUi(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                updateBar.setProgress((int) (downloaded * 100 / sumTotal));
                                                            }
                                                        });

                                                    }
                                                });
                                            }

                                            // As in the forced path, finishing the download closes
                                            // the dialog, opens the apk and exits the app.
                                            if (done) {

                                                dialog.dismiss();
                                                File file = new File(apkPath);
                                                InstallApkUtils.openFile(activity, file);
                                                MyApp.getInstance().appExit();

                                            }
                                        }

                                        @Override
                                        public void onFailure(String error) {
                                            downloadFailed(dialog, error);
                                        }
                                    });
                                    // Both buttons are locked during the download. On failure,
                                    // downloadFailed re-enables only OK, so Cancel stays disabled.
                                    dialog.setCancelEnable(false);
                                    dialog.setOkEnable(false);
                                }
                            }
                        });
                    }
                });
            }
        });

    }

}
