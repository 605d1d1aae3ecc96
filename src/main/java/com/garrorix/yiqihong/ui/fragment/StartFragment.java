/*
 * Splash-style start screen that gates entry to MainActivity. On view creation it requests a set
 * of permissions, and the permission callback checks whether GPS is on, either continuing or
 * showing a blocking dialog that offers the location settings screen. Every branch ends in init(),
 * which after a 1000 ms delay opens MainActivity and closes this screen. If the user is logged in,
 * the delay starts only once the user-info request answers. refreshUiAction chooses the API host
 * from downloadUrl, which only getCurrentInfo fills from a server reply, and then runs the
 * permission check again.
 */
package com.garrorix.yiqihong.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.util.Log;

import com.ninetripods.aopermission.permissionlib.interf.PermissionResultListener;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.im.ImManager;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.ui.base.LBNormalFragment;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.NetUtil;
import com.garrorix.yiqihong.utils.PermissionRequest;
import com.garrorix.yiqihong.utils.U;
import com.garrorix.yiqihong.wxapi.WXEntryActivity;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StartFragment extends LBNormalFragment {

    /**
     * Request code passed with the location-settings intent; public and static so code outside
     * this fragment can match it when the result comes back.
     */
    public static int openGpsCode = 12;
    /**
     * Stays null until getCurrentInfo parses a successful reply, so refreshUiAction picks the
     * non-test host by default.
     */
    String downloadUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(Bundle savedInstanceState) {
        super.onInitView(savedInstanceState);
        // Shares this fragment's page tag with WXEntryActivity before any request is made under
        // it.
        WXEntryActivity.pgTag = myPGTag;
        checkPerMission();
    }

    private void checkPerMission() {
        // The whole set is passed in one request with request code 1.
        String[] mRequestPermission = new String[]{
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_SETTINGS
        };
        // Only finish() drives the next step; the success and error callbacks are empty, so the
        // lists of granted or refused permissions are not consulted.
        PermissionRequest.requestPerMission(mContext, mRequestPermission, 1, new PermissionResultListener() {
            @Override
            public void finish() {
                openGPSSettings(mActivity);
            }

            @Override
            public void sucess(List<String> successList, int requestCode) {

            }

            @Override
            public void error(List<String> failList, int requestCode) {

            }
        });
    }

    /**
     * Each path navigates the same way after 1000 ms; what differs is whether the user-info
     * request runs first and whether the IM token is fetched.
     */
    final void init() {
        // Without a network, login is skipped entirely, since the user-info request could not
        // complete.
        if (!NetUtil.hasNetWork()) {
            //跳到主页面
            MyApp.getInstance().runOnMainUi(new Runnable() {
                @Override
                public void run() {
                    disNextActivity(MainActivity.class, "", "");
                    back();
                }
            }, 1000);
            return;
        }

        // For a logged-in user, navigation waits for getUserInfo to answer; success, unsuccessful
        // and error replies all still lead to MainActivity.
        if (MyApp.getInstance().loginManager.hasLogin()) {
            MyApp.getInstance().loginManager.getUserInfo(myPGTag, new LoginManager.LoginListener() {
                @Override
                public void onPhoneLoginSuccess() {
                    // do nothing
                }

                @Override
                public void onGetUserSuccess() {
                    //跳到主页面
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            disNextActivity(MainActivity.class, "", "");
                            back();
                        }
                    }, 1000);
                    // The IM token is fetched only when a local user record exists after the
                    // refresh.
                    if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                        ImManager.getInstance().getImToken();
                    }
                }

                @Override
                public void onUnSuccess(String msg) {
                    //登录失败
                    //跳到主页面
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            disNextActivity(MainActivity.class, "", "");
                            back();
                        }
                    }, 1000);

                }

                @Override
                public void onError(String e) {
                    //跳到主页面
                    MyApp.getInstance().runOnMainUi(new Runnable() {
                        @Override
                        public void run() {
                            disNextActivity(MainActivity.class, "", "");
                            back();
                        }
                    }, 1000);

                }
            });
        } else {
            //跳到主页面
            MyApp.getInstance().runOnMainUi(new Runnable() {
                @Override
                public void run() {
                    disNextActivity(MainActivity.class, "", "");
                    back();
                }
            }, 1000);
        }

    }

    /**
     * 判断GPS是否使能
     */
    private boolean checkGPSIsOpen(Context mActivity) {
        // Takes a Context, so the Activity passed in from openGPSSettings works here.
        LocationManager locationManager = (LocationManager) mActivity.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off, which leads to the settings dialog.
        if (locationManager == null) {
            return false;
        }
        boolean isOpen = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return isOpen;
    }

    /**
     * 跳转GPS设置
     */
    final void openGPSSettings(final Activity mActivity) {
        // Any exception while checking GPS or building the dialog falls through to init(), so
        // startup still proceeds.
        try {
            if (checkGPSIsOpen(mActivity)) {
                init();
            } else {
                // Built from getActivity() while the button starts settings from the mActivity
                // argument; both refer to the host activity when called from checkPerMission.
                AlertDialog dia = new AlertDialog.Builder(getActivity()).setTitle("温馨提示").setMessage("该应用需要使用您的GPS，以便提供给您所需要的红包").
                        setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                //跳转GPS设置界面
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                // Launched through the activity rather than the fragment, so the
                                // result arrives at the host activity under openGpsCode.
                                mActivity.startActivityForResult(intent, openGpsCode);

                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showToast("GPS未打开");
                                // Declining still continues startup; only a toast reports that GPS
                                // stays off.
                                init();
                            }
                        }).create();
                // Both flags stop the user from dismissing the dialog without pressing a button,
                // since dismissing that way would leave init() uncalled and the screen stuck.
                dia.setCanceledOnTouchOutside(false);
                dia.setCancelable(false);
                dia.show();
            }
        } catch (Exception e) {
            init();
        }
    }

    @Override
    protected void onPgFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onPgFragmentResult(requestCode, resultCode, data);
        // Calls init() whatever the request or result code, so coming back from settings continues
        // even if GPS is still off.
        init();

    }


    @Override
    protected int getLayoutResource() {
        return R.layout.fm_start;
    }


    @Override
    protected String initTitle() {
        return null;
    }

    @Override
    protected JSONObject getJsonParams() {
        return null;
    }

    @Override
    protected String getUrl() {
        return null;
    }

    @Override
    protected int getRequestType() {
        return 0;
    }

    @Override
    protected Map<String, String> getParams() {
        return null;
    }

    @Override
    protected void refreshUiAction() {
        super.refreshUiAction();
        Log.e("Main", "currentInfo" + downloadUrl);
        // Only the exact value "TEST" selects the test host; null, empty or any other value
        // selects the production host.
        if (EmptyUtils.isNotEmpty(downloadUrl) && downloadUrl.equals("TEST")) {
            U.HOST_PGROUTER = "https://test.api-host.example/ums";
        } else {
            U.HOST_PGROUTER = "https://api-host.example/ums";
        }
        Log.e("Main", "HOST_PGROUTER" + U.HOST_PGROUTER);
        // The permission request, and with it the GPS check and init(), runs again after the host
        // is set.
        checkPerMission();
    }

    private void getCurrentInfo() {
        JSONObject data = new JSONObject();
        try {
            // A JSONException on put is only printed, and the request is still sent.
            data.put("type", "appSysInfo_android");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.queryCurrntInfo(), myPGTag, data, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String result) {
                try {
                    JSONObject outer = new JSONObject(result);
                    // A reply without a data key throws JSONException here, which is caught, so
                    // sendUpdateUiMsg is skipped in that case.
                    if (EmptyUtils.isNotEmpty(outer.getString("data"))) {
                        downloadUrl = outer.getJSONObject("data").getString("downloadUrl");
                        sendUpdateUiMsg();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String error) {
                // Error and unsuccessful replies still trigger the UI update, leaving downloadUrl
                // unchanged.
                sendUpdateUiMsg();
            }

            @Override
            public void onPgUnSuccess(String unSuccess) {
                sendUpdateUiMsg();
            }
        });
    }

    @Override
    protected void onFailure(String error) {

    }

    @Override
    protected void onSuccess(String result) {

    }
}
