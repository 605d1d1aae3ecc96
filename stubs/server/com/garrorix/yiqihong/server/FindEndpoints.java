package com.garrorix.yiqihong.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The find feed (utils/U: getFindList): the paid red packets of every place, newest first, a page
 * at a time, read from Store.packets().
 */
final class FindEndpoints {

    static void register(StandInServer server) {
        server.route("/ums/v1/redpack/getFindList", FindEndpoints::getFindList);
    }

    /** {"list": [...], "hasNextPage"}: page (1-based) of limit packets, as the caller sees them. */
    static Object getFindList(Call call) {
        int page = Integer.parseInt(call.required("page", "缺少页码"));
        int limit = Integer.parseInt(call.required("limit", "缺少每页条数"));
        User viewer = call.user();
        List<Packet> paid = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            if (packets.get(i).paid) {
                paid.add(packets.get(i));
            }
        }
        List<Object> items = new ArrayList<>();
        int to = Math.min(paid.size(), page * limit);
        for (int i = Math.max(0, (page - 1) * limit); i < to; i++) {
            items.add(paid.get(i).toItem(viewer));
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", items);
        data.put("hasNextPage", to < paid.size() ? "YES" : "NO");
        return data;
    }
}
