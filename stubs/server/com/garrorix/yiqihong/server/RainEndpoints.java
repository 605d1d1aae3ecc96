package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The red rain (utils/U, activity routes; the rains are Store.rains(), getLately is
 * HomeEndpoints'): a packet caught in a rain that is on (grabRedpack, at most the rain's
 * redpackNum in all, each an even share of its amount) goes to the catcher's warehouse
 * (getRedpackWarehouse: the packets not opened yet); opening one (openRedpack) puts its amount in
 * the wallet. getRankingList ranks the catchers of a rain by what they caught. A caught packet is
 * a red packet of the store too (type RAIN, sent by the rain's host, not out on the map), whose
 * one share is the catcher's once opened, so its page (the packet endpoints) shows it and keeps
 * its likes, collects and comments.
 */
public final class RainEndpoints {
    private static RainEndpoints current;

    /** A packet caught in a rain, kept in the catcher's warehouse until opened. */
    public static final class Caught {
        public final RedRain rain;
        public final User user;
        public final Packet packet;
        public final long time = System.currentTimeMillis();
        public boolean opened;

        Caught(RedRain rain, User user, Packet packet) {
            this.rain = rain;
            this.user = user;
            this.packet = packet;
        }
    }

    private final List<Caught> caught = new ArrayList<>();

    static void register(StandInServer server) {
        RainEndpoints rain = new RainEndpoints();
        current = rain;
        server.route("/ums/v1/activity/grabRedpack", rain::grab);
        server.route("/ums/v1/activity/getRankingList", rain::ranking);
        server.route("/ums/v1/activity/getRedpackWarehouse", rain::warehouse);
        server.route("/ums/v1/activity/openRedpack", rain::open);
    }

    /** The rain catches of the running server. */
    public static RainEndpoints get() {
        StandInServer.store();
        return current;
    }

    /** The packets the user caught, in order. */
    public synchronized List<Caught> caughtBy(User user) {
        List<Caught> mine = new ArrayList<>();
        for (Caught c : caught) {
            if (c.user == user) {
                mine.add(c);
            }
        }
        return mine;
    }

    private static RedRain rain(Call call) {
        String id = call.required("activityId", "活动不存在");
        for (RedRain rain : call.store.rains()) {
            if (String.valueOf(rain.id).equals(id)) {
                return rain;
            }
        }
        throw new Refusal("活动不存在");
    }

    /** A packet caught now: refused before the start, after the end or once all are caught. */
    synchronized Object grab(Call call) {
        User user = call.requireUser();
        RedRain rain = rain(call);
        long now = System.currentTimeMillis();
        if (now < rain.startTime) {
            throw new Refusal("红包雨还未开始");
        }
        if (rain.isFinished(now)) {
            throw new Refusal("红包雨已结束");
        }
        if (rain.receiveNum >= rain.redpackNum) {
            throw new Refusal("红包已被抢完");
        }
        rain.receiveNum++;
        Packet packet = new Packet(rain.host);
        packet.type = "RAIN";
        packet.title = rain.title;
        packet.amount = rain.amount.divide(BigDecimal.valueOf(rain.redpackNum), 2, RoundingMode.DOWN);
        packet.num = 1;
        call.store.packets().add(packet);
        Caught c = new Caught(rain, user, packet);
        caught.add(c);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", c.packet.id);
        data.put("receiveNum", rain.receiveNum);
        return data;
    }

    /** The catchers of the rain, most caught first, as HongBaoRankBean. */
    synchronized Object ranking(Call call) {
        RedRain rain = rain(call);
        Map<User, Map<String, Object>> rows = new LinkedHashMap<>();
        for (Caught c : caught) {
            if (c.rain == rain) {
                Map<String, Object> row = rows.get(c.user);
                if (row == null) {
                    row = new LinkedHashMap<>();
                    row.put("userId", Integer.valueOf(c.user.userId));
                    row.put("nickName", c.user.nickName);
                    row.put("headImg", c.user.headImg);
                    row.put("redpackAmount", BigDecimal.ZERO);
                    rows.put(c.user, row);
                }
                row.put("redpackAmount", ((BigDecimal) row.get("redpackAmount")).add(c.packet.amount));
                row.put("openTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(c.time)));
            }
        }
        List<Map<String, Object>> list = new ArrayList<>(rows.values());
        list.sort((a, b) -> ((BigDecimal) b.get("redpackAmount")).compareTo((BigDecimal) a.get("redpackAmount")));
        return list;
    }

    /** The ids of the user's caught packets not opened yet. */
    synchronized Object warehouse(Call call) {
        User user = call.requireUser();
        List<Integer> ids = new ArrayList<>();
        for (Caught c : caught) {
            if (c.user == user && !c.opened) {
                ids.add(c.packet.id);
            }
        }
        return ids;
    }

    /** Opens a packet of the user's warehouse into the wallet; the packet as HBItemEmpty, with the share. */
    synchronized Object open(Call call) {
        User user = call.requireUser();
        String id = call.required("redpackId", "红包不存在");
        for (Caught c : caught) {
            if (c.user == user && String.valueOf(c.packet.id).equals(id)) {
                if (c.opened) {
                    throw new Refusal("红包已打开");
                }
                c.opened = true;
                synchronized (c.packet) {
                    c.packet.shares.add(new Packet.Share(user, c.packet.amount));
                }
                WalletEndpoints.credit(call.store, user, "RECEIVE", c.packet.amount, "红包雨：" + c.rain.title);
                return c.packet.toItem(user);
            }
        }
        throw new Refusal("红包不存在");
    }
}
