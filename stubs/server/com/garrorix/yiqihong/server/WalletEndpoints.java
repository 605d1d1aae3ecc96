package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The wallet (utils/U getWalletCurrent, getWithdrawLimit, tixian, getWalletDetail,
 * getWalletShouyiUrl) and binding a phone to the user (U.bindPhone). The balance is User.walletMoney;
 * every change of it is an entry of the ledger kept here: a withdrawal takes money out ("REDUCE"),
 * income puts it in ("ADD", by kind), and the profits are the sums of the income. A withdrawal
 * tells the user in their messages.
 * The invited users (BabyEndpoints) are registered from here.
 */
public final class WalletEndpoints {
    /** The withdrawal limits of the back end, in yuan. */
    static final BigDecimal MIN_WITHDRAW = new BigDecimal("10");
    static final BigDecimal MAX_WITHDRAW = new BigDecimal("500");

    /** One change of a user's balance. */
    public static final class Entry {
        public final int id;
        public final User user;
        public final BigDecimal before;
        public final BigDecimal change;
        public final BigDecimal after;
        public final String changeType;
        public final String type;
        public final String remark;
        public final long time;

        Entry(int id, User user, BigDecimal before, BigDecimal change, BigDecimal after, String changeType,
              String type, String remark, long time) {
            this.id = id;
            this.user = user;
            this.before = before;
            this.change = change;
            this.after = after;
            this.changeType = changeType;
            this.type = type;
            this.remark = remark;
            this.time = time;
        }
    }

    private static final List<Entry> LEDGER = new ArrayList<>();

    private WalletEndpoints() {
    }

    static void register(StandInServer server) {
        synchronized (LEDGER) {
            LEDGER.clear();
        }
        server.route("/ums/v1/userWallet/walletCurrent", WalletEndpoints::walletCurrent);
        server.route("/ums/v1/userWallet/getWithdrawLimit", WalletEndpoints::withdrawLimit);
        server.route("/ums/v1/userWallet/withdraw", WalletEndpoints::withdraw);
        server.route("/ums/v1/userWallet/walletDetail", WalletEndpoints::walletDetail);
        server.route("/app-profit/v1/profit/wallet", WalletEndpoints::profit);
        server.route("/ums/v1/user/bindingMobile", WalletEndpoints::bindingMobile);
        BabyEndpoints.register(server);
    }

    /** The user's ledger, newest first. */
    public static List<Entry> entries(User user) {
        List<Entry> list = new ArrayList<>();
        synchronized (LEDGER) {
            for (int i = LEDGER.size() - 1; i >= 0; i--) {
                if (LEDGER.get(i).user == user) {
                    list.add(LEDGER.get(i));
                }
            }
        }
        return list;
    }

    /** Income of a kind (RECEIVE, BABY_VIP, BABY_CITY, BABY_RED, CITY_TRADE, CITY_PEOPLE, OTHER) into the balance. */
    static void credit(Store store, User user, String kind, BigDecimal amount, String remark) {
        synchronized (store) {
            BigDecimal before = user.walletMoney;
            user.walletMoney = before.add(amount);
            synchronized (LEDGER) {
                LEDGER.add(new Entry(LEDGER.size() + 1, user, before, amount, user.walletMoney, "ADD", kind, remark,
                        System.currentTimeMillis()));
            }
        }
    }

    /** The balance, all income and today's income. */
    static Object walletCurrent(Call call) {
        User user = call.requireUser();
        // The home screen keeps this answer as the whole local user (HomeFragment.getWalletMoney),
        // the wallet screen reads the amounts.
        Map<String, Object> data = user.toData(true);
        data.put("dayMoney", money(income(user, null, true)));
        data.put("currentAmount", money(user.walletMoney));
        data.put("totalAmount", money(income(user, null, false)));
        data.put("dayAmount", money(income(user, null, true)));
        return data;
    }

    static Object withdrawLimit(Call call) {
        call.requireUser();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("minAmount", MIN_WITHDRAW.toPlainString());
        data.put("maxAmount", MAX_WITHDRAW.toPlainString());
        return data;
    }

