package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car insurance (utils/U: getPrice, buyInsurance, getList): the cars the back end can look up by
 * plate, a quote computed from the car of the plate entered, and the orders. An order paid from
 * the wallet is kept as bought; WeChat and Alipay orders stay unpaid and are not in the list.
 */
public final class InsuranceEndpoints {
    private static InsuranceEndpoints current;

    private final Map<String, Car> cars = new LinkedHashMap<>();
    private final List<Order> orders = new ArrayList<>();

    /** A car as the insurers' registry knows it: its owner, new price, seats and displacement. */
    public static final class Car {
        public final String licenseNo;
        public final String ownerName;
        public final String ownerIdCard;
        public final String ownerMobile;
        public final BigDecimal purchasePrice;
        public final int seats;
        public final BigDecimal displacement;
        /** The day last year's policies end, or null (the new ones start tomorrow). */
        public LocalDate lastExpireDate;

        Car(String licenseNo, String ownerName, String ownerIdCard, String ownerMobile,
            BigDecimal purchasePrice, int seats, BigDecimal displacement) {
            this.licenseNo = licenseNo;
            this.ownerName = ownerName;
            this.ownerIdCard = ownerIdCard;
            this.ownerMobile = ownerMobile;
            this.purchasePrice = purchasePrice;
            this.seats = seats;
            this.displacement = displacement;
        }
    }

    /** An order for a car's quote; paid only when the wallet paid it. */
    public static final class Order {
        public final String orderNo;
        public final User user;
        public final Car car;
        public final String cityCode;
        public final String payType;
        public final Map<String, Object> quote;
        public final BigDecimal total;
        public boolean paid;

        Order(String orderNo, User user, Car car, String cityCode, String payType, Map<String, Object> quote,
              BigDecimal total) {
            this.orderNo = orderNo;
            this.user = user;
            this.car = car;
            this.cityCode = cityCode;
            this.payType = payType;
            this.quote = quote;
            this.total = total;
        }
    }

    static void register(StandInServer server) {
        current = new InsuranceEndpoints();
        InsuranceEndpoints insurance = current;
        server.route("/ums/v1/bh/getPrice", insurance::getPrice);
        server.route("/ums/v1/bh/buyInsurance", insurance::buyInsurance);
        server.route("/ums/v1/bh/getList", insurance::getList);
    }

    /** The insurance data of the running server. */
    public static InsuranceEndpoints get() {
        StandInServer.store();
        return current;
    }

    /** A car the registry knows; purchasePrice like "150000", displacement in litres like "1.6". */
    public synchronized Car addCar(String licenseNo, String ownerName, String ownerIdCard, String ownerMobile,
                                   String purchasePrice, int seats, String displacement) {
        Car car = new Car(licenseNo, ownerName, ownerIdCard, ownerMobile, new BigDecimal(purchasePrice), seats,
                new BigDecimal(displacement));
        cars.put(licenseNo, car);
        return car;
    }

