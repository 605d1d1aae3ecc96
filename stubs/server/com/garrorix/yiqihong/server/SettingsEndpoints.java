package com.garrorix.yiqihong.server;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Settings and account: checking the SMS code of the user's own phone, moving the user to a new
 * phone with its SMS code, and the app's latest release with its apk (utils/U: getBindPhoneUrl,
 * changeMobile, updateInfo).
 */
public final class SettingsEndpoints {
    static final String APK_PATH = "/ums/download/yiqihong.apk";
    /** The host the app reaches the back end by (utils/U.HOST_PGROUTER). */
    private static final String HOST = "http://app.redpacket.example";

    private static SettingsEndpoints current;

    /** The latest release, as published; null until one is. */
    private String version;
    private int mustUpdate;
    private byte[] apk;

    static void register(StandInServer server) {
        current = new SettingsEndpoints();
        server.route("/ums/v1/yqhuser_info/bandPhone", SettingsEndpoints::checkOwnPhone);
        server.route("/ums/v1/user/changeMobile", SettingsEndpoints::changeMobile);
        server.route("/ums/v1/common/getAppInfo", call -> current.appInfo(call));
        server.route(APK_PATH, call -> current.apk());
    }

    /** Publishes a release of the Android app: its version ("1.0.1"), 1 when it must be taken, and its apk. */
    public static void publishApp(String version, int mustUpdate, byte[] apk) {
        SettingsEndpoints s = current;
        synchronized (s) {
            s.version = version;
            s.mustUpdate = mustUpdate;
            s.apk = apk.clone();
        }
    }

    /** The code sent to the user's own phone is right; it stays usable for the step after. */
    static Object checkOwnPhone(Call call) {
        User user = call.requireUser();
        String phone = call.required("phone", "请输入手机号");
        if (!phone.equals(user.phone)) {
            throw new Refusal("手机号与账号不符");
        }
        String code = call.required("smsCode", "请输入验证码");
        String sent = call.store.smsCodeFor(phone);
        if (!code.equals(sent)) {
            throw new Refusal(sent == null ? "请先获取验证码" : "验证码错误");
        }
        return Reply.ok("验证成功", null);
    }

    /** The user's phone becomes the one the code was sent to. */
    static Object changeMobile(Call call) {
        User user = call.requireUser();
        String phone = call.required("mobile", "请输入手机号");
        UserEndpoints.checkCode(call, phone);
        synchronized (call.store) {
            User owner = call.store.userByPhone(phone);
            if (owner != null && owner != user) {
                throw new Refusal("该手机号已被其他账号绑定");
            }
            call.store.changePhone(user, phone);
            call.store.useSmsCode(phone);
        }
        return Reply.ok("更改成功", null);
    }

    private synchronized Object appInfo(Call call) {
        if (!"appSysInfo_android".equals(call.param("type")) || version == null) {
            return null;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("type", "appSysInfo_android");
        data.put("version", version);
        data.put("mustUpdate", mustUpdate);
        data.put("updateType", "downloadApp");
        data.put("downloadUrl", HOST + APK_PATH);
        data.put("downloadAppUrl", HOST + APK_PATH);
        data.put("downloadAppSize", String.valueOf(apk.length));
        data.put("alertTitle", "发现新版本 V" + version);
        data.put("alertMessage", "新版本 " + version + " 已发布，是否更新？");
        return data;
    }

    /** The apk bytes themselves (no envelope). */
    private synchronized Object apk() {
        if (apk == null) {
            throw new Refusal("404", "文件不存在");
        }
        return apk.clone();
    }
}
