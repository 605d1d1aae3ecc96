package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Memberships and invite income (utils/U: getVipPrice v2 and v3, buyVip, openMember, upVip,
 * getTotalProfit, getTotalProfitDetail, getChildProfitDetail). The prices and the invite rewards
 * are the server's own (prices()). A membership (User.level "VIP" for a year, "TVIP" for a 7-day
 * trial) bought from the wallet ("BANLANCE") takes effect at once; WeChat ("WECHAT") and Alipay
 * ("ALI") answer an order that stays unpaid. A membership bought pays the buyer's inviter, and for
 * a VIP the inviter's inviter, the reward into the wallet as BABY_VIP income, when they are paying
 * members. A VIP or SVIP with enough member friends upgrades for free (upVip).
 */
public final class MemberEndpoints {
    private static final long DAY = 24L * 60 * 60 * 1000;
    /** The free upgrade (upVip): direct friends a VIP needs at VIP or higher, an SVIP at SVIP or higher. */
    private static final int VIPS_FOR_SVIP = 10;
    private static final int SVIPS_FOR_DVIP = 3;

    /** What memberships cost and what inviting pays (the app's VipPriceBean and VipBean). */
    public static final class Prices {
        public BigDecimal vipPrice = new BigDecimal("298");
        public BigDecimal tvipPrice = new BigDecimal("9.9");
        public BigDecimal svipPrice = new BigDecimal("2980");
        /** A member's reward when a friend it invited buys VIP or TVIP, and a friend of that friend VIP. */
        public BigDecimal childBuyVipProfit = new BigDecimal("100");
        public BigDecimal childBuyTVipProfit = new BigDecimal("3");
        public BigDecimal subChildBuyVipProfit = new BigDecimal("50");
        /** Shares of what friends (and their friends) send as red packets or spend on bargains. */
        public BigDecimal childSendRedPercent = new BigDecimal("0.02");
        public BigDecimal childBuyCasPercent = new BigDecimal("0.05");
        public BigDecimal subChildBuyCasPercent = new BigDecimal("0.01");
        /** The home screen's member offer: what a membership gives back as red packets. */
        public BigDecimal memberPacketPrice = new BigDecimal("100");
    }

    /** A reward paid to a member for a membership bought by its friend (generation 1) or a friend's friend (2). */
    public static final class Reward {
        public final User receiver;
        public final User buyer;
        public final int generation;
        public final BigDecimal amount;
        public final long time = System.currentTimeMillis();

        Reward(User receiver, User buyer, int generation, BigDecimal amount) {
            this.receiver = receiver;
            this.buyer = buyer;
            this.generation = generation;
            this.amount = amount;
        }
    }

    /** A membership ordered by WeChat or Alipay: unpaid, so it gives nothing. */
    public static final class Order {
        public final String orderNo;
        public final User user;
        public final String type;
        public final BigDecimal amount;
        public final String payType;

        Order(String orderNo, User user, String type, BigDecimal amount, String payType) {
            this.orderNo = orderNo;
            this.user = user;
            this.type = type;
            this.amount = amount;
            this.payType = payType;
        }
    }

    private static MemberEndpoints current;

    private final Prices prices = new Prices();
    private final List<Reward> rewards = new ArrayList<>();
    private final List<Order> unpaidOrders = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    private MemberEndpoints() {
    }

    static void register(StandInServer server) {
        MemberEndpoints m = new MemberEndpoints();
        current = m;
        server.route("/ums/v2/user/getVipPrice", m::getVipPrice);
        server.route("/ums/v3/user/getVipPrice", m::getVipPrice);
        server.route("/ums/v1/user/buyVip", m::buyVip);
        server.route("/ums/v1/yqhuser_info/purchaseVip", m::purchaseVip);
        server.route("/ums/v1/user/upVip", m::upVip);
        server.route("/ums/v1/userBinding/getTotalProfit", m::getTotalProfit);
        server.route("/ums/v1/userBinding/getTotalProfitDetail", WalletEndpoints::profit);
        server.route("/ums/v1/userBinding/getChildProfitDetail", m::getChildProfitDetail);
    }

    /** The running server's memberships. */
    public static MemberEndpoints get() {
        StandInServer.store();
        return current;
    }

    public Prices prices() {
        return prices;
    }

