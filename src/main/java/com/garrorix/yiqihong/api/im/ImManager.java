/*
 * Connects the app to the RongIM chat service and supplies it with user names and avatars.
 * getImToken posts to the server for a token, stores the returned "data" string on the locally
 * saved user, persists that user and then calls connectIm. On a successful connection, connectIm
 * registers a user-info provider and sets the current user from the local profile. The provider
 * returns null at once and calls getUserInfoById, which fetches the profile from the server and
 * later pushes it into RongIM's cache. convers opens a private chat once the client exists.
 */
package com.garrorix.yiqihong.api.im;

import android.content.Context;
import android.net.Uri;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.http.HttpTools;
import com.garrorix.yiqihong.api.http.YQHStringCallBack;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.app.AppConst;
import com.garrorix.yiqihong.bean.person.PersonItem;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.utils.U;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ImManager {
    /**
     * Shared instance, created lazily by the first getInstance call and reused after that.
     */
    private static ImManager mImManager;

    public static ImManager getInstance() {
        if (mImManager == null) {
            mImManager = new ImManager();
        }
        return mImManager;
    }


    public void connectIm(String token) {
        PGLog.e("融云token => " + token);
        // A bad token or a connection error is only logged; neither callback retries or asks for a
        // new token.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                PGLog.e("ImManager", "连接fail—————>");
            }

            @Override
            public void onSuccess(String userid) {
                PGLog.e("ImManager", "连接成功—————>" + userid);
                YQHUser myUserFromLocal = MyApp.getInstance().loginManager.getMyUserFromLocal();
                // With no locally saved user, the connection stays up but no provider or
                // current-user info is registered.
                if (myUserFromLocal != null) {
                    RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                        @Override
                        public UserInfo getUserInfo(String s) {
                            getUserInfoById(s);
                            return null;
                        }
                    }, true);
                    // The numeric id becomes the RongIM user id string, and a null headImg gives a
                    // null portrait rather than passing null to Uri.parse.
                    UserInfo userInfo = new UserInfo(String.valueOf(myUserFromLocal.id), myUserFromLocal.nickName, myUserFromLocal.headImg == null ? null : Uri.parse(myUserFromLocal.headImg));
                    RongIM.getInstance().setCurrentUserInfo(userInfo);
                    // With this off, messages carry no sender profile, so the names peers see come
                    // only from the provider and cache above.
                    RongIM.getInstance().setMessageAttachedUserInfo(false);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                PGLog.e("ImManager", "连接error—————>" + errorCode);
            }
        });
    }


    /**
     * Posts {"userId": userId} to the personal-center endpoint, then parses the response's "data"
     * field with fastjson into a PersonItem. The result is pushed into RongIM's cache under the
     * same id.
     */
    public void getUserInfoById(final String userId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("userId", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpTools.sendJsonRequest(U.personalCenterUser(), null, AppConst.RequestWay.isPostJson, jsonObject, new YQHStringCallBack() {
            // Both failure callbacks are empty, so a failed lookup leaves the cache as it was and
            // nothing retries.
            @Override
            public void onPgError(String pgErrMsg) {

            }

            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A response without "data" throws JSONException here; it is caught below and
                    // the cache is not refreshed.
                    String data = jsonObject.getString("data");
                    PersonItem person = com.alibaba.fastjson.JSONObject.parseObject(data, PersonItem.class);
                    Uri uri = person.headImg == null ? null : Uri.parse(person.headImg);
                    UserInfo userInfo = new UserInfo(String.valueOf(userId), person.nickName, uri);
                    RongIM.getInstance().refreshUserInfoCache(userInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgUnSuccess(String SuccessNo) {

            }
        });
    }

    /**
     * Posts with no body. A successful reply's "data" string is treated as the connection token.
     */
    public void getImToken() {
        HttpTools.sendJsonRequest(U.getImToken(), null, AppConst.RequestWay.isPostJson, null, new YQHStringCallBack() {
            @Override
            public void onPgSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    YQHUser myUserFromLocal = MyApp.getInstance().loginManager.getMyUserFromLocal();
                    if (myUserFromLocal != null) {
                        // The token is saved with the user before connecting, so the stored
                        // profile holds the latest token even if the connection fails.
                        myUserFromLocal.rongyunId = jsonObject.getString("data");
                        LoginManager.saveMyPGUser2Sh(myUserFromLocal);
                    }
                    // Without a locally saved user the token is dropped and no connection is
                    // attempted.
                    if (myUserFromLocal != null && myUserFromLocal.rongyunId != null) {
                        connectIm(myUserFromLocal.rongyunId);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPgError(String pgErrMsg) {
            }

            @Override
            public void onPgUnSuccess(String SuccessNo) {

            }
        });
    }

    /**
     * risId is the target's RongIM id and name is the chat title. The call is skipped when
     * RongIM.getInstance() returns null.
     */
    public void convers(Context context, String risId, String name) {
        if (RongIM.getInstance() != null) {
            RongIM.getInstance().startPrivateChat(context, risId, name);
        }
    }
}
