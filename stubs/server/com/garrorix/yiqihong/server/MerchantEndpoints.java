package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

/**
 * The investment service (utils/U on HOST_BASE, matched by path): the category menu (type 2 from
 * ShopEndpoints), merchants (publish, update, list, detail), their comments, browse / intention /
 * collection records and the history of each, reports, and the orders for promotion money, paid
 * through /ums/v1/redpocket/pay.
 * WeChat and Alipay are billing: their orders stay unpaid, so a merchant's investXCMoney (the
 * promotion money paid) stays 0 here.
 */
public final class MerchantEndpoints {
    private static MerchantEndpoints running;

    /** The fields the publisher sends and may change. */
    private static final List<String> EDITABLE = Arrays.asList("investCategory", "investTitle",
            "investBrandName", "investTZMoney", "investAddress", "investCity", "investCountry",
            "investDistrict", "investProvince", "investDescribe", "investImages", "investBrandIntroduce",
            "investBusinessCity", "investBusinessCountry", "investBusinessDistrict",
            "investBusinessProvince", "latitude", "longitude", "investBusinessAddress",
            "investBusinessName", "investBusinessPhone", "investClickMoney", "investYJclickCount",
            "investYJRanking");
    private static final String[][] MENU = {{"1", "CANYIN", "餐饮"}, {"2", "FUZHUANG", "服装"},
            {"3", "JIAOYU", "教育"}, {"4", "MEIRONG", "美容"}};

    private final Map<String, Map<String, Object>> invests = new LinkedHashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    /** History by user id and type: "1" browsed, "2" intention, "4" collected; investIds. */
    private final Map<String, LinkedHashSet<String>> history = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> orders = new LinkedHashMap<>();
    private final List<String> reports = new ArrayList<>();
    private int nextId = 1;

    static void register(StandInServer server) {
        MerchantEndpoints m = new MerchantEndpoints();
        running = m;
        server.route("/investment/menu/queryMenu", m::queryMenu);
        server.route("/investment/investment/queryInvestment", m::queryInvestment);
        server.route("/investment/investment/save", m::save);
        server.route("/investment/investment/update", m::update);
        server.route("/investment/investment/upateMoney", m::updateMoney);
        server.route("/investment/investment/report", m::report);
        server.route("/investment/invecomm/save", m::saveComment);
        server.route("/investment/invecomm/queryInvestComment", m::queryComment);
        server.route("/investment/invecomm/saveBrowse", c -> m.record(c, "1", "investBrowseCount"));
        server.route("/investment/invecomm/saveIntention", c -> m.record(c, "2", "investIntentionCount"));
        server.route("/investment/invecomm/connect", m::connect);
        server.route("/investment/invecomm/getHistory", m::getHistory);
        server.route("/ums/v1/redpocket/pay", m::pay);
    }

    private synchronized Object queryMenu(Call call) {
        if ("2".equals(call.param("navigationType"))) {
            return ShopEndpoints.menu();
        }
        if (!"1".equals(call.param("navigationType"))) {
            return new ArrayList<>();
        }
        List<Object> menu = new ArrayList<>();
        for (String[] item : MENU) {
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("navigationId", item[0]);
            entry.put("navigationCode", item[1]);
            entry.put("navigationName", item[2]);
            menu.add(entry);
        }
        return menu;
    }

