package com.garrorix.yiqihong.server;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The new-user red packet (utils/U getRedInfo, asked by HomeFragment): the offer the operator set
 * (offerNewUserPacket: the packet a new user may send, its amount and count, how many packets a
 * user may get a day, and the page telling of it). A logged-in user who has sent no red packet
 * yet gets it as NewUserInfoBean (newRedAmount, newRedNum, dayReceivedNum: the shares the user
 * took today, dayLimitNum, remark: the page); anyone else, or with no offer set, gets null data.
 */
public final class DetailEndpoints {
    private static DetailEndpoints running;

    private Map<String, Object> offer;

    static void register(StandInServer server) {
        running = new DetailEndpoints();
        server.route("/ums/v1/redpack/getRedInfo", running::redInfo);
    }

    /** Sets the running server's new-user offer. */
    public static void offerNewUserPacket(int amount, int num, int dayLimit, String page) {
        StandInServer.store();
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("newRedAmount", amount);
        offer.put("newRedNum", num);
        offer.put("dayLimitNum", dayLimit);
        offer.put("remark", page);
        synchronized (running) {
            running.offer = offer;
        }
    }

    synchronized Object redInfo(Call call) {
        User user = call.requireUser();
        if (offer == null) {
            return null;
        }
        long today = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        int takenToday = 0;
        for (Packet packet : call.store.packets()) {
            if (packet.sender.userId.equals(user.userId)) {
                return null;
            }
            Packet.Share share = packet.shareOf(user);
            if (share != null && share.time >= today) {
                takenToday++;
            }
        }
        for (CouponEndpoints.Packet packet : CouponEndpoints.running().packets()) {
            if (packet.sender.userId.equals(user.userId)) {
                return null;
            }
        }
        Map<String, Object> data = new LinkedHashMap<>(offer);
        data.put("dayReceivedNum", takenToday);
        return data;
    }
}
