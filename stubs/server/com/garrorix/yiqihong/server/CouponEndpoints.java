package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Coupon red packets (utils/U publishCoupon, getCouPonPublishList, getCouPonReceivedList,
 * getPublishCouPonDetail, getMyReceivedDetail, validateCoupon): a packet is published with its
 * coupon and paid from the wallet (YQHPAY) or left unpaid with a WeChat / Alipay order; each
 * receiver of a paid packet holds one coupon with its own code, which the publisher validates
 * once. The times are the app's milliseconds; a coupon is valid through its end day. A coupon
 * received tells its receiver in their messages (opening its detail).
 */
public final class CouponEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static CouponEndpoints running;

    private final List<Packet> packets = new ArrayList<>();
    private final List<Coupon> coupons = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** A coupon red packet as published. */
    public static final class Packet {
        public int id;
        public User sender;
        public String title, description, images, scope, address, payType, couponType, couponSpec, couponMobile;
        public int num;
        public BigDecimal amount, couponAmount;
        public long couponStartTime, couponEndTime, createTime;
        public List<String> couponAddressList;
        public boolean paid;
    }

    /** The coupon one receiver holds. */
    public static final class Coupon {
        public int id;
        public Packet packet;
        public User receiver;
        public String detailCode;
        public BigDecimal redpackAmount;
        public long openTime, usedTime;
        public User validator;
    }

    static void register(StandInServer server) {
        CouponEndpoints c = new CouponEndpoints();
        running = c;
        server.route("/ums/v1/redpack/publishCoupon", c::publish);
        server.route("/ums/v1/coupon/publishList", c::publishList);
        server.route("/ums/v1/coupon/receivedList", c::receivedList);
        server.route("/ums/v1/coupon/publishDetail", c::publishDetail);
        server.route("/ums/v1/coupon/receivedDetail", c::receivedDetail);
        server.route("/ums/v1/coupon/validateCoupon", c::validate);
    }

    /** The coupons of the running server. */
    public static CouponEndpoints running() {
        StandInServer.store();
        return running;
    }

    public synchronized List<Packet> packets() {
        return new ArrayList<>(packets);
    }

    /**
     * A paid packet the server holds, as if the sender had published it from the wallet: num
     * coupons worth couponAmount, usable at the store from today for 30 days.
     */
    public synchronized Packet hold(User sender, String title, String couponAmount, int num, String store) {
        Packet p = new Packet();
        p.id = packets.size() + 1;
        p.sender = sender;
        p.title = title;
        p.description = "到店出示券码使用";
        p.couponType = "优惠券";
        p.couponSpec = "元";
        p.couponMobile = sender.phone;
        p.scope = "CITY";
        p.address = store;
        p.images = "";
        p.payType = "YQHPAY";
        p.couponAmount = new BigDecimal(couponAmount);
        p.num = num;
        p.amount = BigDecimal.valueOf(num);
        p.createTime = System.currentTimeMillis();
        p.couponStartTime = p.createTime - p.createTime % DAY;
        p.couponEndTime = p.couponStartTime + 30 * DAY;
        p.couponAddressList = new ArrayList<>(List.of(store));
        p.paid = true;
        packets.add(p);
        return p;
    }

    /**
     * Hands the opener of a paid packet its coupon, with the share of the packet's money it got;
     * the red packet's open (another job's endpoint) calls this for a coupon packet.
     */
    public synchronized Coupon receive(int packetId, User user, BigDecimal share) {
        Packet packet = packet(packetId);
        if (packet == null || !packet.paid) {
            throw new Refusal("红包不存在");
        }
        int count = 0;
        for (Coupon c : coupons) {
            if (c.packet == packet) {
                count++;
                if (c.receiver == user) {
                    throw new Refusal("您已领取过该优惠券");
                }
            }
        }
        if (count >= packet.num) {
            throw new Refusal("优惠券已领完");
        }
        Coupon coupon = new Coupon();
        coupon.id = coupons.size() + 1;
        coupon.packet = packet;
        coupon.receiver = user;
        coupon.redpackAmount = share;
        coupon.openTime = System.currentTimeMillis();
        do {
            coupon.detailCode = String.format("%012d", random.nextLong() & 0xFFFFFFFFFFL);
        } while (byCode(coupon.detailCode) != null);
        coupons.add(coupon);
        MessageEndpoints.current().send(user, "COUPON_VALIDATE", "优惠券可使用", "你领取的" + packet.title + "优惠券已可使用",
                com.garrorix.yiqihong.server.Packet.COUPON, String.valueOf(coupon.id), packet.sender);
        return coupon;
    }

    synchronized Object publish(Call call) {
        User user = call.requireUser();
        Packet p = new Packet();
        p.sender = user;
        p.title = call.required("title", "请输入红包标题");
        p.description = call.required("description", "请输入卡券使用说明");
        p.couponType = call.required("couponType", "请选择优惠券类型");
        p.couponSpec = call.param("couponSpec");
        p.couponMobile = call.required("couponMobile", "请输入正确的联系电话");
        p.address = call.required("address", "请选择发放范围");
        p.scope = call.required("scope", "请选择发放范围");
        p.images = call.param("images");
        p.couponAmount = positive(call, "couponAmount", "请输入正确的优惠券数额");
        p.amount = positive(call, "amount", "请输入红包金额");
        p.num = positive(call, "num", "请输入红包个数").intValue();
        if (p.amount.compareTo(new BigDecimal("0.01").multiply(BigDecimal.valueOf(p.num))) < 0) {
            throw new Refusal("单个红包金额不能低于0.01元");
        }
        p.couponStartTime = positive(call, "couponStartTime", "请选择优惠券开始时间").longValue();
        p.couponEndTime = positive(call, "couponEndTime", "请选择优惠券到期时间").longValue();
        if (p.couponEndTime < p.couponStartTime) {
            throw new Refusal("到期时间不能早于开始时间");
        }
        p.couponAddressList = new ArrayList<>();
        if (call.value("couponAddressList") instanceof List) {
            for (Object a : (List<?>) call.value("couponAddressList")) {
                p.couponAddressList.add(String.valueOf(a));
            }
        }
        if (p.couponAddressList.isEmpty()) {
            throw new Refusal("请选择店铺地址");
        }
        p.payType = String.valueOf(call.param("payType"));
        p.createTime = System.currentTimeMillis();
        p.id = packets.size() + 1;
        switch (p.payType) {
            case "YQHPAY":
                if (user.walletMoney.compareTo(p.amount) < 0) {
                    throw new Refusal("余额不足");
                }
                user.walletMoney = user.walletMoney.subtract(p.amount);
                p.paid = true;
                packets.add(p);
                return Reply.ok("支付成功", null);
            case "WEIXIN":
                packets.add(p);
                return weChatOrder(p);
            case "ALIPAY":
                packets.add(p);
                return aliOrder(p);
            default:
                throw new Refusal("请选择支付方式");
        }
    }

    /** The paid packets the user published, not finished (isFinish NO) or finished (YES). */
    synchronized Object publishList(Call call) {
        User user = call.requireUser();
        boolean finished = "YES".equals(call.param("isFinish"));
        List<Object> list = new ArrayList<>();
        for (int i = packets.size() - 1; i >= 0; i--) {
            Packet p = packets.get(i);
            if (p.sender == user && p.paid && finished(p) == finished) {
                Map<String, Object> bean = couponFields(p);
                bean.put("id", p.id);
                bean.put("couponId", String.valueOf(p.id));
                bean.put("status", expired(p) ? "EXPIRED" : "PUBLISHED");
                bean.put("totalNum", String.valueOf(p.num));
                bean.put("usedNum", String.valueOf(usedOf(p).size()));
                list.add(bean);
            }
        }
        return page(call, list);
    }

    /** The user's coupons, usable (isFinish NO) or used and expired (YES). */
    synchronized Object receivedList(Call call) {
        User user = call.requireUser();
        boolean finished = "YES".equals(call.param("isFinish"));
        List<Object> list = new ArrayList<>();
        for (int i = coupons.size() - 1; i >= 0; i--) {
            Coupon c = coupons.get(i);
            if (c.receiver == user && !"UNUSED".equals(status(c)) == finished) {
                list.add(received(c));
            }
        }
        return page(call, list);
    }

    /** Who used a packet's coupons, for its publisher. */
    synchronized Object publishDetail(Call call) {
        User user = call.requireUser();
        Packet p = packet(positive(call, "id", "优惠券不存在").intValue());
        if (p == null || p.sender != user) {
            throw new Refusal("优惠券不存在");
        }
        List<Object> list = new ArrayList<>();
        for (Coupon c : usedOf(p)) {
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("userId", Integer.parseInt(c.receiver.userId));
            bean.put("nickName", c.receiver.nickName);
            bean.put("headImg", c.receiver.headImg);
            bean.put("redpackAmount", c.redpackAmount.setScale(2, RoundingMode.HALF_UP).toPlainString());
            bean.put("openTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(c.openTime)));
            bean.put("validateUserId", Integer.parseInt(c.validator.userId));
            bean.put("validateNickName", c.validator.nickName);
            bean.put("usedTime", c.usedTime);
            list.add(bean);
        }
        return page(call, list);
    }

    /** One of the user's coupons. */
    synchronized Object receivedDetail(Call call) {
        User user = call.requireUser();
        String id = call.required("id", "优惠券不存在");
        for (Coupon c : coupons) {
            if (String.valueOf(c.id).equals(id) && c.receiver == user) {
                return received(c);
            }
        }
        throw new Refusal("优惠券不存在");
    }

    /**
     * The publisher validates a coupon by its code, once, within its validity. The answer's data
     * is the app's NYBaseBean: errorCode 0, or 1 with the reason in errorMsg.
     */
    synchronized Object validate(Call call) {
        User user = call.requireUser();
        String code = call.param("detailCode");
        Coupon c = code == null ? null : byCode(code.trim());
        String refusal = null;
        if (c == null || c.packet.sender != user) {
            refusal = "优惠券不存在";
        } else if (c.usedTime > 0) {
            refusal = "该优惠券已使用";
        } else if (expired(c.packet)) {
            refusal = "该优惠券已过期";
        } else if (System.currentTimeMillis() < c.packet.couponStartTime) {
            refusal = "该优惠券未到使用时间";
        } else {
            c.usedTime = System.currentTimeMillis();
            c.validator = user;
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("errorCode", refusal == null ? 0 : 1);
        data.put("errorMsg", refusal == null ? "验证成功" : refusal);
        return Reply.ok(refusal == null ? "验证成功" : refusal, data);
    }

    private Map<String, Object> received(Coupon c) {
        Map<String, Object> bean = couponFields(c.packet);
        bean.put("id", c.id);
        bean.put("couponId", String.valueOf(c.packet.id));
        bean.put("detailCode", c.detailCode);
        bean.put("status", status(c));
        bean.put("headImg", c.packet.sender.headImg);
        return bean;
    }

    private static Map<String, Object> couponFields(Packet p) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("title", p.title);
        bean.put("description", p.description);
        bean.put("couponType", p.couponType);
        bean.put("couponSpec", p.couponSpec);
        bean.put("couponAmount", p.couponAmount);
        bean.put("couponStartTime", p.couponStartTime);
        bean.put("couponEndTime", p.couponEndTime);
        bean.put("couponMobile", p.couponMobile);
        bean.put("couponAddressList", p.couponAddressList);
        bean.put("createTime", p.createTime);
        return bean;
    }

    private static Map<String, Object> page(Call call, List<Object> all) {
        int page = Math.max(1, intParam(call, "page", 1));
        int limit = Math.max(1, intParam(call, "limit", 20));
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, to)));
        data.put("hasNextPage", to < all.size());
        return data;
    }

    private static int intParam(Call call, String name, int otherwise) {
        try {
            return new BigDecimal(call.param(name)).intValue();
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static BigDecimal positive(Call call, String name, String refusal) {
        BigDecimal value;
        try {
            value = new BigDecimal(call.required(name, refusal));
        } catch (NumberFormatException e) {
            throw new Refusal(refusal);
        }
        if (value.signum() <= 0) {
            throw new Refusal(refusal);
        }
        return value;
    }

    private Packet packet(int id) {
        return id >= 1 && id <= packets.size() ? packets.get(id - 1) : null;
    }

    private Coupon byCode(String code) {
        for (Coupon c : coupons) {
            if (c.detailCode.equals(code)) {
                return c;
            }
        }
        return null;
    }

    private List<Coupon> usedOf(Packet p) {
        List<Coupon> used = new ArrayList<>();
        for (Coupon c : coupons) {
            if (c.packet == p && c.usedTime > 0) {
                used.add(c);
            }
        }
        return used;
    }

    private static boolean expired(Packet p) {
        return System.currentTimeMillis() >= p.couponEndTime + DAY;
    }

    private boolean finished(Packet p) {
        return expired(p) || usedOf(p).size() >= p.num;
    }

    private static String status(Coupon c) {
        return c.usedTime > 0 ? "USED" : expired(c.packet) ? "EXPIRED" : "UNUSED";
    }

    /** The order as WeChat's app payment takes it, signed over its sorted fields. */
    private Map<String, Object> weChatOrder(Packet p) {
        return Payments.weChatOrder("wxC" + p.createTime + p.id, Long.toHexString(random.nextLong()), p.createTime);
    }

    /** The order as Alipay's app payment takes it, with the merchant key the app signs with. */
    private Map<String, Object> aliOrder(Packet p) {
        return Payments.aliOrder("C" + p.createTime + p.id, p.title, p.amount);
    }
}
