/*
 * Receives WeChat callback intents: handleIntent on the app's mWxApi parses each one and calls
 * onReq or onResp here, and the activity finishes when parsing fails or once the call is handled.
 * Login and share responses become a NotifyInfo broadcast through ListenerManager, tagged with the
 * static pgTag so the listening screen can pick out its own result; other response types send
 * nothing.
 */
package com.garrorix.yiqihong.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.bean.NotifyInfo;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * WeChat calls back here after a login or a share. The result goes out as a notification tagged
 * with pgTag, the tag of the screen that started the request: type 1 carries the login code, type
 * 4 the share result.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Static, so whichever screen set it last receives the next result.
     */
    public static PGTag pgTag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!MyApp.getInstance().mWxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent when this instance is reused.
        setIntent(intent);
        if (!MyApp.getInstance().mWxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests from WeChat are not handled; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        NotifyInfo notifyInfo = new NotifyInfo();
        // A null pgTag gives an empty tag.
        notifyInfo.tag = pgTag == null ? "" : pgTag.tag;
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // Only a successful login broadcasts; cancel and failure just show a toast, so
            // listeners hear nothing.
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyInfo.type = NotifyInfo.tell_AC_Weixin_Auth_Code;
                // The COMMAND_SENDAUTH check above is what makes this cast hold.
                notifyInfo.info = ((SendAuth.Resp) resp).code;
                ListenerManager.getInstance().sendBroadCast(notifyInfo);
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                Toast.makeText(this, "已取消微信授权", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "微信授权失败", Toast.LENGTH_SHORT).show();
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // A share result is broadcast in every outcome, with info saying which one.
            notifyInfo.type = NotifyInfo.tell_AC_Weixin_share;
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                notifyInfo.info = "分享成功";
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                notifyInfo.info = "分享取消";
            } else {
                notifyInfo.info = "分享失败";
            }
            ListenerManager.getInstance().sendBroadCast(notifyInfo);
        }
        finish();
    }
}
