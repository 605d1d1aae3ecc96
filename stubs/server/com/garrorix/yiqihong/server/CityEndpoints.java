/*
 * Keeps all city state in the one CityEndpoints instance that register creates: the Castle entries
 * keyed by province, city and district, the Deal records in purchase order, and the WeChat/Alipay
 * orders. Route handlers are synchronized instance methods, and the static helpers used by other
 * server code lock that same instance, so reads and purchases never interleave. Every purchase,
 * from becomeCastellan, purchaseCastellan or sell, goes through pay, which checks the request. For
 * wallet payment, pay then moves money, records a Deal and updates the Castle, while the other pay
 * types only store an order. Listing routes turn Castle and Deal objects into maps through info,
 * buyInfo and area, and wrap them with page or dataArray.
 */
package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * City ownership (城主): the districts the back end knows, who owns each, its price, protection
 * and notice (its pictures uploaded through ImageEndpoints), and the deals made.
 * utils/U: getAllCityList, queryCityInfo (also the home screen's main-city card), becomeCastellan,
 * getMycityOwner, getMycitySale, addCityNotice, getDealHallList (v1) and getMainCityChartsUrl,
 * getCheckCityBuyOrNotUrl, getBuyCityUrl, getMyCityListUrl, getMainCityDealHisUrl (v2).
 * Rules: a district nobody owns costs START_PRICE; a buyer pays the price asked (from the wallet,
 * "BANLANCE"; WeChat and Alipay orders stay unpaid), the former owner receives it, the price then
 * rises by RISE and the city is protected for PROTECT_MS, during which nobody may buy it.
 */
public final class CityEndpoints {
    /**
     * A district gets this price when its Castle is created; each wallet sale multiplies it by
     * RISE, so 5.00 becomes 6.00, then 7.20, then 8.64, then 10.37 after HALF_UP rounding to two
     * places.
     */
    static final BigDecimal START_PRICE = new BigDecimal("5.00");
    static final BigDecimal RISE = new BigDecimal("1.2");
    /**
     * 24 hours, 86,400,000 ms; pay sets protectUntil to the purchase time plus this, and info
     * reports what is left of it.
     */
    static final long PROTECT_MS = 24L * 3600 * 1000;
    private static final String HOST = "http://app.redpacket.example/ums";

    /** Province, city, district and the district's centre (latitude, longitude). */
    private static final String[][] REGIONS = {
            {"北京市", "北京市", "东城区", "39.928", "116.416"},
            {"北京市", "北京市", "西城区", "39.912", "116.366"},
            {"北京市", "北京市", "朝阳区", "39.921", "116.443"},
            {"北京市", "北京市", "海淀区", "39.959", "116.298"},
            {"上海市", "上海市", "黄浦区", "31.231", "121.484"},
            {"上海市", "上海市", "徐汇区", "31.188", "121.437"},
            {"上海市", "上海市", "浦东新区", "31.221", "121.544"},
            {"广东省", "广州市", "天河区", "23.124", "113.361"},
            {"广东省", "广州市", "越秀区", "23.129", "113.267"},
            {"广东省", "深圳市", "福田区", "22.541", "114.055"},
            {"广东省", "深圳市", "南山区", "22.531", "113.930"},
    };

    /**
     * Set only by register, so each new registration replaces the previous instance and starts
     * with no castles, deals or orders.
     */
    private static CityEndpoints running;

    /**
     * Keyed by key(province, city, district); insertion order is creation order, which fixes the
     * order of listings and of ties in casteRankings. castle() adds entries and nothing removes
     * them.
     */
    private final Map<String, Castle> castles = new LinkedHashMap<>();
    /**
     * pay appends here in purchase order; newestFirst and buyInfo rely on that order.
     */
    private final List<Deal> deals = new ArrayList<>();
    /**
     * pay appends each WeChat or Alipay order here and no method of this class removes one;
     * unpaidOrders() hands out a copy.
     */
    private final List<Map<String, Object>> unpaidOrders = new ArrayList<>();

    /** One district's ownership and notice. */
    static final class Castle {
        final int id;
        final String province;
        final String city;
        final String district;
        /**
         * null while nobody owns the district.
         */
        User owner;
        BigDecimal price = START_PRICE;
        /**
         * What the current owner paid; null until the first wallet sale.
         */
        BigDecimal paid;
        /**
         * boughtAt and protectUntil stay 0 until the first sale, so pay's protection check passes
         * for a district nobody has bought.
         */
        long boughtAt;
        long protectUntil;
        /**
         * Reset to zero by each sale.
         */
        BigDecimal totalProfit = BigDecimal.ZERO;
        String title = "";
        String description = "";
        String url = "";
        String images = "";
        long updateTime = System.currentTimeMillis();

        Castle(int id, String province, String city, String district) {
            this.id = id;
            this.province = province;
            this.city = city;
            this.district = district;
        }
    }

    /** A sale: seller null when the city was nobody's. */
    static final class Deal {
        final Castle castle;
        final User seller;
        final User buyer;
        /**
         * For a sale with no seller, pay stores the sale price here, so such deals show a profit
         * of 0.00.
         */
        final BigDecimal sellerPaid;
        final BigDecimal price;
        final long time = System.currentTimeMillis();

        Deal(Castle castle, User seller, User buyer, BigDecimal sellerPaid, BigDecimal price) {
            this.castle = castle;
            this.seller = seller;
            this.buyer = buyer;
            this.sellerPaid = sellerPaid;
            this.price = price;
        }
    }

    static void register(StandInServer server) {
        // Routes hold references to this one instance, so the handlers and the static helpers
        // share its state and its monitor.
        CityEndpoints cities = new CityEndpoints();
        running = cities;
        server.route("/ums/v1/location/getAll", call -> cities.regions());
        server.route("/ums/v1/castelet/getAllInfo", cities::getAllInfo);
        server.route("/ums/v1/castelet/becomeCastellan", cities::becomeCastellan);
        server.route("/ums/v1/castelet/getMyOwned", cities::getMyOwned);
        server.route("/ums/v1/castelet/getMySold", cities::getMySold);
        server.route("/ums/v1/castelet/addNotice", cities::addNotice);
        server.route("/ums/v1/castelet/getTradingFloor", cities::getTradingFloor);
        server.route("/ums/v2/castellan_info/casteRankings", cities::casteRankings);
        server.route("/ums/v2/castellan_info/checkCastellanTrans", cities::checkCastellanTrans);
        server.route("/ums/v2/castellan_info/purchaseCastellan", cities::purchaseCastellan);
        server.route("/ums/v2/castellan_info/getMyCastellanInfo", cities::getMyCastellanInfo);
        server.route("/ums/v2/castellan_info/casteRecord", cities::casteRecord);
    }

    private static CityEndpoints cities() {
        StandInServer.store();
        return running;
    }

    /** The owner of the district, or null when nobody owns it. */
    public static User ownerOf(String province, String city, String district) {
        CityEndpoints cities = cities();
        synchronized (cities) {
            // Uses castles.get rather than castle(), so asking never creates an entry; a district
            // never looked up reads as unowned.
            Castle castle = cities.castles.get(key(province, city, district));
            return castle == null ? null : castle.owner;
        }
    }

    /** The WeChat/Alipay orders made, none of them paid: orderNo, payType, amount, status. */
    public static List<Map<String, Object>> unpaidOrders() {
        CityEndpoints cities = cities();
        synchronized (cities) {
            // A copy taken under the lock, so later orders do not change the list the caller
            // holds.
            return new ArrayList<>(cities.unpaidOrders);
        }
    }

    /** Whether the user owns a city now (what YQHUser.userIsBuyCity reads). */
    static boolean ownsCity(User user) {
        CityEndpoints cities = cities();
        synchronized (cities) {
            for (Castle castle : cities.castles.values()) {
                // Identity comparison: pay stores the buyer object itself, so the caller must pass
                // that same User object.
                if (castle.owner == user) {
                    return true;
                }
            }
            return false;
        }
    }

    /** The user buys the district from the wallet, as if through the app (the server's own sale). */
    public static void sell(User buyer, String province, String city, String district) {
        CityEndpoints cities = cities();
        synchronized (cities) {
            Castle castle = cities.castle(province, city, district);
            // Offers exactly the current price, so the amount check always passes. The buyer is
            // still refused when already the owner, inside the protection period or short of
            // wallet money.
            cities.pay(buyer, castle, "BANLANCE", castle.price);
        }
    }

    // ---- v1 -----------------------------------------------------------------------------

    /** The districts as the picker's ProvinceBean tree: name, children (cities), their children. */
    private List<Object> regions() {
        // Reads only the constant REGIONS, so it needs no lock. LinkedHashMaps keep provinces and
        // cities in the order first listed, and each city gathers its districts.
        Map<String, Map<String, List<Object>>> tree = new LinkedHashMap<>();
        for (String[] r : REGIONS) {
            Map<String, Object> district = new LinkedHashMap<>();
            district.put("name", r[2]);
            district.put("parentName", r[1]);
            tree.computeIfAbsent(r[0], k -> new LinkedHashMap<>()).computeIfAbsent(r[1], k -> new ArrayList<>()).add(district);
        }
        List<Object> provinces = new ArrayList<>();
        for (Map.Entry<String, Map<String, List<Object>>> p : tree.entrySet()) {
            List<Object> cityList = new ArrayList<>();
            for (Map.Entry<String, List<Object>> c : p.getValue().entrySet()) {
                Map<String, Object> city = new LinkedHashMap<>();
                city.put("name", c.getKey());
                city.put("parentName", p.getKey());
                city.put("children", c.getValue());
                cityList.add(city);
            }
            Map<String, Object> province = new LinkedHashMap<>();
            province.put("name", p.getKey());
            province.put("children", cityList);
            provinces.add(province);
        }
        return provinces;
    }

    /**
     * The named district; without one, the caller's own city (the one bought last), else the
     * district nearest the latitude/longitude sent; null when none of these is known.
     */
    private synchronized Object getAllInfo(Call call) {
        // When a district is named, province and city are required too; castle() creates the entry
        // if it is new, even for names outside REGIONS.
        if (call.param("district") != null) {
            return info(castle(call.required("province", "请选择省份"), call.required("city", "请选择城市"), call.param("district")));
        }
        User user = call.user();
        Castle mine = null;
        for (Castle castle : castles.values()) {
            // With >=, the castle bought latest wins, and on equal times the one later in map
            // order wins. A caller with no user owns nothing here and falls through.
            if (user != null && castle.owner == user && (mine == null || castle.boughtAt >= mine.boughtAt)) {
                mine = castle;
            }
        }
        if (mine != null) {
            return info(mine);
        }
        // Without coordinates there is nothing left to choose a district by.
        if (call.param("latitude") == null || call.param("longitude") == null) {
            return null;
        }
        double lat = Double.parseDouble(call.param("latitude"));
        double lng = Double.parseDouble(call.param("longitude"));
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] r : REGIONS) {
            // Squared distance in degrees, not kilometres. For example, 39.93, 116.42 is 0.002² +
            // 0.004² = 0.00002 from the first row (39.928, 116.416), and that row is picked.
            double d = Math.pow(Double.parseDouble(r[3]) - lat, 2) + Math.pow(Double.parseDouble(r[4]) - lng, 2);
            // Strict <, so on equal distances the earlier row of REGIONS is kept.
            if (d < best) {
                best = d;
                nearest = r;
            }
        }
        return info(castle(nearest[0], nearest[1], nearest[2]));
    }

    /** Buys the district at the price asked: paid from the wallet, or an unpaid WeChat/Alipay order. */
    private synchronized Object becomeCastellan(Call call) {
        User user = call.requireUser();
        Castle castle = castle(call.required("province", "请选择省份"), call.required("city", "请选择城市"), call.required("district", "请选择区县"));
        // amount(call) gives null for a missing or unparsable amount, and pay refuses that as a
        // changed price.
        return pay(user, castle, call.required("payType", "请选择支付方式"), amount(call));
    }

    private synchronized Object getMyOwned(Call call) {
        User user = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (Castle castle : castles.values()) {
            if (castle.owner == user) {
                Map<String, Object> item = area(castle);
                item.put("nickName", user.nickName);
                item.put("headImg", user.headImg);
                // buyPrice is what the caller paid; currentPrice is what the next buyer must pay,
                // 20% more.
                item.put("buyPrice", castle.paid);
                item.put("currentPrice", castle.price);
                item.put("createTime", castle.boughtAt);
                item.put("profit", money(castle.totalProfit));
                list.add(item);
            }
        }
        return page(call, list);
    }

    /** The caller's sales, newest first: the buyer, what the caller had paid and sold for. */
    private synchronized Object getMySold(Call call) {
        User user = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (Deal deal : newestFirst()) {
            if (deal.seller == user) {
                Map<String, Object> item = area(deal.castle);
                item.put("nickName", deal.buyer.nickName);
                item.put("headImg", deal.buyer.headImg);
                item.put("buyPrice", deal.sellerPaid);
                item.put("currentPrice", deal.price);
                item.put("createTime", deal.time);
                // Sale price minus what the caller had paid, e.g. bought at 6.00 and sold at 7.20
                // gives 1.20.
                item.put("profit", money(deal.price.subtract(deal.sellerPaid)));
                list.add(item);
            }
        }
        return page(call, list);
    }

    /** The owner's notice: title, description, link and pictures (uploaded image urls, comma-separated). */
    private synchronized Object addNotice(Call call) {
        User user = call.requireUser();
        // Ids arrive as text, so each int id is compared as a string. Ids are unique because
        // castle() numbers entries 1, 2, 3… and none are removed.
        String id = call.required("casteletId", "请选择主城");
        Castle castle = null;
        for (Castle c : castles.values()) {
            if (String.valueOf(c.id).equals(id)) {
                castle = c;
            }
        }
        // Unknown ids and other owners' cities get the same refusal.
        if (castle == null || castle.owner != user) {
            throw new Refusal("您不是该主城的城主");
        }
        castle.title = call.required("title", "请输入公告标题");
        castle.description = call.param("description") == null ? "" : call.param("description");
        castle.url = call.param("url") == null ? "" : call.param("url");
        List<String> images = new ArrayList<>();
        // Each trimmed entry of the comma-separated list is kept only when ImageEndpoints.image
        // returns something for it; any other entry is dropped without a refusal.
        for (String image : String.valueOf(call.param("images")).split(",")) {
            if (ImageEndpoints.image(image.trim()) != null) {
                images.add(image.trim());
            }
        }
        // A notice needs at least one picture that was kept.
        if (images.isEmpty()) {
            throw new Refusal("请添加公告图片");
        }
        castle.images = String.join(",", images);
        castle.updateTime = System.currentTimeMillis();
        return Reply.ok("发布成功", info(castle));
    }

    /** Every sale, newest first, with seller and buyer. */
    private synchronized Object getTradingFloor(Call call) {
        List<Object> list = new ArrayList<>();
        for (Deal deal : newestFirst()) {
            Map<String, Object> item = area(deal.castle);
            // A sale with no seller is shown under the system name with an empty picture. Its
            // beforePrice equals its price, so its profit is 0.00.
            item.put("sellerNickName", deal.seller == null ? "系统" : deal.seller.nickName);
            item.put("sellerHeadImg", deal.seller == null ? "" : deal.seller.headImg);
            item.put("buyerNickName", deal.buyer.nickName);
            item.put("buyerHeadImg", deal.buyer.headImg);
            item.put("beforePrice", deal.sellerPaid);
            item.put("currentPrice", deal.price);
            item.put("createTime", deal.time);
            item.put("profit", money(deal.price.subtract(deal.sellerPaid)));
            list.add(item);
        }
        return page(call, list);
    }

    // ---- v2 -----------------------------------------------------------------------------

    /** The owned cities, dearest first. */
    private synchronized Object casteRankings(Call call) {
        List<Castle> owned = new ArrayList<>();
        for (Castle castle : castles.values()) {
            if (castle.owner != null) {
                owned.add(castle);
            }
        }
        // Highest current price first; List.sort is stable, so equal prices keep creation order.
        owned.sort((a, b) -> b.price.compareTo(a.price));
        List<Object> list = new ArrayList<>();
        for (Castle castle : owned) {
            list.add(buyInfo(castle));
        }
        return dataArray(list);
    }

    /** The district's owner and the price a buyer pays now. */
    private synchronized Object checkCastellanTrans(Call call) {
        // Creates the entry if it is new, so a district nobody has bought reports START_PRICE and
        // no owner.
        return buyInfo(castle(call.required("province", "请选择省份"), call.required("city", "请选择城市"), call.required("district", "请选择区县")));
    }

    /** As becomeCastellan, from the detail screen's MainCityBuyInfo. */
    private synchronized Object purchaseCastellan(Call call) {
        User user = call.requireUser();
        Castle castle = castle(call.required("province", "请选择省份"), call.required("city", "请选择城市"), call.required("district", "请选择区县"));
        return pay(user, castle, call.required("payType", "请选择支付方式"), amount(call));
    }

    private synchronized Object getMyCastellanInfo(Call call) {
        User user = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (Castle castle : castles.values()) {
            if (castle.owner == user) {
                list.add(buyInfo(castle));
            }
        }
        return dataArray(list);
    }

    /** The district's buyers, newest first: what each paid and made when selling it on. */
    private synchronized Object casteRecord(Call call) {
        Castle castle = castle(call.required("province", "请选择省份"), call.required("city", "请选择城市"), call.required("district", "请选择区县"));
        List<Object> list = new ArrayList<>();
        // Walking newest first, soldFor holds the price of the next newer sale of this district,
        // which is what the current deal's buyer later sold it for.
        BigDecimal soldFor = null;
        for (Deal deal : newestFirst()) {
            if (deal.castle == castle) {
                Map<String, Object> item = area(castle);
                item.put("nickname", deal.buyer.nickName);
                item.put("headimgurl", deal.buyer.headImg);
                // The buyer's userId must be a decimal integer here, or Integer.valueOf throws.
                item.put("ownerId", Integer.valueOf(deal.buyer.userId));
                item.put("amount", money(deal.price));
                item.put("tradingTime", deal.time);
                // Example: sales at 5.00, 6.00 and 7.20 are listed 7.20 with 0.00 (still owned),
                // then 6.00 with 7.20 − 6.00 = 1.20, then 5.00 with 1.00.
                item.put("formerProfit", money(soldFor == null ? BigDecimal.ZERO : soldFor.subtract(deal.price)));
                list.add(item);
                soldFor = deal.price;
            }
        }
        return dataArray(list);
    }

    // ---- the sale -----------------------------------------------------------------------

    private Object pay(User buyer, Castle castle, String payType, BigDecimal amount) {
        // Checks run in this order, so a city the buyer owns is refused as such even while
        // protected, and a protected city is refused before the amount is looked at.
        if (castle.owner == buyer) {
            throw new Refusal("您已经是当前城市的城主，无需重复购买");
        }
        if (castle.protectUntil > System.currentTimeMillis()) {
            throw new Refusal("该主城处于保护期，暂不能购买");
        }
        // compareTo ignores scale, so 5, 5.0 and 5.00 all match a price of 5.00. The check applies
        // to every pay type.
        if (amount == null || amount.compareTo(castle.price) != 0) {
            throw new Refusal("主城价格已变动，请刷新后重试");
        }
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNo", "CITY" + System.nanoTime());
        order.put("payType", payType);
        order.put("amount", money(castle.price));
        // payType is never null here: the routes take it from required(), and sell passes
        // BANLANCE.
        switch (payType) {
            case "BANLANCE":
                // Only this path changes ownership. The balance is checked before any money moves,
                // so a refusal leaves both wallets and the castle as they were.
                if (buyer.walletMoney.compareTo(castle.price) < 0) {
                    throw new Refusal("余额不足");
                }
                buyer.walletMoney = buyer.walletMoney.subtract(castle.price);
                if (castle.owner != null) {
                    // The former owner receives the full price; nobody is paid when the city was
                    // nobody's.
                    castle.owner.walletMoney = castle.owner.walletMoney.add(castle.price);
                }
                // Recorded before owner and paid are overwritten, since the Deal needs the seller
                // and what the seller had paid.
                deals.add(new Deal(castle, castle.owner, buyer, castle.owner == null ? castle.price : castle.paid, castle.price));
                castle.owner = buyer;
                castle.paid = castle.price;
                // Example: 6.00 × 1.2 = 7.200, stored as 7.20.
                castle.price = castle.price.multiply(RISE).setScale(2, RoundingMode.HALF_UP);
                castle.boughtAt = System.currentTimeMillis();
                castle.protectUntil = castle.boughtAt + PROTECT_MS;
                castle.totalProfit = BigDecimal.ZERO;
                // A new owner starts with a title of city plus district and no description, link
                // or pictures.
                castle.title = castle.city + castle.district;
                castle.description = "";
                castle.url = "";
                castle.images = "";
                castle.updateTime = castle.boughtAt;
                order.put("status", "PAID");
                return Reply.ok("购买成功", order);
            // The WeChat and Alipay branches only add payment fields to the order; the castle,
            // wallets and deals stay unchanged.
            case "WECHAT":
                order.put("appid", "");
                order.put("partnerid", "standin");
                order.put("prepayid", order.get("orderNo"));
                order.put("package", "Sign=WXPay");
                order.put("noncestr", Long.toHexString(System.nanoTime()));
                order.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                order.put("sign", "");
                break;
            case "ALI":
                order.put("app_id", "");
                order.put("app_private_key", "");
                order.put("out_trade_no", order.get("orderNo"));
                order.put("subject", "购买主城" + castle.city + castle.district);
                order.put("total_fee", castle.price);
                order.put("notify_url", HOST + "/v1/pay/notify");
                break;
            // An unknown type is refused before any order is stored.
            default:
                throw new Refusal("不支持的支付方式");
        }
        order.put("status", "UNPAID");
        unpaidOrders.add(order);
        // The answer repeats the order's fields at the top level and again under data.
        Map<String, Object> data = new LinkedHashMap<>(order);
        data.put("data", order);
        return data;
    }

    // ---- answers ------------------------------------------------------------------------

    private Castle castle(String province, String city, String district) {
        // New entries are numbered by map size, so the first district looked up gets 1. Every
        // lookup of an unknown key adds an entry at START_PRICE.
        return castles.computeIfAbsent(key(province, city, district), k -> new Castle(castles.size() + 1, province, city, district));
    }

    private static String key(String province, String city, String district) {
        return province + "|" + city + "|" + district;
    }

    private static BigDecimal amount(Call call) {
        String amount = call.param("amount");
        try {
            return amount == null ? null : new BigDecimal(amount);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * A reversed copy, so deals itself stays in purchase order.
     */
    private List<Deal> newestFirst() {
        List<Deal> list = new ArrayList<>(deals);
        Collections.reverse(list);
        return list;
    }

    /** What CityInfoBean reads. */
    private static Map<String, Object> info(Castle castle) {
        Map<String, Object> data = area(castle);
        data.put("id", castle.id);
        // An unowned district answers with userId 0 and isSystem YES.
        data.put("userId", castle.owner == null ? "0" : castle.owner.userId);
        data.put("isSystem", castle.owner == null ? "YES" : "NO");
        data.put("nickName", castle.owner == null ? "" : castle.owner.nickName);
        data.put("headImg", castle.owner == null ? "" : castle.owner.headImg);
        data.put("status", "ON");
        data.put("price", castle.price);
        data.put("title", castle.title);
        data.put("noticeDescription", castle.description);
        data.put("description", castle.description);
        data.put("url", castle.url);
        data.put("images", castle.images);
        List<Object> imgList = new ArrayList<>();
        // Splitting an empty string on "," gives one empty entry, so a castle without pictures is
        // checked first and gets an empty imgList.
        if (!castle.images.isEmpty()) {
            for (String path : castle.images.split(",")) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("path", path);
                img.put("type", "CITY");
                img.put("createTime", castle.updateTime);
                imgList.add(img);
            }
        }
        data.put("imgList", imgList);
        data.put("totalProfit", money(castle.totalProfit));
        // Milliseconds of protection left, never negative; 0 for a city never sold.
        data.put("protectTime", Math.max(0, castle.protectUntil - System.currentTimeMillis()));
        data.put("updateTime", castle.updateTime);
        return data;
    }

    /** What MainCityBuyInfo and MyMainCityItem read: the owner, and amount, the price to pay now. */
    private Map<String, Object> buyInfo(Castle castle) {
        Map<String, Object> data = area(castle);
        data.put("country", "中国");
        data.put("castellanId", castle.owner == null ? "" : castle.owner.userId);
        // ownerId is the userId parsed as a number, or null when unowned, while castellanId keeps
        // the text.
        data.put("ownerId", castle.owner == null ? null : Integer.valueOf(castle.owner.userId));
        data.put("nickname", castle.owner == null ? "" : castle.owner.nickName);
        data.put("headimgurl", castle.owner == null ? "" : castle.owner.headImg);
        data.put("amount", money(castle.price));
        // null until the first wallet sale.
        data.put("formerAmount", castle.paid == null ? null : money(castle.paid));
        data.put("tradingTime", castle.boughtAt);
        Deal last = null;
        // deals is in purchase order, so the loop ends on the latest sale of this castle.
        for (Deal deal : deals) {
            if (deal.castle == castle) {
                last = deal;
            }
        }
        // formerId and formerProfit appear only when the latest sale had a seller, that is, when
        // the city has been bought at least twice.
        if (last != null && last.seller != null) {
            data.put("formerId", Integer.valueOf(last.seller.userId));
            data.put("formerProfit", money(last.price.subtract(last.sellerPaid)));
        }
        return data;
    }

    private static Map<String, Object> area(Castle castle) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("province", castle.province);
        data.put("city", castle.city);
        data.put("district", castle.district);
        return data;
    }

    private static String money(BigDecimal value) {
        // Two places with HALF_UP, and toPlainString avoids exponent notation: 10.368 gives
        // "10.37".
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** data.list, 1-based pages of "limit" (20 when not sent). */
    private static Object page(Call call, List<Object> all) {
        // page and limit go through BigDecimal.intValue, so "2.0" reads as 2.
        int page = call.param("page") == null ? 1 : new BigDecimal(call.param("page")).intValue();
        int limit = call.param("limit") == null ? 20 : new BigDecimal(call.param("limit")).intValue();
        // Clamped to the list: page 0 or below starts at the first item, and a page past the end
        // gives an empty list. With 45 items, page 3 and limit 20, items 40 to 44 are returned.
        int from = Math.min(all.size(), Math.max(0, (page - 1) * limit));
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> data = new LinkedHashMap<>();
        // A copy of the sublist, so the answer holds no view of the caller's list.
        data.put("list", new ArrayList<>(all.subList(from, to)));
        return data;
    }

    private static Object dataArray(List<Object> list) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataArray", list);
        // datacount is the full count, since these lists are not paged.
        data.put("datacount", list.size());
        return data;
    }
}
