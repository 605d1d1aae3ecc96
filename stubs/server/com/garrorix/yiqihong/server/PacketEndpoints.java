package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.List;

/**
 * Red packets (Packet, kept in Store.packets()): the packets near a place for the home map
 * (utils/U: getHBList).
 */
final class PacketEndpoints {

    static void register(StandInServer server) {
        server.route("/ums/v2/redpack/getList", PacketEndpoints::getList);
    }

    /**
     * The paid packets whose scope reaches the place sent, newest first, as the caller sees them;
     * a finished packet only for a user who got a share of it.
     */
    static Object getList(Call call) {
        String lat = call.param("latitude");
        String lng = call.param("longitude");
        if (lat == null || lng == null) {
            throw new Refusal("获取当前位置信息失败");
        }
        double latitude = Double.parseDouble(lat);
        double longitude = Double.parseDouble(lng);
        User viewer = call.user();
        List<Object> items = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            Packet packet = packets.get(i);
            if (packet.paid && packet.isSeenFrom(latitude, longitude)
                    && (!packet.isFinished() || packet.shareOf(viewer) != null)) {
                items.add(packet.toItem(viewer));
            }
        }
        return items;
    }
}