    public synchronized List<Order> unpaidOrders() {
        return new ArrayList<>(unpaidOrders);
    }

    /** The prices and rewards; memberPrice is what the membership is worth with its red packets. */
    synchronized Object getVipPrice(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("vipPrice", prices.vipPrice);
        data.put("tvipPrice", prices.tvipPrice);
        data.put("svipPrice", prices.svipPrice);
        data.put("childBuyVipProfit", prices.childBuyVipProfit);
        data.put("childBuyTVipProfit", prices.childBuyTVipProfit);
        data.put("subChildBuyVipProfit", prices.subChildBuyVipProfit);
        data.put("childSendRedPercent", prices.childSendRedPercent);
        data.put("childBuyCasPercent", prices.childBuyCasPercent);
        data.put("subChildBuyCasPercent", prices.subChildBuyCasPercent);
        data.put("childProfit", prices.childSendRedPercent);
        data.put("subChildProfit", prices.subChildBuyCasPercent);
        data.put("memberPrice", prices.vipPrice.add(prices.memberPacketPrice));
        data.put("memberPacketPrice", prices.memberPacketPrice);
        return data;
    }

    /**
     * Buys a VIP or TVIP membership. The trial is for users who never were members; the wallet
     * pays when it holds the price.
     */
    synchronized Object buyVip(Call call) {
        return buy(call, call.requireUser(), call.required("type", "请选择会员类型"));
    }

    /** Upgrading to VIP (purchaseVip, from 升级会员): as buyVip, an order comes as a JSON string in "data". */
    synchronized Object purchaseVip(Call call) {
        Object answer = buy(call, call.requireUser(), "VIP");
        return answer instanceof Reply ? answer : Collections.singletonMap("data", Json.write(answer));
    }

    /**
     * The free upgrade from 邀请收益: a VIP with enough VIP friends becomes SVIP, an SVIP with enough
     * SVIP friends DVIP; the membership's end stays. Refused otherwise.
     */
    synchronized Object upVip(Call call) {
        User user = call.requireUser();
        if ("VIP".equals(user.level)) {
            if (user.childrenAtLeast("VIP") < VIPS_FOR_SVIP) {
                throw new Refusal("直推" + VIPS_FOR_SVIP + "个专属会员后才能升级");
            }
            user.level = "SVIP";
        } else if ("SVIP".equals(user.level)) {
            if (user.childrenAtLeast("SVIP") < SVIPS_FOR_DVIP) {
                throw new Refusal("直推" + SVIPS_FOR_DVIP + "个高级代理后才能升级");
            }
            user.level = "DVIP";
        } else {
            throw new Refusal("当前等级不能升级");
        }
        return Reply.ok("升级成功", user.toData(false));
    }

    private Object buy(Call call, User user, String type) {
        BigDecimal price;
        if ("VIP".equals(type)) {
            price = prices.vipPrice;
        } else if ("TVIP".equals(type)) {
            if (!"NORMAL".equals(user.level) || user.vipEndTime > 0) {
                throw new Refusal("体验会员每人仅有一次机会");
            }
            price = prices.tvipPrice;
        } else {
            throw new Refusal("会员类型错误");
        }
        String payType = String.valueOf(call.param("payType"));
        switch (payType) {
            case "BANLANCE":
                synchronized (call.store) {
                    if (user.walletMoney.compareTo(price) < 0) {
                        throw new Refusal("余额不足");
                    }
                    user.walletMoney = user.walletMoney.subtract(price);
                }
                becomeMember(user, type);
                return Reply.ok("购买成功", user.toData(false));
            case "WECHAT":
                return weChatOrder(newOrder(user, type, price, payType));
            case "ALI":
                return aliOrder(newOrder(user, type, price, payType));
            default:
                throw new Refusal("请选择支付方式");
        }
    }

    /**
     * A membership paid: the level and its end (a year on from now or from a VIP's end, 7 days for
     * the trial), and the rewards.
     */
    public synchronized void becomeMember(User user, String type) {
        Store store = StandInServer.store();
        long now = System.currentTimeMillis();
        if ("VIP".equals(type)) {
            long from = "VIP".equals(user.level) ? Math.max(now, user.vipEndTime) : now;
            user.vipEndTime = from + 365 * DAY;
        } else {
            user.vipEndTime = now + 7 * DAY;
        }
        user.level = type;
        User inviter = inviterOf(store, user);
        reward(store, inviter, user, 1, "VIP".equals(type) ? prices.childBuyVipProfit : prices.childBuyTVipProfit);
        if ("VIP".equals(type) && inviter != null) {
            reward(store, inviterOf(store, inviter), user, 2, prices.subChildBuyVipProfit);
        }
    }

