package com.garrorix.yiqihong.server;

import java.math.BigDecimal;

/**
 * SMS codes, setting a password with a code (which registers a new phone), phone login and the
 * logged-in user's info (utils/U: getSmsCodeUrl, validateCode, resetPassword, getPhoneLoginUrl,
 * getUserInfo).
 */
final class UserEndpoints {

    static void register(StandInServer server) {
        server.route("/ums/v1/message/sendCode", UserEndpoints::sendCode);
        server.route("/ums/v1/message/validateCode", UserEndpoints::validateCode);
        server.route("/ums/v1/user/resetPassword", UserEndpoints::resetPassword);
        server.route("/ums/v1/user/login", UserEndpoints::login);
        server.route("/ums/v1/user/getUserInfo", UserEndpoints::getUserInfo);
    }

    /** The phone comes as "mobile" (login screens) or "phone" (change phone). */
    static Object sendCode(Call call) {
        String phone = call.param("mobile") != null ? call.param("mobile") : call.param("phone");
        if (phone == null || !phone.trim().matches("1\\d{10}")) {
            throw new Refusal("请输入正确的手机号");
        }
        call.store.sendSmsCode(phone.trim());
        return Reply.ok("验证码已发送", null);
    }

    static Object validateCode(Call call) {
        checkCode(call, call.required("mobile", "请输入手机号"));
        return Reply.ok("验证成功", null);
    }

    /** Sets the password of the phone the code was sent to; a phone without a user registers. */
    static Object resetPassword(Call call) {
        String phone = call.required("mobile", "请输入手机号");
        checkCode(call, phone);
        String password = call.required("password", "请输入密码");
        User user = call.store.userByPhone(phone);
        if (user == null) {
            call.store.addUser(phone, password, "用户" + phone.substring(phone.length() - 4), BigDecimal.ZERO);
        } else {
            user.password = password;
        }
        call.store.useSmsCode(phone);
        return Reply.ok("密码设置成功", null);
    }

    /** The user with a new token; the location sent is kept on the user. */
    static Object login(Call call) {
        String phone = call.required("mobile", "请输入手机号");
        String password = call.required("password", "请输入密码");
        User user = call.store.userByPhone(phone);
        if (user == null) {
            throw new Refusal("该手机号未注册");
        }
        if (!password.equals(user.password)) {
            throw new Refusal("密码错误");
        }
        if (call.param("longitude") != null && call.param("latitude") != null) {
            user.longitude = call.param("longitude");
            user.latitude = call.param("latitude");
        }
        call.store.newToken(user);
        return Reply.ok("登录成功", user.toData(true));
    }

    /** The token's user, without the token (the app keeps its own). */
    static Object getUserInfo(Call call) {
        return call.requireUser().toData(false);
    }

    static void checkCode(Call call, String phone) {
        String code = call.required("code", "请输入验证码");
        String sent = call.store.smsCodeFor(phone);
        if (sent == null) {
            throw new Refusal("请先获取验证码");
        }
        if (!sent.equals(code)) {
            throw new Refusal("验证码错误");
        }
    }
}
