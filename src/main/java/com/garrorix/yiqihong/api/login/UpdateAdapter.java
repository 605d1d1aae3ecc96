/*
 * Checks the server for a newer app version and tells a listener which update dialog to show.
 * syncAppUpdateInfo posts {"type":"appSysInfo_android"} as JSON. On success it parses the "data"
 * string into UpdateInfo with fastjson and stores it in updateInfo. canUpdate compares the
 * installed and server version names. mustUpdate then picks between the forced and optional
 * listener callbacks. If the version is already current, a toast is shown only when
 * showToastIfLatest is set.
 */
package com.garrorix.yiqihong.api.login;

import android.content.Context;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.update.UpdateInfo;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.U;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateAdapter {

    /**
     * Holds the last parsed server info; a response with empty data returns before reaching it and
     * leaves the previous value in place.
     */
    public UpdateInfo updateInfo;

    //获取app 的更新信息
    public void syncAppUpdateInfo(final Context context, final boolean showToastIfLatest, final UpdateListener listener) {

        JSONObject params = new JSONObject();
        try {
            params.put("type", "appSysInfo_android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.updateInfo(),
                null, AppConst.RequestWay.isPostJson, params, new YQHStringCallBack() {
                    @Override
                    public void onPgError(String string) {

                    }

                    @Override
                    public void onPgSuccess(String s) {
                        try {
                            JSONObject jsonObj = new JSONObject(s);
                            String data = jsonObj.getString("data");
                            // An empty data field ends the check silently, even when
                            // showToastIfLatest is true.
                            if (EmptyUtils.isEmpty(data)) return;

                            updateInfo = com.alibaba.fastjson.JSONObject.parseObject(data, UpdateInfo.class);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (updateInfo == null || updateInfo == null) {
                            return;
                        }
                        PGLog.e("syncAppUpdateInfo response => " + updateInfo.version);
                        // At most one listener method is called per response, and only when the
                        // server version is newer.
                        if (canUpdate(updateInfo)) {
                            if (mustUpdate(updateInfo)) {
                                if (listener != null) {
                                    listener.onShowMustUpdateDialog(updateInfo);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onShowCouldUpdateDialog(updateInfo);
                                }
                            }
                        } else if (showToastIfLatest) {
                            MousekeTools.showToast(context, "已经是最新版本");
                        }
                    }

                    @Override
                    public void onPgUnSuccess(String s) {
                    }
                }
                , false);

    }

    //判断是否需要更新
    final boolean canUpdate(UpdateInfo upgradeInfo) {
        if (upgradeInfo == null || upgradeInfo == null) {
            return false;
        }
        String localVersion = MyApp.getInstance().getAppVersionName();
        String serverVersion = upgradeInfo.version;
        String[] localVersionCode = localVersion.split("\\.");
        String[] serverVersionCode = serverVersion.split("\\.");
        if (localVersionCode.length == serverVersionCode.length) {
            for (int i = 0; i < localVersionCode.length; ++i) {
                int lvc;
                int svc;
                try {
                    lvc = Integer.parseInt(localVersionCode[i]);
                    svc = Integer.parseInt(serverVersionCode[i]);
                } catch (Exception e) {
                    // 错误处理
                    return false;
                }
                if (svc > lvc) {
                    return true;
                } else if (svc < lvc) {
                    return false;
                }
            }
        }
        return false;
    }

    //判断是否强制更新
    final boolean mustUpdate(UpdateInfo upgradeInfo) {
        if (upgradeInfo == null || upgradeInfo == null) {
            return false;
        }
        // Only the value 1 forces an update; any other value means the update is optional.
        if (upgradeInfo.mustUpdate == 1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 更新监听器
     */
    public interface UpdateListener {
        void onShowCouldUpdateDialog(UpdateInfo updateInfo);

        void onShowMustUpdateDialog(UpdateInfo updateInfo);
    }
}