    /** Takes the amount out of the balance to the user's WeChat, within the limits and the balance. */
    static Object withdraw(Call call) {
        User user = call.requireUser();
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.required("amount", "请输入提现金额"));
        } catch (NumberFormatException e) {
            throw new Refusal("提现金额有误");
        }
        if (!"WECHAT".equals(call.param("payType"))) {
            throw new Refusal("暂不支持该提现方式");
        }
        if (amount.compareTo(MIN_WITHDRAW) < 0) {
            throw new Refusal("最小提现金额为" + MIN_WITHDRAW.toPlainString() + "元");
        }
        if (amount.compareTo(MAX_WITHDRAW) > 0) {
            throw new Refusal("最大提现金额为" + MAX_WITHDRAW.toPlainString() + "元");
        }
        synchronized (call.store) {
            if (amount.compareTo(user.walletMoney) > 0) {
                throw new Refusal("余额不足");
            }
            BigDecimal before = user.walletMoney;
            user.walletMoney = before.subtract(amount);
            synchronized (LEDGER) {
                LEDGER.add(new Entry(LEDGER.size() + 1, user, before, amount, user.walletMoney, "REDUCE",
                        "WITHDRAW", "提现到微信", System.currentTimeMillis()));
            }
        }
        MessageEndpoints.current().send(user, "WITHDRAW_SUCCESS", "提现成功",
                "你提现的" + amount.setScale(2, RoundingMode.HALF_UP).toPlainString() + "元已到账", null, null, null);
        return Reply.ok("提现申请已提交", null);
    }

    /** A page of the ledger, newest first, grouped by month ("yyyy-MM" to the entries). */
    static Object walletDetail(Call call) {
        User user = call.requireUser();
        int page = number(call.param("page"), 1);
        int limit = number(call.param("limit"), 10);
        List<Entry> entries = entries(user);
        Map<String, List<Object>> months = new LinkedHashMap<>();
        SimpleDateFormat month = new SimpleDateFormat("yyyy-MM");
        for (int i = (page - 1) * limit; i < Math.min(entries.size(), page * limit); i++) {
            Entry e = entries.get(i);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", e.id);
            row.put("userId", Long.parseLong(user.userId));
            row.put("beforeAmount", money(e.before));
            row.put("changeAmount", e.change);
            row.put("currentAmount", e.after);
            row.put("changeType", e.changeType);
            row.put("type", e.type);
            row.put("relationId", 0);
            row.put("remark", e.remark);
            row.put("createTime", e.time);
            row.put("updateTime", e.time);
            months.computeIfAbsent(month.format(new Date(e.time)), k -> new ArrayList<>()).add(row);
        }
        return months;
    }

    /** The income by kind (the app's Profit bean): all of it, and today's. */
    static Object profit(Call call) {
        User user = call.requireUser();
        String[][] kinds = {{"profitReceivered", "RECEIVE"}, {"profitBabyVip", "BABY_VIP"},
                {"profitBabyCity", "BABY_CITY"}, {"profitBabyRed", "BABY_RED"}, {"profitCityTrade", "CITY_TRADE"},
                {"profitCityPeople", "CITY_PEOPLE"}, {"profitOther", "OTHER"}};
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("userId", Long.parseLong(user.userId));
        for (String[] kind : kinds) {
            String name = kind[0].substring("profit".length());
            data.put(kind[0], income(user, kind[1], false));
            data.put("currentProfit" + name, income(user, kind[1], true));
        }
        data.put("sumMoney", income(user, null, false));
        data.put("currentSumMoney", income(user, null, true));
        return data;
    }

    /** Binds the phone the code was sent to, with a login password, to the token's user. */
    static Object bindingMobile(Call call) {
        User user = call.requireUser();
        String phone = call.required("mobile", "请输入手机号");
        UserEndpoints.checkCode(call, phone);
        String password = call.required("password", "请设置登录密码");
        synchronized (call.store) {
            User owner = call.store.userByPhone(phone);
            if (owner != null && owner != user) {
                throw new Refusal("该手机号已被其他账号绑定");
            }
            call.store.changePhone(user, phone);
            user.password = password;
            call.store.useSmsCode(phone);
        }
        return Reply.ok("绑定成功", null);
    }

    /** The sum of the user's income of the kind (any kind for null), or of today's only. */
    private static BigDecimal income(User user, String kind, boolean today) {
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        BigDecimal sum = BigDecimal.ZERO;
        for (Entry e : entries(user)) {
            if ("ADD".equals(e.changeType) && (kind == null || kind.equals(e.type))
                    && (!today || day.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(e.time))))) {
                sum = sum.add(e.change);
            }
        }
        return sum;
    }

    private static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static int number(String text, int otherwise) {
        try {
            return text == null ? otherwise : Math.max(1, Integer.parseInt(text.trim()));
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }
}
