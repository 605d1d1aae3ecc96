package com.garrorix.yiqihong.server;

/**
 * Logging out (utils/U getLogoutUrl, called by SettingFragment): the token's user loses the token,
 * so it no longer works.
 */
final class LoginEndpoints {

    static void register(StandInServer server) {
        server.route("/ums/v1/yqhuser_info/logout", LoginEndpoints::logout);
    }

    static Object logout(Call call) {
        User user = call.requireUser();
        synchronized (call.store) {
            user.token = null;
        }
        return Reply.ok("已退出登录", null);
    }
}