    public synchronized List<Order> ordersOf(User user) {
        List<Order> mine = new ArrayList<>();
        for (Order order : orders) {
            if (order.user == user) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** The quote for the car of the plate, in the city chosen. */
    synchronized Object getPrice(Call call) {
        call.requireUser();
        return quote(car(call), call.required("CityCode", "请选择城市"));
    }

    /**
     * An order at the car's quote. BANLANCE pays it from the wallet; WECHAT and ALI answer the order
     * to pay, which stays unpaid.
     */
    synchronized Object buyInsurance(Call call) {
        User user = call.requireUser();
        Car car = car(call);
        String cityCode = call.required("CityCode", "请选择城市");
        Map<String, Object> quote = quote(car, cityCode);
        Map<?, ?> item = (Map<?, ?>) ((Map<?, ?>) quote.get("data")).get("item");
        BigDecimal total = ((BigDecimal) item.get("bizTotal")).add((BigDecimal) item.get("forceTotal"))
                .add((BigDecimal) item.get("taxTotal"));
        String payType = String.valueOf(call.param("payType"));
        if (!payType.equals("BANLANCE") && !payType.equals("WECHAT") && !payType.equals("ALI")) {
            throw new Refusal("请选择支付方式");
        }
        if (payType.equals("BANLANCE") && user.walletMoney.compareTo(total) < 0) {
            throw new Refusal("余额不足");
        }
        Order order = new Order("B" + System.currentTimeMillis() + (orders.size() + 1), user, car, cityCode,
                payType, quote, total);
        orders.add(order);
        Map<String, Object> data = new LinkedHashMap<>();
        switch (payType) {
            case "BANLANCE":
                user.walletMoney = user.walletMoney.subtract(total);
                order.paid = true;
                data.put("orderNo", order.orderNo);
                data.put("total", total);
                return Reply.ok("支付成功", data);
            case "WECHAT":
                return Payments.weChatOrder("wx" + order.orderNo, Payments.sha256(order.orderNo).substring(0, 16),
                        System.currentTimeMillis());
            default:
                return Payments.aliOrder(order.orderNo, "车险 " + car.licenseNo, total);
        }
    }

    /** The user's bought (paid) policies, newest first, each with the quote it was bought at. */
    synchronized Object getList(Call call) {
        User user = call.requireUser();
        List<Object> list = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order order = orders.get(i);
            if (order.user == user && order.paid) {
                list.add(order.quote);
            }
        }
        return list;
    }

    private Car car(Call call) {
        Car car = cars.get(call.required("LicenseNo", "请输入车牌号"));
        if (car == null) {
            throw new Refusal("未查到该车辆信息");
        }
        return car;
    }

    /**
     * The quote, in the shape GetPrice reads: the car loss and theft cover its new price, third
     * party 500000, driver 10000 and each passenger seat 10000, with their no-excess riders; the
     * compulsory cover by seats and the vessel tax by displacement.
     */
    private static Map<String, Object> quote(Car car, String cityCode) {
        BigDecimal value = car.purchasePrice;
        Map<String, Object> item = new LinkedHashMap<>();
        BigDecimal cheSun = cover(item, "cheSun", value, money("539").add(rate(value, "0.0128")));
        BigDecimal sanZhe = cover(item, "sanZhe", money("500000"), money(car.seats < 6 ? "1270" : "1151"));
        BigDecimal daoQiang = cover(item, "daoQiang", value, money("120").add(rate(value, "0.0045")));
        BigDecimal siJi = cover(item, "siJi", money("10000"), rate(money("10000"), "0.0042"));
        BigDecimal passengers = money("10000").multiply(BigDecimal.valueOf(car.seats - 1));
        BigDecimal chengKe = cover(item, "chengKe", passengers, rate(passengers, "0.0027"));
        BigDecimal biz = cheSun.add(sanZhe).add(daoQiang).add(siJi).add(chengKe)
                .add(cover(item, "buJiMianCheSun", BigDecimal.ZERO, rate(cheSun, "0.15")))
                .add(cover(item, "buJiMianSanZhe", BigDecimal.ZERO, rate(sanZhe, "0.15")))
                .add(cover(item, "buJiMianDaoQiang", BigDecimal.ZERO, rate(daoQiang, "0.20")))
                .add(cover(item, "buJiMianSiJi", BigDecimal.ZERO, rate(siJi, "0.15")))
                .add(cover(item, "buJiMianChengKe", BigDecimal.ZERO, rate(chengKe, "0.15")));
        for (String none : new String[]{"boLi", "huaHen", "sheShui", "ziRan", "hcHuoWuZeRen", "hcXiuLiChang",
                "hcSheBeiSunshi", "hcJingShenSunShi", "hcSanFangTeYue", "buJiMianHuaHen", "buJiMianSheShui",
                "buJiMianZiRan", "buJiMianJingShenSunShi"}) {
            cover(item, none, BigDecimal.ZERO, BigDecimal.ZERO);
        }
        item.put("bizTotal", biz);
        item.put("forceTotal", money(car.seats < 6 ? "950" : "1100"));
        item.put("taxTotal", vesselTax(car.displacement));
        item.put("bizRate", BigDecimal.ONE);
        item.put("forceRate", BigDecimal.ONE);
        item.put("rateFactor1", BigDecimal.ONE);
        item.put("rateFactor2", BigDecimal.ONE);
        item.put("rateFactor3", BigDecimal.ONE);
        item.put("rateFactor4", BigDecimal.ONE);
        item.put("quoteStatus", 1);
        item.put("quoteResult", "报价成功");
        item.put("source", 1);

        LocalDate start = car.lastExpireDate == null ? LocalDate.now().plusDays(1) : car.lastExpireDate.plusDays(1);
        Map<String, Object> userInfo = new LinkedHashMap<>();
        userInfo.put("licenseNo", car.licenseNo);
        userInfo.put("insuredName", car.ownerName);
        userInfo.put("insuredIdCard", car.ownerIdCard);
        userInfo.put("insuredIdType", 1);
        userInfo.put("insuredMobile", car.ownerMobile);
        userInfo.put("holderName", car.ownerName);
        userInfo.put("holderIdCard", car.ownerIdCard);
        userInfo.put("holderIdType", 1);
        userInfo.put("holderMobile", car.ownerMobile);
        userInfo.put("forceExpireDate", car.lastExpireDate == null ? null : car.lastExpireDate.toString());
        userInfo.put("businessExpireDate", car.lastExpireDate == null ? null : car.lastExpireDate.toString());
        userInfo.put("forceStartDate", start.toString());
        userInfo.put("businessStartDate", start.toString());

        Map<String, Object> data = new LinkedHashMap<>();
        data.put("businessStatus", 1);
        data.put("statusMessage", "获取报价成功");
        data.put("custKey", cityCode + "-" + car.licenseNo);
        data.put("item", item);
        data.put("userInfo", userInfo);
        Map<String, Object> quote = new LinkedHashMap<>();
        quote.put("status", 1);
        quote.put("msg", "成功");
        quote.put("data", data);
        return quote;
    }

    private static BigDecimal cover(Map<String, Object> item, String name, BigDecimal baoE, BigDecimal baoFei) {
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("baoE", baoE);
        cover.put("baoFei", baoFei);
        item.put(name, cover);
        return baoFei;
    }

    private static BigDecimal vesselTax(BigDecimal litres) {
        String[][] bands = {{"1.0", "180"}, {"1.6", "360"}, {"2.0", "420"}, {"2.5", "720"}, {"3.0", "1800"},
                {"4.0", "3000"}};
        for (String[] band : bands) {
            if (litres.compareTo(new BigDecimal(band[0])) <= 0) {
                return money(band[1]);
            }
        }
        return money("4500");
    }

    private static BigDecimal money(String amount) {
        return new BigDecimal(amount).setScale(2, RoundingMode.HALF_UP);
    }

    private static BigDecimal rate(BigDecimal amount, String rate) {
        return amount.multiply(new BigDecimal(rate)).setScale(2, RoundingMode.HALF_UP);
    }
}
