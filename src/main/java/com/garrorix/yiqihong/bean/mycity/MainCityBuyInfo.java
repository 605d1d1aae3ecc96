/*
 * Represents one city-ownership transfer: former, current and new owner ids, current and former
 * prices, former profit and location. Helpers report whether the city has been bought and build an
 * area label.
 */
package com.garrorix.yiqihong.bean.mycity;

import android.text.TextUtils;

public class MainCityBuyInfo {
    public String page_form = "home";//来源页面，默认 home

    public String headimgurl;//头像
    public String nickname;
    public String ownerId;//城主
    public String formerId;//前任城主的id
    public String castellanId;//新城主的id
    public String amount;//转让价格
    public String province;//省
    public String city;//城市
    public String district;//城区
    public String districtCode;//地区码，服务器获取
    public String tradingTime;
    public String formerAmount;//前一次转让价
    public String formerProfit;//前一次转让收益
    public String country;

    public String payType;//支付类型


    //返回城主成为城主的结果
    public boolean thisMainCityHasBeBuy() {//castellanId 不为空即已被购买
        // Bought means castellanId is non-empty; TextUtils.isEmpty treats null and "" alike.
        return !TextUtils.isEmpty(castellanId);
    }

    /**
     * Joins city and district, skipping empty parts. ("A", "B") gives "AB", (null, "B") gives "B",
     * and both empty give "".
     */
    public String creatShowArea() {
        if (TextUtils.isEmpty(city)) {
            if (TextUtils.isEmpty(district)) {
                return "";
            } else {
                return district;
            }
        } else {
            if (TextUtils.isEmpty(district)) {
                return city;
            } else {
                return city + district;
            }
        }
    }
}
