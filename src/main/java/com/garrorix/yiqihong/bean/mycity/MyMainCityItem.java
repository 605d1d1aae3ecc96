/*
 * Represents one city-ownership record for list rows, with area and profit display helpers and a
 * factory for blank placeholder rows.
 */
package com.garrorix.yiqihong.bean.mycity;

import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.ArrayList;
import java.util.List;

public class MyMainCityItem {
    public String form_page = "home";//来源页面，默认 home

    public String nickname;

    public String headimgurl;
    public String amount;
    public String formerAmount;
    public String formerProfit;
    public String country;


    public String province;
    public String city;
    public String district;
    public String districtCode;
    public long tradingTime;

    public int ownerId;//城主
    public int formerId;//前任城主的id
    public String castellanId;//新城主的id

    public int index;

    public String creatShowArea() {
        // Plain concatenation, so any null part appears as the text "null" in the label.
        return province + city + district;
    }

    //不要省 直接市区
    public String creatShowAreaNoProvince() {
        return city + district;
    }


    //创建赚钱
    public String creatZhuanMoney() {
        // formerProfit must be numeric text. Double.parseDouble throws NullPointerException on
        // null and NumberFormatException on other text.
        return "赚了" + MousekeTools.getShowDouble(Double.parseDouble(formerProfit), 2) + "元";
    }

    public static List<MyMainCityItem> creatList() {
        List<MyMainCityItem> list = new ArrayList<>();
        // Builds 15 blank items with index 0 to 14; all other fields keep their defaults.
        for (int i = 0; i < 15; i++) {
            MyMainCityItem item = new MyMainCityItem();
            item.index = i;
            list.add(item);
        }
        return list;
    }
}
