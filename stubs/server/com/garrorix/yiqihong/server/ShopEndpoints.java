/*
 * Handles shop and goods routes in memory on the one instance registered last. Each route handler
 * synchronizes on that instance, which holds the shops keyed by mallId, the goods in the order
 * they were added, and the Taobao link table that the test fills. The static accessors call
 * StandInServer.store() and then lock the same instance, returning shallow copies of each map.
 * Before anything changes, ownedMall and ownedGoods check that the stored Integer userId matches
 * the caller's.
 */
package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The shops (utils/U checkMall, applyStore, updateStore) and their Taobao goods (getTaoBaoProduct,
 * saveGoods, queryGoodsDetail, upGoods, offGoods, topGoods, deleteGoods). One shop per user; its
 * category is a code of the shop menu, which /investment/menu/queryMenu answers for
 * navigationType 2 (MerchantEndpoints hands that type to menu()). A goods link is resolved
 * against the Taobao products the test puts up with taobaoProduct (Taobao's share-password
 * service stands outside the back end); an unknown link is refused. goodsStatus 1 is on sale,
 * 2 taken down; goodsType 1 lists all goods of a shop for its owner, 0 those on sale for anyone.
 * Topped goods come first, the latest topped first, then the newest.
 */
public final class ShopEndpoints {
    private static ShopEndpoints running;

    private static final String[][] MENU = {{"11", "MEISHI", "美食"}, {"12", "FUSHI", "服饰"},
            {"13", "SHUMA", "数码"}, {"14", "JIAJU", "家居"}};

    private final Map<String, Map<String, Object>> malls = new LinkedHashMap<>();
    private final List<Map<String, Object>> goods = new ArrayList<>();
    /** Taobao's products by link: title, price, picture. */
    private final Map<String, String[]> taobao = new LinkedHashMap<>();
    private int nextMall = 1;
    private int nextGoods = 1;
    private long topCounter = 0;

    static void register(StandInServer server) {
        ShopEndpoints s = new ShopEndpoints();
        running = s;
        server.route("/investment/taobaoMall/checkMall", s::checkMall);
        server.route("/investment/taobaoMall/save", s::saveMall);
        server.route("/investment/taobaoMall/update", s::updateMall);
        server.route("/investment/taobao/getTaobaoProduct", s::product);
        server.route("/investment/taobao/saveGoods", s::saveGoods);
        server.route("/investment/taobao/queryGoods", s::queryGoods);
        server.route("/investment/taobao/upGoods", c -> s.setStatus(c, 1));
        server.route("/investment/taobao/offGoods", c -> s.setStatus(c, 2));
        server.route("/investment/taobao/topGoods", s::topGoods);
        server.route("/investment/taobao/deleteGoods", s::deleteGoods);
    }

