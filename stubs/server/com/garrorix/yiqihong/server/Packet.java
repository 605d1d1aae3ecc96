package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A red packet the back end keeps (Store.packets()): what its sender sent (the app's
 * SendHongBaoData: title, description, url, pictures, the place and its scope, the total amount
 * and the count), whether it is paid, and the shares taken from it. toItem gives the fields the
 * app's HBItemEmpty reads, as one user sees it.
 */
public class Packet {
    public static final String MAP = "MAP";
    public static final String LUCKY_DRAW = "LUCKY_DRAW";
    public static final String COUPON = "COUPON";

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final int id = NEXT_ID.getAndIncrement();
    public final User sender;
    public final long createTime = System.currentTimeMillis();
    public String type = MAP;
    public String title = "";
    public String description = "";
    public String url = "";
    /** Paths of the uploaded pictures, in order. */
    public final List<String> images = new ArrayList<>();
    public double latitude;
    public double longitude;
    public String address = "";
    public String shopName = "";
    /** RADIUS (three km), DISTRICT, CITY, PROVINCE or COUNTRY (PoiFragmentTwo). */
    public String scope = "RADIUS";
    /** The total, split among num shares. */
    public BigDecimal amount = BigDecimal.ZERO;
    public int num;
    public String payType = "";
    /** The goods of a LUCKY_DRAW packet (HBItemEmpty.drawInfo). */
    public BigDecimal salePrice;
    public BigDecimal discountPrice;
    public int totalTurnNum;
    /** Only a paid packet is out on the map. */
    public boolean paid;
    /** Taken off its sender's template list (SendHBLocalListFragment). */
    public boolean templateDeleted;
    /** The shares taken, in order. */
    public final List<Share> shares = new ArrayList<>();
    /** Who liked and who collected it (user ids), its reads and shares, its comments. */
    public final java.util.Set<String> likedBy = new java.util.LinkedHashSet<>();
    public final java.util.Set<String> collectedBy = new java.util.LinkedHashSet<>();
    public int browseCount;
    public int shareCount;
    public final List<Comment> comments = new ArrayList<>();
    public String contactPhone = "";
    public String contactWeChat = "";

    /** What a user said about the packet; a reply names the comment it answers. */
    public static final class Comment {
        private static final AtomicInteger NEXT_COMMENT = new AtomicInteger(1);
        public final int id = NEXT_COMMENT.getAndIncrement();
        public final User user;
        public final String content;
        public final Comment superComment;
        public final long createTime = System.currentTimeMillis();
        public final java.util.Set<String> likedBy = new java.util.LinkedHashSet<>();

        public Comment(User user, String content, Comment superComment) {
            this.user = user;
            this.content = content;
            this.superComment = superComment;
        }
    }

    /** One user's share of a packet. */
    public static final class Share {
        public final User user;
        public final BigDecimal amount;
        public final long time = System.currentTimeMillis();

        public Share(User user, BigDecimal amount) {
            this.user = user;
            this.amount = amount;
        }
    }

    public Packet(User sender) {
        this.sender = sender;
    }

    public synchronized boolean isFinished() {
        return shares.size() >= num;
    }

    /**
     * The user takes a share: the amount split evenly among the count (to the cent, the last share
     * takes what is left), once per user, while shares are left.
     */
    public synchronized Share grab(User user) {
        if (!paid) {
            throw new Refusal("红包不存在");
        }
        if (shareOf(user) != null) {
            throw new Refusal("您已经领取过该红包");
        }
        if (isFinished()) {
            throw new Refusal("红包已派发完毕");
        }
        BigDecimal taken = BigDecimal.ZERO;
        for (Share share : shares) {
            taken = taken.add(share.amount);
        }
        BigDecimal amountOfShare = shares.size() == num - 1 ? amount.subtract(taken)
                : amount.divide(BigDecimal.valueOf(num), 2, RoundingMode.DOWN);
        Share share = new Share(user, amountOfShare);
        shares.add(share);
        return share;
    }

    /** The user's share, or null. */
    public synchronized Share shareOf(User user) {
        for (Share share : shares) {
            if (user != null && share.user.userId.equals(user.userId)) {
                return share;
            }
        }
        return null;
    }

    /**
     * Whether a user at the place may see it: within three km for RADIUS, anywhere for COUNTRY.
     * The stand-in has no map of regions, so a district counts as 10 km around the packet's
     * place, a city as 50 km and a province as 500 km.
     */
    public boolean isSeenFrom(double lat, double lng) {
        double metres = distance(latitude, longitude, lat, lng);
        switch (String.valueOf(scope)) {
            case "COUNTRY":
                return true;
            case "PROVINCE":
                return metres <= 500_000;
            case "CITY":
                return metres <= 50_000;
            case "DISTRICT":
                return metres <= 10_000;
            default:
                return metres <= 3_000;
        }
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The fields of the app's HBUploadData: the packet as a template to send again. */
    public synchronized Map<String, Object> toTemplate() {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("redpocketId", String.valueOf(id));
        data.put("userId", sender.userId);
        data.put("advertisingTitle", title);
        data.put("advertisingDescription", description);
        data.put("advertisingUrl", url);
        data.put("latitude", String.valueOf(latitude));
        data.put("longitude", String.valueOf(longitude));
        data.put("address", address);
        data.put("limitType", scope);
        data.put("redPocketAmount", amount.toPlainString());
        data.put("redPocketCount", String.valueOf(num));
        data.put("redPocketNumberBalance", String.valueOf(num - shares.size()));
        data.put("createTime", createTime);
        data.put("updateTime", createTime);
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imageId", i + 1);
            img.put("url", images.get(i));
            img.put("thumbnailUrl", images.get(i));
            imgs.add(img);
        }
        data.put("images", imgs);
        return data;
    }

