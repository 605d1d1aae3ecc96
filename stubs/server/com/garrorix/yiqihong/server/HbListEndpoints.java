package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

/**
 * Lists of red packets (Store.packets()) for the "my packets" screens (utils/U getMyCollect,
 * getMyReceive, getMyPublish, getRedPacketInfo), who got a packet (getOpenUserInfo) and the friend-circle and city lists
 * (getShare2WechatHBUrl, getShare2CityHBUrl): collected by the user, a share of it taken by the
 * user, sent by the user, shared on (its share count above 0), out for a whole city or wider.
 */
final class HbListEndpoints {

    private HbListEndpoints() {
    }

    static void register(StandInServer server) {
        server.route("/ums/v1/redCollect/getMyRedCollect", c -> mine(c, (p, u) -> p.collectedBy.contains(u.userId)));
        server.route("/ums/v1/redpack/getMyReceive", c -> mine(c, (p, u) -> p.shareOf(u) != null));
        server.route("/ums/v1/redpack/getMyPublish", c -> mine(c, (p, u) -> p.sender == u));
        server.route("/ums/v1/redpack/viewRedpack", HbListEndpoints::view);
        server.route("/ums/v1/redpack/getOpenUserInfo", HbListEndpoints::getters);
        server.route("/ums/v1/redpocket/friendCircleShare", c -> oldList(c, p -> p.shareCount > 0));
        server.route("/ums/v1/redpocket/cityRedpocketList",
                c -> oldList(c, p -> !"RADIUS".equals(p.scope) && !"DISTRICT".equals(p.scope)));
    }

    /** A packet as the viewer sees it; a lucky draw's packet with its draw. */
    static Object view(Call call) {
        Map<String, Object> drawPacket = LuckyEndpoints.get().packetItem(call.param("redpackId"), call.user());
        return drawPacket != null ? drawPacket : PacketEndpoints.packet(call).toItem(call.user());
    }

    /** The user's packets of the kind, newest first, a page ("page", "limit") as data.list. */
    static Object mine(Call call, BiPredicate<Packet, User> kind) {
        User user = call.requireUser();
        List<Object> items = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            if (kind.test(packets.get(i), user)) {
                items.add(packets.get(i).toItem(user));
            }
        }
        return page(call, items);
    }

    /** Who took shares of the packet, in order (OpenRedUserBean), a page as data.list. */
    static Object getters(Call call) {
        Packet packet = PacketEndpoints.packet(call);
        List<Object> items = new ArrayList<>();
        synchronized (packet) {
            for (Packet.Share share : packet.shares) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("userId", Integer.valueOf(share.user.userId));
                row.put("nickName", share.user.nickName);
                row.put("headImg", share.user.headImg);
                row.put("redpackAmount", share.amount);
                row.put("openTime", share.time);
                items.add(row);
            }
        }
        return page(call, items);
    }

    /** The page asked for ("page" from 1, "limit" rows) as data.list, with hasNextPage. */
    private static Map<String, Object> page(Call call, List<Object> items) {
        int page = number(call.param("page"), 1);
        int limit = number(call.param("limit"), 10);
        int from = Math.min(items.size(), (page - 1) * limit);
        int to = Math.min(items.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(items.subList(from, to)));
        data.put("hasNextPage", to < items.size());
        return data;
    }

    /** Paid packets of the kind, newest first, in the older shape, 10 a page ("pageNumber"). */
    static Object oldList(Call call, java.util.function.Predicate<Packet> kind) {
        List<Object> items = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            if (packets.get(i).paid && kind.test(packets.get(i))) {
                items.add(packets.get(i).toHBItem());
            }
        }
        int page = number(call.param("pageNumber"), 1);
        int from = Math.min(items.size(), (page - 1) * 10);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataArray", new ArrayList<>(items.subList(from, Math.min(items.size(), from + 10))));
        data.put("currentPage", page);
        data.put("totalCount", items.size());
        data.put("totalPage", (items.size() + 9) / 10);
        return data;
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Math.max(1, new BigDecimal(text.trim()).intValue());
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
