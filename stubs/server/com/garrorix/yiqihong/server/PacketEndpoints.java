package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Red packets (Packet, kept in Store.packets()): the packets near a place for the home map
 * (utils/U getHBList), sending one (publishHB) or a lucky-draw one with its goods (publishLuckyHb),
 * and the sender's own packets as templates (getHBtemplate, deleteHBtemplate).
 */
final class PacketEndpoints {
    /** Each share is at least this much (the send screen's count limit: amount / 0.05). */
    static final BigDecimal MIN_SHARE = new BigDecimal("0.05");

    private static String alipayKey;

    static void register(StandInServer server) {
        server.route("/ums/v2/redpack/getList", PacketEndpoints::getList);
        server.route("/ums/v1/redpack/publish", PacketEndpoints::publish);
        server.route("/ums/v1/redpack/publishDraw", PacketEndpoints::publishDraw);
        server.route("/ums/v1/redpocket/query_template", PacketEndpoints::queryTemplate);
        server.route("/ums/v1/redpocket/delete_template", PacketEndpoints::deleteTemplate);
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
        Packet packet = packetFrom(call, user);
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
            return Reply.ok("发布成功", String.valueOf(packet.id));
        }
        return "WECHAT".equals(payType) ? wechatOrder(packet) : alipayOrder(packet);
    }

    /**
     * A lucky-draw packet from SendLuckHbFragment's SendLuckyHongBaoData: a map packet with its
     * goods (salePrice, discountPrice, totalTurnNum), offered for WECHAT or ALI, kept unpaid with
     * the order for that payment as the answer.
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
        String payType = String.valueOf(call.param("payType"));
        if (!"WECHAT".equals(payType) && !"ALI".equals(payType)) {
            throw new Refusal("请选择支付方式");
        }
        packet.payType = payType;
        call.store.packets().add(packet);
        return "WECHAT".equals(payType) ? wechatOrder(packet) : alipayOrder(packet);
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
        order.put("sign", sha256(order.toString()));
        return order;
    }

    /** The Alipay order (AlipayInfoEntry), signed on the phone with the key the answer carries. */
    static synchronized Map<String, Object> alipayOrder(Packet packet) {
        if (alipayKey == null) {
            try {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                alipayKey = Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded());
            } catch (NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("app_id", "yqh-stand-in");
        order.put("app_private_key", alipayKey);
        order.put("out_trade_no", "ali" + packet.id + "_" + packet.createTime);
        order.put("subject", packet.title);
        order.put("total_fee", packet.amount);
        order.put("notify_url", "http://app.redpacket.example/ums/v1/pay/aliNotify");
        return order;
    }

    private static String sha256(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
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