    /** The fields of the app's HBItemEmpty, as the viewer (null: nobody logged in) sees them. */
    public synchronized Map<String, Object> toItem(User viewer) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("type", type);
        item.put("status", isFinished() ? "FINISH" : "ON");
        item.put("createTime", createTime);
        item.put("title", title);
        item.put("description", description);
        item.put("url", url);
        item.put("userId", Integer.valueOf(sender.userId));
        item.put("nickName", sender.nickName);
        item.put("headImg", sender.headImg);
        item.put("latitude", latitude);
        item.put("longitude", longitude);
        item.put("address", address);
        item.put("shopName", shopName);
        item.put("scope", scope);
        item.put("images", Json.write(images));
        item.put("logoImg", images.isEmpty() ? "" : images.get(0));
        List<Object> imgList = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("id", i + 1);
            img.put("path", images.get(i));
            img.put("type", "RED_POCKET");
            img.put("userId", Integer.valueOf(sender.userId));
            imgList.add(img);
        }
        item.put("imgList", imgList);
        item.put("receivedNum", shares.size());
        List<Object> getters = new ArrayList<>();
        for (Share share : shares) {
            Map<String, Object> getter = new LinkedHashMap<>();
            getter.put("userId", Integer.valueOf(share.user.userId));
            getter.put("nickName", share.user.nickName);
            getter.put("headImg", share.user.headImg);
            getter.put("redpackAmount", share.amount.setScale(2, RoundingMode.HALF_UP));
            getter.put("openTime", share.time);
            getters.add(getter);
        }
        item.put("userInfoList", getters);
        Share mine = shareOf(viewer);
        item.put("isMy", viewer != null && viewer.userId.equals(sender.userId) ? "YES" : "NO");
        item.put("isReceived", mine != null ? "YES" : "NO");
        if (mine != null) {
            item.put("openAmount", mine.amount.setScale(2, RoundingMode.HALF_UP));
            item.put("openTime", String.valueOf(mine.time));
        }
        item.put("isFinish", isFinished() ? "YES" : "NO");
        if (LUCKY_DRAW.equals(type)) {
            Map<String, Object> drawInfo = new LinkedHashMap<>();
            drawInfo.put("salePrice", salePrice == null ? null : salePrice.toPlainString());
            drawInfo.put("discountPrice", discountPrice == null ? null : discountPrice.toPlainString());
            drawInfo.put("totalTurnNum", totalTurnNum);
            item.put("drawInfo", drawInfo);
        }
        item.put("appBrowseNum", String.valueOf(browseCount));
        item.put("appShareNum", shareCount);
        item.put("likeNum", String.valueOf(likedBy.size()));
        item.put("collectNum", String.valueOf(collectedBy.size()));
        item.put("commentNum", String.valueOf(comments.size()));
        item.put("isLike", viewer != null && likedBy.contains(viewer.userId) ? "YES" : "NO");
        item.put("isCollect", viewer != null && collectedBy.contains(viewer.userId) ? "YES" : "NO");
        return item;
    }

    /** The packet in the older shape (the app's HBItem: redPackOrderInfo and ownerInfo). */
    public synchronized Map<String, Object> toHBItem() {
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("redPocketId", String.valueOf(id));
        order.put("userId", sender.userId);
        order.put("payType", payType);
        order.put("payStatus", paid ? "PAID" : "UNPAID");
        order.put("address", address);
        order.put("limitType", scope);
        order.put("contactPhone", contactPhone);
        order.put("contactWeChat", contactWeChat);
        order.put("advertisingUrl", url);
        order.put("advertisingTitle", title);
        order.put("advertisingClickTitle", title);
        order.put("advertisingDescription", description);
        order.put("finish", isFinished() ? 1 : 0);
        order.put("withdraw", 1);
        order.put("createTime", createTime);
        order.put("redPocketCount", num);
        order.put("redPocketAmount", amount.intValue());
        order.put("redPocketCountBalance", String.valueOf(num - shares.size()));
        order.put("appBrowseCount", browseCount);
        order.put("appShareCount", shareCount);
        order.put("likeCount", likedBy.size());
        order.put("commentCount", comments.size());
        order.put("collectionCount", collectedBy.size());
        order.put("latitude", latitude);
        order.put("longitude", longitude);
        List<Object> imgs = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Map<String, Object> img = new LinkedHashMap<>();
            img.put("imageId", i + 1);
            img.put("url", images.get(i));
            img.put("thumbnailUrl", images.get(i));
            imgs.add(img);
        }
        order.put("images", imgs);
        Map<String, Object> owner = new LinkedHashMap<>();
        owner.put("userId", sender.userId);
        owner.put("nickName", sender.nickName);
        owner.put("headimgUrl", sender.headImg);
        owner.put("sex", "MALE".equals(sender.sex) ? "1" : "2");
        owner.put("signature", sender.description);
        owner.put("contactWeiBo", sender.contactWeiBo);
        owner.put("contactTaoBao", sender.contactTaoBao);
        owner.put("contactJingDong", sender.contactJingDong);
        owner.put("contactMeiTuan", sender.contactMeiTuan);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("redPackOrderInfo", order);
        item.put("ownerInfo", owner);
        return item;
    }
}