    /** The shop categories (navigationType 2 of the menu). */
    static List<Object> menu() {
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

    /** A product Taobao knows under the link (what its share-password query answers). */
    public static void taobaoProduct(String url, String title, String price, String picUrl) {
        StandInServer.store();
        synchronized (running) {
            running.taobao.put(url, new String[]{title, price, picUrl});
        }
    }

    /** The shops of the running server, as stored. */
    public static List<Map<String, Object>> malls() {
        StandInServer.store();
        synchronized (running) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> mall : running.malls.values()) {
                list.add(new LinkedHashMap<>(mall));
            }
            return list;
        }
    }

    /** The goods of the running server, as stored, in the order they were added. */
    public static List<Map<String, Object>> goods() {
        StandInServer.store();
        synchronized (running) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> item : running.goods) {
                list.add(new LinkedHashMap<>(item));
            }
            return list;
        }
    }

    /** The shop of userId, or result null when the user has none. */
    private synchronized Object checkMall(Call call) {
        call.requireUser();
        String userId = call.required("userId", "缺少用户ID");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("result", null);
        for (Map<String, Object> mall : malls.values()) {
            if (userId.equals(mall.get("userId").toString())) {
                data.put("result", toData(mall));
            }
        }
        return data;
    }

    private synchronized Object saveMall(Call call) {
        User user = call.requireUser();
        for (Map<String, Object> mall : malls.values()) {
            if (mall.get("userId").equals(Integer.valueOf(user.userId))) {
                throw new Refusal("您已开通店铺");
            }
        }
        Map<String, Object> mall = new LinkedHashMap<>();
        mall.put("mallId", String.valueOf(nextMall));
        mall.put("userId", Integer.valueOf(user.userId));
        mall.put("mallStatus", 1);
        mall.put("mallCreateTime", now());
        edit(call, mall);
        nextMall++;
        malls.put((String) mall.get("mallId"), mall);
        return Reply.ok("申请成功", null);
    }

    private synchronized Object updateMall(Call call) {
        edit(call, ownedMall(call, call.required("mallId", "缺少店铺ID")));
        return Reply.ok("修改成功", null);
    }

    /** Taobao's answer for the link in the sent text. */
    private synchronized Object product(Call call) {
        call.requireUser();
        String content = call.required("content", "请输入商品链接");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("content", content);
        data.put("wireless_share_tpwd_query_response", resolve(content));
        return data;
    }

    private synchronized Object saveGoods(Call call) {
        User user = call.requireUser();
        Map<String, Object> mall = ownedMall(call, call.required("mallId", "请先开通店铺"));
        String content = call.required("content", "请输入商品链接");
        Map<String, Object> product = resolve(content);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("goodsId", nextGoods++);
        item.put("title", product.get("title"));
        item.put("content", content);
        item.put("goodsContent", product.get("content"));
        item.put("pic_url", product.get("pic_url"));
        item.put("thumb_pic_url", product.get("thumb_pic_url"));
        item.put("native_url", product.get("native_url"));
        item.put("url", product.get("url"));
        item.put("price", new BigDecimal((String) product.get("price")));
        item.put("mallId", mall.get("mallId"));
        item.put("userId", Integer.valueOf(user.userId));
        item.put("goodsStatus", 1);
        item.put("goodsNum", 0);
        item.put("goodsCreateTime", now());
        item.put("goodsUpdateTime", item.get("goodsCreateTime"));
        item.put("top", 0L);
        goods.add(item);
        return Reply.ok("添加成功", null);
    }

    private synchronized Object queryGoods(Call call) {
        call.requireUser();
        String mallId = call.required("mallId", "缺少店铺ID");
        boolean all = "1".equals(call.param("goodsType"));
        if (all) {
            ownedMall(call, mallId);
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> item : goods) {
            if (mallId.equals(item.get("mallId")) && (all || item.get("goodsStatus").equals(1))) {
                found.add(0, item);
            }
        }
        found.sort(Comparator.comparing(item -> -(Long) item.get("top")));
        List<Object> shown = new ArrayList<>();
        for (Map<String, Object> item : found) {
            Map<String, Object> copy = new LinkedHashMap<>(item);
            copy.remove("top");
            shown.add(copy);
        }
        int page = Math.max(1, number(call.param("currentPage"), 1));
        int size = Math.max(1, number(call.param("pageSize"), 10));
        int from = Math.min(shown.size(), (page - 1) * size);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataArray", new ArrayList<>(shown.subList(from, Math.min(shown.size(), from + size))));
        data.put("totalCount", shown.size());
        data.put("currentPage", page);
        return data;
    }

    private synchronized Object setStatus(Call call, int status) {
        Map<String, Object> item = ownedGoods(call);
        if (item.get("goodsStatus").equals(status)) {
            throw new Refusal(status == 1 ? "商品已上架" : "商品已下架");
        }
        item.put("goodsStatus", status);
        item.put("goodsUpdateTime", now());
        return Reply.ok(status == 1 ? "上架成功" : "下架成功", null);
    }

    private synchronized Object topGoods(Call call) {
        ownedGoods(call).put("top", ++topCounter);
        return Reply.ok("置顶成功", null);
    }

    private synchronized Object deleteGoods(Call call) {
        goods.remove(ownedGoods(call));
        return Reply.ok("删除成功", null);
    }

    private Map<String, Object> ownedGoods(Call call) {
        User user = call.requireUser();
        String goodsId = call.required("goodsId", "缺少商品ID");
        for (Map<String, Object> item : goods) {
            if (goodsId.equals(item.get("goodsId").toString())) {
                if (!item.get("userId").equals(Integer.valueOf(user.userId))) {
                    throw new Refusal("无权操作该商品");
                }
                return item;
            }
        }
        throw new Refusal("商品不存在");
    }

    private Map<String, Object> ownedMall(Call call, String mallId) {
        User user = call.requireUser();
        Map<String, Object> mall = malls.get(mallId);
        if (mall == null) {
            throw new Refusal("店铺不存在");
        }
        if (!mall.get("userId").equals(Integer.valueOf(user.userId))) {
            throw new Refusal("无权操作该店铺");
        }
        return mall;
    }

    /** Takes the sent fields into the shop, unless what it would then hold is refused. */
    private void edit(Call call, Map<String, Object> mall) {
        Map<String, Object> edited = new LinkedHashMap<>(mall);
        for (String key : new String[]{"mallName", "mallNote", "mallType", "mallImage", "mallAptitude"}) {
            if (call.value(key) != null) {
                edited.put(key, call.value(key));
            }
        }
        if (!(edited.get("mallImage") instanceof List) || ((List<?>) edited.get("mallImage")).isEmpty()) {
            throw new Refusal("请上传店铺头像");
        }
        if (blank(edited.get("mallName"))) {
            throw new Refusal("请输入店铺名字");
        }
        if (categoryName(edited.get("mallType")) == null) {
            throw new Refusal("请选择店铺类型");
        }
        if (blank(edited.get("mallNote"))) {
            throw new Refusal("请输入店铺简介");
        }
        edited.put("mallUpdateTime", now());
        mall.putAll(edited);
    }

    private Map<String, Object> toData(Map<String, Object> mall) {
        Map<String, Object> data = new LinkedHashMap<>(mall);
        for (User owner : StandInServer.store().users()) {
            if (owner.userId.equals(mall.get("userId").toString())) {
                data.put("nickname", owner.nickName);
                data.put("headimgurl", owner.headImg);
                data.put("signature", owner.description);
            }
        }
        data.put("navigationName", categoryName(mall.get("mallType")));
        return data;
    }

    /** The product of the first link in the text, as Taobao's share-password query answers it. */
    private Map<String, Object> resolve(String content) {
        Matcher m = Pattern.compile("https?://[^\\s\u3000]+").matcher(content);
        String[] product = m.find() ? taobao.get(m.group()) : null;
        if (product == null) {
            throw new Refusal("未识别到淘宝商品，请检查链接");
        }
        String url = m.group();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("content", product[0]);
        answer.put("title", product[0]);
        answer.put("price", product[1]);
        answer.put("pic_url", product[2]);
        answer.put("thumb_pic_url", product[2]);
        answer.put("url", url);
        answer.put("native_url", "tbopen://m.taobao.com/tbopen/index.html?h5Url=" + url);
        answer.put("request_id", Integer.toHexString(content.hashCode()));
        answer.put("suc", true);
        return answer;
    }

    private static String categoryName(Object code) {
        for (String[] item : MENU) {
            if (item[1].equals(code)) {
                return item[2];
            }
        }
        return null;
    }

    private static boolean blank(Object value) {
        return !(value instanceof String) || ((String) value).trim().isEmpty();
    }

    private static int number(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