    /** Only paying members (not the trial or plain users) earn from their friends' memberships. */
    private void reward(Store store, User receiver, User buyer, int generation, BigDecimal amount) {
        if (receiver == null || !("VIP".equals(receiver.level) || "SVIP".equals(receiver.level)
                || "DVIP".equals(receiver.level))) {
            return;
        }
        rewards.add(new Reward(receiver, buyer, generation, amount));
        WalletEndpoints.credit(store, receiver, "BABY_VIP", amount,
                (generation == 1 ? "好友" : "间接好友") + buyer.nickName + "开通会员");
    }

    private static User inviterOf(Store store, User user) {
        for (User other : store.users()) {
            if (BabyEndpoints.sons(store, other).contains(user)) {
                return other;
            }
        }
        return null;
    }

    /** What the user earned from friends and their friends (TotalProfitBean): today, all, and how many. */
    synchronized Object getTotalProfit(Call call) {
        User user = call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("todayChildProfit", earned(user, 0, true));
        data.put("totalChildProfit", earned(user, 0, false));
        BigDecimal sum = BigDecimal.ZERO;
        for (WalletEndpoints.Entry e : WalletEndpoints.entries(user)) {
            if ("ADD".equals(e.changeType)) {
                sum = sum.add(e.change);
            }
        }
        data.put("sumNum", sum.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("childNum", String.valueOf(BabyEndpoints.sons(call.store, user).size()));
        data.put("subChildNum", String.valueOf(BabyEndpoints.grandSons(call.store, user).size()));
        return data;
    }

    /** The income from direct friends ("CHILD") or indirect ones ("SUB_CHILD") in the Profit shape. */
    synchronized Object getChildProfitDetail(Call call) {
        User user = call.requireUser();
        String type = call.required("type", "请选择好友类型");
        int generation;
        if ("CHILD".equals(type)) {
            generation = 1;
        } else if ("SUB_CHILD".equals(type)) {
            generation = 2;
        } else {
            throw new Refusal("好友类型错误");
        }
        String[] kinds = {"Receivered", "BabyVip", "BabyCity", "BabyRed", "CityTrade", "CityPeople", "Other"};
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", Long.parseLong(user.userId));
        for (String kind : kinds) {
            boolean vip = "BabyVip".equals(kind);
            data.put("profit" + kind, vip ? earned(user, generation, false) : BigDecimal.ZERO);
            data.put("currentProfit" + kind, vip ? earned(user, generation, true) : BigDecimal.ZERO);
        }
        data.put("sumMoney", earned(user, generation, false));
        data.put("currentSumMoney", earned(user, generation, true));
        return data;
    }

    /** The user's rewards of the generation (0 for both), all or today's. */
    private BigDecimal earned(User user, int generation, boolean today) {
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        String now = day.format(new Date());
        BigDecimal sum = BigDecimal.ZERO;
        for (Reward r : rewards) {
            if (r.receiver == user && (generation == 0 || r.generation == generation)
                    && (!today || now.equals(day.format(new Date(r.time))))) {
                sum = sum.add(r.amount);
            }
        }
        return sum;
    }

    private Order newOrder(User user, String type, BigDecimal amount, String payType) {
        Order order = new Order("V" + System.currentTimeMillis() + (unpaidOrders.size() + 1), user, type, amount, payType);
        unpaidOrders.add(order);
        return order;
    }

    /** The order as WeChat's app payment takes it, signed over its sorted fields. */
    private Map<String, Object> weChatOrder(Order order) {
        return Payments.weChatOrder("wx" + order.orderNo, Long.toHexString(random.nextLong()),
                System.currentTimeMillis());
    }

    /** The order as Alipay's app payment takes it, with the merchant key the app signs with. */
    private Map<String, Object> aliOrder(Order order) {
        return Payments.aliOrder(order.orderNo, "VIP".equals(order.type) ? "专属会员" : "体验会员", order.amount);
    }
}
