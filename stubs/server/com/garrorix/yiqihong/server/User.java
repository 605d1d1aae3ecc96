package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A user the back end keeps. toData gives the fields the app's YQHUser reads; bindingCode is the
 * user's recommend code (the invite QR code carries it). childVipNum and childSVipNum count the
 * users it recommended (BabyEndpoints' sons) at VIP or higher and at SVIP or higher.
 */
public class User {
    /** The levels from low to high (TVIP, the trial, is below VIP). */
    private static final List<String> LEVELS = Arrays.asList("NORMAL", "TVIP", "VIP", "SVIP", "DVIP");

    public final String userId;
    public String phone;
    public final String bindingCode;
    public String password;
    public String nickName;
    public String headImg = "";
    public String level = "NORMAL";
    /** When the membership (level VIP or TVIP, MemberEndpoints) ends, in ms; 0 when never a member. */
    public long vipEndTime;
    public BigDecimal walletMoney = BigDecimal.ZERO;
    public String token;
    public String latitude;
    public String longitude;
    /** Profile (ModifySelfFragment): "MALE"/"FEMALE", "yyyy-MM-dd", the signature. */
    public String sex;
    public String birthday;
    public String description;
    /** Shop links (ThirdFragment). */
    public String contactTaoBao;
    public String contactMeiTuan;
    public String contactJingDong;
    public String contactWeiBo;

    User(String userId, String phone) {
        this.userId = userId;
        this.phone = phone;
        this.bindingCode = "YQH" + userId;
    }

    public Map<String, Object> toData(boolean withToken) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", userId);
        data.put("userId", userId);
        data.put("mobile", phone);
        data.put("phone", phone);
        data.put("nickName", nickName);
        data.put("headImg", headImg);
        data.put("level", level);
        data.put("bindingCode", bindingCode);
        if (vipEndTime > 0) {
            data.put("vipEndTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(vipEndTime)));
            data.put("vipRemainDays", String.valueOf(Math.max(0, (vipEndTime - System.currentTimeMillis() + 86399999L) / 86400000L)));
        }
        data.put("walletMoney", walletMoney.setScale(2, RoundingMode.HALF_UP).toPlainString());
        data.put("latitude", latitude);
        data.put("longitude", longitude);
        data.put("sex", sex);
        data.put("birthday", birthday);
        data.put("description", description);
        data.put("contactTaoBao", contactTaoBao);
        data.put("contactMeiTuan", contactMeiTuan);
        data.put("contactJingDong", contactJingDong);
        data.put("contactWeiBo", contactWeiBo);
        data.put("userIsBuyCity", CityEndpoints.ownsCity(this));
        data.put("childVipNum", childrenAtLeast("VIP"));
        data.put("childSVipNum", childrenAtLeast("SVIP"));
        if (withToken) {
            data.put("token", token);
        }
        return data;
    }

    /** How many of the users it recommended are at the level or higher. */
    int childrenAtLeast(String level) {
        int count = 0;
        for (User son : BabyEndpoints.sons(StandInServer.store(), this)) {
            if (LEVELS.indexOf(son.level) >= LEVELS.indexOf(level)) {
                count++;
            }
        }
        return count;
    }
}
