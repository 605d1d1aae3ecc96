package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Invited users ("babies", utils/U getBabyCountUrl, getMySonListUrl, getMyGrandSonListUrl) and the
 * recommend code check (getCheckRecommendCodeUrl), which binds the recommender. A user invited by
 * another is that user's son; the sons of the sons are the grandsons. The recommend code is
 * User.bindingCode, given bare or as the invite QR code's link (…?bindingCode=CODE).
 */
public final class BabyEndpoints {
    /** Who invited each user: invited user id to inviter id. */
    private static final Map<String, String> INVITER = new HashMap<>();

    private BabyEndpoints() {
    }

    static void register(StandInServer server) {
        synchronized (INVITER) {
            INVITER.clear();
        }
        server.route("/ums/v2/three_level_distribution/countBaby", BabyEndpoints::countBaby);
        server.route("/ums/v2/three_level_distribution/getSonInfo", call -> page(sons(call.store, call.requireUser())));
        server.route("/ums/v2/three_level_distribution/getGrandSonInfo", call -> page(grandSons(call.store, call.requireUser())));
        server.route("/ums/v2/recommend_info/check", BabyEndpoints::check);
    }

    /** The invited user joins the inviter's babies, as when it signed up with the inviter's code. */
    public static void invite(User inviter, User invited) {
        synchronized (INVITER) {
            INVITER.put(invited.userId, inviter.userId);
        }
    }

    static List<User> sons(Store store, User user) {
        List<User> sons = new ArrayList<>();
        synchronized (INVITER) {
            for (User other : store.users()) {
                if (user.userId.equals(INVITER.get(other.userId))) {
                    sons.add(other);
                }
            }
        }
        return sons;
    }

    static List<User> grandSons(Store store, User user) {
        List<User> grandSons = new ArrayList<>();
        for (User son : sons(store, user)) {
            grandSons.addAll(sons(store, son));
        }
        return grandSons;
    }

    static Object countBaby(Call call) {
        User user = call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("sonCount", sons(call.store, user).size());
        data.put("grandSonCount", grandSons(call.store, user).size());
        return data;
    }

    /** The users as one page of the BabyEntry shape, with what the inviter may see of them. */
    private static Object page(List<User> users) {
        List<Object> rows = new ArrayList<>();
        for (User user : users) {
            rows.add(shown(user));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataArray", rows);
        data.put("totalCount", rows.size());
        data.put("currentPage", 1);
        data.put("totalPage", 1);
        return data;
    }

    /**
     * The owner of the recommend code, when it is another user's; a user with no recommender yet
     * is bound to it (the scan-to-bind on my babies sends only this request).
     */
    static Object check(Call call) {
        User user = call.requireUser();
        String code = call.required("recommendCode", "请输入推荐码");
        Matcher link = Pattern.compile("[?&]bindingCode=([^&#]+)").matcher(code);
        if (link.find()) {
            code = link.group(1);
        }
        for (User owner : call.store.users()) {
            if (code.equals(owner.bindingCode)) {
                if (owner == user) {
                    throw new Refusal("不能使用自己的推荐码");
                }
                synchronized (INVITER) {
                    INVITER.putIfAbsent(user.userId, owner.userId);
                }
                return shown(owner);
            }
        }
        throw new Refusal("推荐码不存在");
    }

    private static Map<String, Object> shown(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.userId);
        data.put("userId", user.userId);
        data.put("nickName", user.nickName);
        data.put("headImg", user.headImg);
        data.put("level", user.level);
        return data;
    }
}
