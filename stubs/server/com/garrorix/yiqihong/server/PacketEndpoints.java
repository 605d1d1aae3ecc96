package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Red packets (Packet, kept in Store.packets()): the packets near a place for the home map
 * (utils/U getHBList), sending one (publishHB) or a lucky-draw one with its goods (publishLuckyHb),
 * the sender's own packets as templates (getHBtemplate, deleteHBtemplate), opening one from the
 * map (openRedPack: a share credited to the wallet, a coupon packet's coupon handed out), and its
 * detail page (the v1/redpocket and v1/comment routes of HongbaoDetail2Fragment: open, getters,
 * likes, collects, reads, shares, comments and their likes). A comment, a reply, a like or a
 * collect tells the one it is about in their messages (tell). A lucky-draw packet, once paid, is
 * a draw of LuckyEndpoints too. A report on another user's packet (report_redpack) is kept in
 * Store.reports().
 */
public final class PacketEndpoints {
    /** Each share is at least this much (the send screen's count limit: amount / 0.05). */
    static final BigDecimal MIN_SHARE = new BigDecimal("0.05");

    /** A user's report on a packet, numbered from 1. */
    public static final class Report {
        public final long id;
        public final User user;
        public final Packet packet;
        public final String content;

        Report(long id, User user, Packet packet, String content) {
            this.id = id;
            this.user = user;
            this.packet = packet;
            this.content = content;
        }
    }

    static void register(StandInServer server) {
        server.route("/ums/v2/redpack/getList", PacketEndpoints::getList);
        server.route("/ums/v1/redpack/publish", PacketEndpoints::publish);
        server.route("/ums/v1/redpack/publishDraw", PacketEndpoints::publishDraw);
        server.route("/ums/v1/redpocket/query_template", PacketEndpoints::queryTemplate);
        server.route("/ums/v1/redpocket/delete_template", PacketEndpoints::deleteTemplate);
        server.route("/ums/v1/redpack/openRedpack", PacketEndpoints::openRedpack);
        server.route("/ums/v1/redpocket/open_redpack", PacketEndpoints::openOnDetail);
        server.route("/ums/v1/redpocket/openred_userInfo", PacketEndpoints::getters);
        server.route("/ums/v1/redpocket/checkclick_like", c -> state(c, packet(c).likedBy));
        server.route("/ums/v1/redpocket/click_like", c -> {
            Packet p = packet(c);
            like(c.requireUser(), p, "like".equals(c.param("likeType")));
            return state(c, p.likedBy);
        });
        server.route("/ums/v1/redpocket/isRedPocketCollect", c -> state(c, packet(c).collectedBy));
        server.route("/ums/v1/redpocket/redPacketCollect", c -> {
            Packet p = packet(c);
            return toggle(c, p.collectedBy, "type", "collection", p, p.sender, "COLLECT_RED", "收藏了你的红包");
        });
        server.route("/ums/v1/redpocket/addReadCount", c -> ++packet(c).browseCount);
        server.route("/ums/v1/redpocket/addShareCount", c -> ++packet(c).shareCount);
        server.route("/ums/v1/redpack/addExtendNum", c -> "SHARE".equals(c.param("type")) ? ++packet(c).shareCount : ++packet(c).browseCount);
        server.route("/ums/v1/comment/find_redpocketcomment", PacketEndpoints::comments);
        server.route("/ums/v1/comment/add_comment", PacketEndpoints::addComment);
        server.route("/ums/v1/comment/checkCommentLike", PacketEndpoints::likedComments);
        server.route("/ums/v1/comment/saveCommentLike", PacketEndpoints::likeComment);
        server.route("/ums/v1/redpocket/report_redpack", PacketEndpoints::report);
    }

    /**
     * Keeps the user's report on another user's packet. The page reads the answer as RequestLong:
     * code 100 and the report's id as data.
     */
    static Object report(Call call) {
        User user = call.requireUser();
        Packet packet = packet(call);
        String content = call.required("content", "请填写举报原因");
        if (packet.sender == user) {
            throw new Refusal("不能举报自己的红包");
        }
        List<Report> reports = call.store.reports();
        Report report;
        synchronized (reports) {
            report = new Report(reports.size() + 1, user, packet, content);
            reports.add(report);
        }
        return Reply.ok("100", "投诉成功", report.id);
    }

    /** The packet of the redPocketId (or redpackId) sent. */
    static Packet packet(Call call) {
        String id = call.param("redPocketId") != null ? call.param("redPocketId") : call.param("redpackId");
        for (Packet packet : call.store.packets()) {
            if (String.valueOf(packet.id).equals(id == null ? null : id.trim())) {
                return packet;
            }
        }
        throw new Refusal("红包不存在");
    }

    /**
     * Opening from the map (OpenRedPacketBean): errorCode 0 with the share in the wallet, 2 when
     * the user already has a share, 1 with the reason otherwise.
     */
    static Object openRedpack(Call call) {
        User user = call.requireUser();
        Packet packet = packet(call);
        Map<String, Object> data = new LinkedHashMap<>();
        if (packet.shareOf(user) != null) {
            data.put("errorCode", 2);
            data.put("errorMsg", "您已经领取过该红包");
            return Reply.ok("您已经领取过该红包", data);
        }
        try {
            Packet.Share share = take(call, packet, user);
            data.put("errorCode", 0);
            data.put("errorMsg", "");
            data.put("amount", share.amount.setScale(2, RoundingMode.HALF_UP));
        } catch (Refusal refusal) {
            data.put("errorCode", 1);
            data.put("errorMsg", refusal.getMessage());
            data.put("needBuy", false);
        }
        return data;
    }

    /** A share of the packet for the user, credited to the wallet; a coupon packet's coupon too. */
    private static Packet.Share take(Call call, Packet packet, User user) {
        Packet.Share share = packet.grab(user);
        if (Packet.COUPON.equals(packet.type)) {
            try {
                CouponEndpoints.running().receive(packet.id, user, share.amount);
            } catch (Refusal refusal) {
                synchronized (packet) {
                    packet.shares.remove(share);
                }
                throw refusal;
            }
        }
        WalletEndpoints.credit(call.store, user, "RECEIVE", share.amount, "领取红包：" + packet.title);
        return share;
    }

    /** The detail page opens the packet: the user's share (taken now if not yet) as data. */
    static Object openOnDetail(Call call) {
        User user = call.requireUser();
        Packet packet = packet(call);
        Packet.Share share = packet.shareOf(user);
        if (share == null) {
            share = take(call, packet, user);
        }
        return share.amount.setScale(2, RoundingMode.HALF_UP);
    }

    /** Who took shares (OpenRedUserEntry), 20 a page. */
    static Object getters(Call call) {
        Packet packet = packet(call);
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (packet) {
            for (Packet.Share share : packet.shares) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("openUserId", share.user.userId);
                row.put("user_id", Integer.valueOf(share.user.userId));
                row.put("nickname", share.user.nickName);
                row.put("headimgurl", share.user.headImg);
                row.put("redpocketId", String.valueOf(packet.id));
                row.put("redpocketMoney", share.amount);
                row.put("redpocketTime", share.time);
                rows.add(row);
            }
        }
        return oldPage(call, rows, 20);
    }

    /** 1 when the user is in the set, 2 when not. */
    static Object state(Call call, java.util.Set<String> users) {
        User user = call.requireUser();
        synchronized (users) {
            return users.contains(user.userId) ? 1 : 2;
        }
    }

    /** Adds the user when the param says yes, takes the user out otherwise; answers state. A user who comes in tells "to" so (a message of the type). */
    private static Object toggle(Call call, java.util.Set<String> users, String param, String yes,
                                 Packet packet, User to, String type, String content) {
        mark(call.requireUser(), users, yes.equals(call.param(param)), packet, to, type, content);
        return state(call, users);
    }

    /** The user likes the packet, or takes the like back; false when it was so already. A new like tells its sender. */
    static boolean like(User user, Packet packet, boolean like) {
        return mark(user, packet.likedBy, like, packet, packet.sender, "LIKE_RED", "赞了你的红包");
    }

    /** Puts the user into the set or takes them out; false when so already. One who comes in tells "to" so. */
    private static boolean mark(User user, java.util.Set<String> users, boolean in, Packet packet, User to,
                                String type, String content) {
        boolean changed;
        synchronized (users) {
            changed = in ? users.add(user.userId) : users.remove(user.userId);
        }
        if (in && changed) {
            tell(to, type, user, content, packet);
        }
        return changed;
    }

    /** A message to the user about the packet, from the user who did something to it. */
    static void tell(User to, String type, User from, String content, Packet packet) {
        MessageEndpoints.current().send(to, type, from.nickName, content, packet.type, String.valueOf(packet.id), from);
    }

    /** A comment tells the packet's sender; a reply (repliedTo not null) tells the replied comment's author. */
    static void tellComment(Packet packet, User repliedTo, User from, String content) {
        if (repliedTo == null) {
            tell(packet.sender, "COMMENT", from, content, packet);
        } else {
            tell(repliedTo, "REPLY_COMMENT", from, content, packet);
        }
    }

    /** The packet's comments, newest first (RedCommentItemEntry), 10 a page. */
    static Object comments(Call call) {
        Packet packet = packet(call);
        User viewer = call.user();
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (packet) {
            for (int i = packet.comments.size() - 1; i >= 0; i--) {
                rows.add(commentRow(packet, packet.comments.get(i), viewer));
            }
        }
        return oldPage(call, rows, 10);
    }

    /** A comment on the packet, or a reply to one of its comments; an empty one is refused. */
    static Object addComment(Call call) {
        User user = call.requireUser();
        Packet packet = packet(call);
        String content = call.required("content", "评论内容不能为空");
        Packet.Comment superComment = null;
        Object superInfo = call.value("superCommentInfo");
        if (superInfo instanceof Map) {
            superComment = comment(call.store, String.valueOf(((Map<?, ?>) superInfo).get("commentId")));
        }
        Packet.Comment comment = new Packet.Comment(user, content, superComment);
        synchronized (packet) {
            packet.comments.add(comment);
        }
        tellComment(packet, superComment == null ? null : superComment.user, user, content);
        return Reply.ok("评论成功", commentRow(packet, comment, user));
    }

    /** Of the comment ids sent, those the user liked. */
    static Object likedComments(Call call) {
        User user = call.requireUser();
        List<String> liked = new ArrayList<>();
        Object ids = call.value("commentIds");
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Packet.Comment comment = comment(call.store, String.valueOf(id));
                if (comment.likedBy.contains(user.userId)) {
                    liked.add(String.valueOf(comment.id));
                }
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("likeUserId", user.userId);
        data.put("commentIds", liked);
        return data;
    }

    /** likeType like or unLike a comment; 1 when liked after, 2 when not. */
    static Object likeComment(Call call) {
        Packet.Comment comment = comment(call.store, call.param("commentId"));
        Packet packet = packetOf(call.store, comment);
        return toggle(call, comment.likedBy, "likeType", "like", packet, comment.user, "LIKE_COMMENT", "赞了你的评论");
    }

    private static Packet.Comment comment(Store store, String id) {
        for (Packet packet : store.packets()) {
            synchronized (packet) {
                for (Packet.Comment comment : packet.comments) {
                    if (String.valueOf(comment.id).equals(id == null ? null : id.trim())) {
                        return comment;
                    }
                }
            }
        }
        throw new Refusal("评论不存在");
    }

    /** The packet that has the comment. */
    private static Packet packetOf(Store store, Packet.Comment comment) {
        for (Packet packet : store.packets()) {
            synchronized (packet) {
                if (packet.comments.contains(comment)) {
                    return packet;
                }
            }
        }
        throw new Refusal("评论不存在");
    }

    private static Map<String, Object> commentRow(Packet packet, Packet.Comment comment, User viewer) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", comment.id);
        row.put("redpackId", packet.id);
        row.put("userId", Integer.valueOf(comment.user.userId));
        row.put("nickName", comment.user.nickName);
        row.put("headImg", comment.user.headImg);
        row.put("content", comment.content);
        row.put("createTime", String.valueOf(comment.createTime));
        row.put("likeNum", comment.likedBy.size());
        row.put("isCommentLike", viewer != null && comment.likedBy.contains(viewer.userId) ? "YES" : "NO");
        if (comment.superComment != null) {
            row.put("superNickName", comment.superComment.user.nickName);
            row.put("superContent", comment.superComment.content);
            row.put("superHeadImg", comment.superComment.user.headImg);
        }
        return row;
    }

    /** The page "pageNumber" (from 1) of the rows, as dataArray with its counts. */
    private static Map<String, Object> oldPage(Call call, List<Map<String, Object>> rows, int size) {
        int page = 1;
        try {
            page = Math.max(1, new BigDecimal(String.valueOf(call.param("pageNumber")).trim()).intValue());
        } catch (NumberFormatException e) {
            page = 1;
        }
        int from = Math.min(rows.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataArray", new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size))));
        data.put("currentPage", page);
        data.put("totalCount", rows.size());
        data.put("totalPage", (rows.size() + size - 1) / size);
        return data;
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

    /**
     * A map packet from the send screen's SendHongBaoData. Paid from the wallet (payType
     * BANLANCE) it is out at once and the balance drops by its amount; for WECHAT or ALI it is kept
     * unpaid and the answer is the order for that payment (billing: it stays unpaid here).
     */
    static Object publish(Call call) {
        User user = call.requireUser();
        return pay(call, user, packetFrom(call, user));
    }

    /** The packet paid from the wallet and out at once, or kept unpaid with the WECHAT or ALI order. */
    private static Object pay(Call call, User user, Packet packet) {
        String payType = String.valueOf(call.param("payType"));
        synchronized (call.store) {
            if ("BANLANCE".equals(payType)) {
                if (user.walletMoney.compareTo(packet.amount) < 0) {
                    throw new Refusal("余额不足");
                }
                user.walletMoney = user.walletMoney.subtract(packet.amount);
                packet.paid = true;
            } else if (!"WECHAT".equals(payType) && !"ALI".equals(payType)) {
                throw new Refusal("请选择支付方式");
            }
            packet.payType = payType;
            call.store.packets().add(packet);
        }
        if (packet.paid) {
            if (Packet.LUCKY_DRAW.equals(packet.type)) {
                LuckyEndpoints.get().addDraw(packet);
            }
            return Reply.ok("发布成功", String.valueOf(packet.id));
        }
        return "WECHAT".equals(payType) ? wechatOrder(packet) : alipayOrder(packet);
    }

    /**
     * A lucky-draw packet from SendLuckHbFragment's SendLuckyHongBaoData: a map packet with its
     * goods (salePrice, discountPrice, totalTurnNum), paid as a map packet is; paid, it is a draw.
     */
    static Object publishDraw(Call call) {
        User user = call.requireUser();
        Packet packet = packetFrom(call, user);
        packet.type = Packet.LUCKY_DRAW;
        try {
            packet.salePrice = new BigDecimal(call.required("salePrice", "商品原价不可低于1元"));
            packet.discountPrice = new BigDecimal(call.required("discountPrice", "请填写商品折扣价"));
            packet.totalTurnNum = Integer.parseInt(call.required("totalTurnNum", "抽奖件数最低为1件"));
        } catch (NumberFormatException e) {
            throw new Refusal("商品价格或件数有误");
        }
        if (packet.salePrice.compareTo(BigDecimal.ONE) < 0) {
            throw new Refusal("商品原价不可低于1元");
        }
        if (packet.totalTurnNum < 1) {
            throw new Refusal("抽奖件数最低为1件");
        }
        return pay(call, user, packet);
    }

    /** The packet the params describe; refused as the send screen itself would. */
    static Packet packetFrom(Call call, User user) {
        Packet packet = new Packet(user);
        packet.title = call.required("title", "请输入红包标题");
        packet.description = call.required("description", "请输入红包内容");
        packet.url = call.param("url") == null ? "" : call.param("url");
        String images = call.param("images");
        if (images != null && !images.trim().isEmpty()) {
            for (Object url : (List<?>) Json.parse(images)) {
                if (ImageEndpoints.image(String.valueOf(url)) == null) {
                    throw new Refusal("红包图片未上传");
                }
                packet.images.add(String.valueOf(url));
            }
        }
        try {
            packet.amount = new BigDecimal(call.required("amount", "红包总金额不可低于1元"));
            packet.num = Integer.parseInt(call.required("num", "请输入红包个数"));
        } catch (NumberFormatException e) {
            throw new Refusal("红包金额或个数有误");
        }
        if (packet.amount.compareTo(BigDecimal.ONE) < 0) {
            throw new Refusal("红包总金额不可低于1元");
        }
        if (packet.num < 1) {
            throw new Refusal("请输入红包个数");
        }
        if (packet.amount.divide(BigDecimal.valueOf(packet.num), 2, RoundingMode.DOWN).compareTo(MIN_SHARE) < 0) {
            throw new Refusal("单个红包金额不可低于" + MIN_SHARE + "元");
        }
        packet.address = call.required("address", "请选择发放范围");
        try {
            packet.latitude = Double.parseDouble(call.required("latitude", "请选择发放范围"));
            packet.longitude = Double.parseDouble(call.required("longitude", "请选择发放范围"));
        } catch (NumberFormatException e) {
            throw new Refusal("请选择发放范围");
        }
        packet.scope = call.param("scope") == null || call.param("scope").isEmpty() ? "RADIUS" : call.param("scope");
        packet.shopName = call.param("shopName") == null ? "" : call.param("shopName");
        return packet;
    }

    /** The WeChat app-pay order (WechatPayTools reads partnerid, prepayid, noncestr, timestamp, sign). */
    static Map<String, Object> wechatOrder(Packet packet) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("partnerid", "yqh-stand-in");
        order.put("prepayid", "wx" + packet.id + "_" + packet.createTime);
        order.put("package", "Sign=WXPay");
        order.put("noncestr", Long.toHexString(packet.createTime));
        order.put("timestamp", String.valueOf(packet.createTime / 1000));
        // WeChat's app-pay sign is an MD5 or HMAC-SHA256 over the fields sorted by name as
        // key=value pairs joined by "&", with the merchant API key added last. This stub only
        // hashes the map's toString, and its partnerid and prepayid come from no WeChat order, so
        // WeChat would not accept the payment.
        order.put("sign", Payments.sha256(order.toString()));
        return order;
    }

    /** The Alipay order (AlipayInfoEntry), signed on the phone with the key the answer carries. */
    static Map<String, Object> alipayOrder(Packet packet) {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("app_id", "yqh-stand-in");
        order.put("app_private_key", Payments.merchantKey());
        order.put("out_trade_no", "ali" + packet.id + "_" + packet.createTime);
        order.put("subject", packet.title);
        order.put("total_fee", packet.amount);
        order.put("notify_url", "http://app.redpacket.example/ums/v1/pay/aliNotify");
        return order;
    }

    /**
     * The caller's paid packets, newest first, as templates to send again (HBtemplateEntry of
     * HBUploadData), pageSize to a page.
     */
    static Object queryTemplate(Call call) {
        User user = call.requireUser();
        List<Packet> mine = new ArrayList<>();
        List<Packet> packets = call.store.packets();
        for (int i = packets.size() - 1; i >= 0; i--) {
            Packet packet = packets.get(i);
            if (packet.paid && !packet.templateDeleted && packet.sender.userId.equals(user.userId)) {
                mine.add(packet);
            }
        }
        int page = Math.max(1, intParam(call, "pageNumber", 1));
        int size = Math.max(1, intParam(call, "pageSize", 10));
        List<Object> dataArray = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
            dataArray.add(mine.get(i).toTemplate());
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalCount", mine.size());
        data.put("totalPage", (mine.size() + size - 1) / size);
        data.put("currentPage", page);
        data.put("dataArray", dataArray);
        return data;
    }

    /** Takes one of the caller's packets off the template list; the packet itself stays out. */
    static Object deleteTemplate(Call call) {
        User user = call.requireUser();
        String id = call.required("redpocketId", "请选择红包模板");
        for (Packet packet : call.store.packets()) {
            if (String.valueOf(packet.id).equals(id) && packet.sender.userId.equals(user.userId)) {
                packet.templateDeleted = true;
                return Reply.ok("删除成功", null);
            }
        }
        throw new Refusal("红包模板不存在");
    }

    private static int intParam(Call call, String name, int otherwise) {
        try {
            return call.param(name) == null ? otherwise : new BigDecimal(call.param(name)).intValue();
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