    /** With investId: that merchant for the caller; else a page of merchants, newest first. */
    private synchronized Object queryInvestment(Call call) {
        User viewer = call.requireUser();
        String investId = call.param("investId");
        if (investId != null) {
            Map<String, Object> invest = invest(investId);
            Map<String, Object> detail = new LinkedHashMap<>();
            detail.put("invest", toData(invest, viewer));
            // The publisher sees the latest message; a visitor sees the one they left.
            boolean mine = viewer.userId.equals(invest.get("userId"));
            Map<String, Object> comment = null;
            for (Map<String, Object> c : comments) {
                if (investId.equals(c.get("investId")) && (mine || viewer.userId.equals(c.get("userId")))) {
                    comment = c;
                }
            }
            detail.put("investComment", comment);
            return detail;
        }
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> invest : invests.values()) {
            if (matches(call, "investStatus", invest) && matches(call, "investCategory", invest)
                    && matches(call, "userId", invest)) {
                found.add(0, toData(invest, viewer));
            }
        }
        return page(call, found);
    }

    private synchronized Object save(Call call) {
        User user = call.requireUser();
        BigDecimal money = money(call.param("investXCMoney"));
        Map<String, Object> invest = new LinkedHashMap<>();
        invest.put("investId", String.valueOf(nextId));
        invest.put("userId", user.userId);
        invest.put("investStatus", 1);
        invest.put("investXCMoney", BigDecimal.ZERO);
        invest.put("investBrowseCount", 0);
        invest.put("investIntentionCount", 0);
        invest.put("investShareCount", 0);
        invest.put("investCreateTime", now());
        edit(call, invest);
        nextId++;
        invests.put((String) invest.get("investId"), invest);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("investId", invest.get("investId"));
        if (money.signum() > 0) {
            data.put("orderNumber", order(invest, money));
        }
        return Reply.ok("发布成功", data);
    }

    private synchronized Object update(Call call) {
        Map<String, Object> invest = owned(call);
        edit(call, invest);
        return Reply.ok("修改成功", null);
    }

    /** Adds promotion money: an order to pay. */
    private synchronized Object updateMoney(Call call) {
        Map<String, Object> invest = owned(call);
        BigDecimal money = money(call.param("investXCMoney"));
        if (money.compareTo(new BigDecimal(100)) < 0) {
            throw new Refusal("至少充值100元");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", order(invest, money));
        return data;
    }

    private synchronized Object report(Call call) {
        User user = call.requireUser();
        reports.add(invest(call.required("investId", "缺少招商ID")).get("investId") + ":" + user.userId);
        return Reply.ok("举报成功", null);
    }

    /** A visitor's message to the merchant: one per visitor and merchant. */
    private synchronized Object saveComment(Call call) {
        User user = call.requireUser();
        Map<String, Object> invest = invest(call.required("investId", "缺少招商ID"));
        for (Map<String, Object> c : comments) {
            if (c.get("investId").equals(invest.get("investId")) && c.get("userId").equals(user.userId)) {
                throw new Refusal("您已留言");
            }
        }
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("comId", String.valueOf(comments.size() + 1));
        comment.put("investId", invest.get("investId"));
        comment.put("userId", user.userId);
        comment.put("name", call.required("name", "请填写真实姓名"));
        comment.put("phone", call.required("phone", "请填写联系方式"));
        comment.put("address", call.required("address", "请选择详细地址"));
        comment.put("comment", call.required("comment", "请输入留言"));
        comment.put("comCreateTime", now());
        comment.put("comUpdateTime", comment.get("comCreateTime"));
        comments.add(comment);
        return Reply.ok("留言成功", null);
    }

    /** The merchant's messages, newest first; only its publisher may read them. */
    private synchronized Object queryComment(Call call) {
        Map<String, Object> invest = owned(call);
        List<Object> found = new ArrayList<>();
        for (Map<String, Object> c : comments) {
            if (c.get("investId").equals(invest.get("investId"))) {
                found.add(0, c);
            }
        }
        return page(call, found);
    }

    /** Counts a browse or an intention and keeps it in the caller's history. */
    private synchronized Object record(Call call, String type, String counter) {
        User user = call.requireUser();
        Map<String, Object> invest = invest(call.required("investId", "缺少招商ID"));
        invest.put(counter, (Integer) invest.get(counter) + 1);
        LinkedHashSet<String> ids = history(user, type);
        ids.remove(invest.get("investId"));
        ids.add((String) invest.get("investId"));
        return Reply.ok("成功", null);
    }

    private synchronized Object connect(Call call) {
        User user = call.requireUser();
        String investId = (String) invest(call.required("investId", "缺少招商ID")).get("investId");
        String state = call.param("state");
        if ("connection".equals(state)) {
            history(user, "4").add(investId);
        } else if ("cancelConnection".equals(state)) {
            history(user, "4").remove(investId);
        } else {
            throw new Refusal("收藏状态错误");
        }
        return Reply.ok("成功", null);
    }

    /** The caller's browsed (1), intended (2) or collected (4) merchants, latest first. */
    private synchronized Object getHistory(Call call) {
        User user = call.requireUser();
        List<Object> found = new ArrayList<>();
        for (String investId : history(user, call.required("type", "缺少类型"))) {
            found.add(0, toData(invests.get(investId), user));
        }
        return page(call, found);
    }

    /** The payment parameters of an unpaid promotion order, for WeChat or Alipay. */
    private synchronized Object pay(Call call) {
        call.requireUser();
        Map<String, Object> order = orders.get(call.required("orderNumber", "缺少订单号"));
        if (order == null) {
            throw new Refusal("订单不存在");
        }
        if (Boolean.TRUE.equals(order.get("paid"))) {
            throw new Refusal("订单已支付");
        }
        Map<String, Object> params = new LinkedHashMap<>();
        String number = (String) order.get("orderNumber");
        if ("WECHAT".equals(call.param("payType"))) {
            params.put("appid", "wx-stand-in");
            params.put("partnerid", "stand-in");
            params.put("prepayid", "prepay" + number);
            params.put("package", "Sign=WXPay");
            params.put("noncestr", number);
            params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The sign here is just the hexadecimal hash code of the order number. WeChat Pay's
            // app payment instead expects a sign computed over the sorted request fields with the
            // merchant's key.
            params.put("sign", Integer.toHexString(number.hashCode()));
        } else if ("ALI".equals(call.param("payType"))) {
            params.put("app_id", "alipay-stand-in");
            params.put("out_trade_no", number);
            params.put("subject", "招商宣传费用");
            params.put("total_fee", order.get("amount"));
            params.put("notify_url", "http://agent.redpacket.example/investment/pay/notify");
        } else {
            throw new Refusal("不支持的支付方式");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderNumber", number);
        data.put("data", Json.write(params));
        return data;
    }

    /** The merchants the running server keeps, as stored, oldest first. */
    public static List<Map<String, Object>> merchants() {
        synchronized (running) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> invest : running.invests.values()) {
                list.add(new LinkedHashMap<>(invest));
            }
            return list;
        }
    }

    /** The promotion orders of a merchant of the running server (orderNumber, amount, paid). */
    public static List<Map<String, Object>> ordersOf(String investId) {
        synchronized (running) {
            return running.ordersFor(investId);
        }
    }

    private List<Map<String, Object>> ordersFor(String investId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> order : orders.values()) {
            if (order.get("investId").equals(investId)) {
                list.add(new LinkedHashMap<>(order));
            }
        }
        return list;
    }

    private String order(Map<String, Object> invest, BigDecimal money) {
        String number = "ZS" + System.currentTimeMillis() + (orders.size() + 1);
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNumber", number);
        order.put("investId", invest.get("investId"));
        order.put("amount", money);
        order.put("paid", false);
        orders.put(number, order);
        return number;
    }

    private Map<String, Object> invest(String investId) {
        Map<String, Object> invest = invests.get(investId);
        if (invest == null) {
            throw new Refusal("招商信息不存在");
        }
        return invest;
    }

    /** The merchant of investId, refused unless the caller published it. */
    private Map<String, Object> owned(Call call) {
        User user = call.requireUser();
        Map<String, Object> invest = invest(call.required("investId", "缺少招商ID"));
        if (!user.userId.equals(invest.get("userId"))) {
            throw new Refusal("无权操作该招商信息");
        }
        return invest;
    }

    /** Takes the fields sent into the merchant, unless what it would then hold is refused. */
    private void edit(Call call, Map<String, Object> invest) {
        Map<String, Object> edited = new LinkedHashMap<>(invest);
        for (String key : EDITABLE) {
            if (call.value(key) != null) {
                edited.put(key, call.value(key));
            }
        }
        String title = (String) edited.get("investTitle");
        if (title == null || title.trim().isEmpty()) {
            throw new Refusal("请输入标题");
        }
        if (categoryName(edited.get("investCategory")) == null) {
            throw new Refusal("请选择类别");
        }
        if (!(edited.get("investImages") instanceof List) || ((List<?>) edited.get("investImages")).isEmpty()) {
            throw new Refusal("请上传图片");
        }
        edited.put("investUpdateTime", now());
        invest.putAll(edited);
    }

    private Map<String, Object> toData(Map<String, Object> invest, User viewer) {
        Map<String, Object> data = new LinkedHashMap<>(invest);
        for (User owner : StandInServer.store().users()) {
            if (owner.userId.equals(invest.get("userId"))) {
                data.put("nickname", owner.nickName);
                data.put("headimgurl", owner.headImg);
            }
        }
        data.put("navigationName", categoryName(invest.get("investCategory")));
        data.put("connectState", history(viewer, "4").contains(invest.get("investId")) ? "connection" : "cancelConnection");
        return data;
    }

    private static String categoryName(Object code) {
        for (String[] item : MENU) {
            if (item[1].equals(code)) {
                return item[2];
            }
        }
        return null;
    }

    private static boolean matches(Call call, String key, Map<String, Object> invest) {
        String wanted = call.param(key);
        return wanted == null || wanted.equals(String.valueOf(invest.get(key)));
    }

    private static Map<String, Object> page(Call call, List<Object> all) {
        int page = Math.max(1, number(call.param("currentPage"), 1));
        int size = Math.max(1, number(call.param("pageSize"), 20));
        Map<String, Object> data = new LinkedHashMap<>();
        int from = Math.min(all.size(), (page - 1) * size);
        data.put("dataArray", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        data.put("totalCount", all.size());
        data.put("currentPage", page);
        data.put("totalPage", (all.size() + size - 1) / size);
        return data;
    }

    private LinkedHashSet<String> history(User user, String type) {
        return history.computeIfAbsent(user.userId + "/" + type, k -> new LinkedHashSet<>());
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static BigDecimal money(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            throw new Refusal("请填写宣传费用");
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
