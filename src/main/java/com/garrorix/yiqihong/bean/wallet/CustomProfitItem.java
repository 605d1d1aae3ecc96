/*
 * Describes one profit category for display: a name, a numeric type and an amount. The static
 * factory builds seven starting entries with zero amounts. The type code given to each entry lines
 * up with the type_ constant of the same meaning declared above it.
 */
package com.garrorix.yiqihong.bean.wallet;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: CustomProfitItem
 */
public class CustomProfitItem {
    public static final int type_profitReceivered = 1;//领取
    public static final int type_profitBabyCity = 3;//宝宝买城主
    public static final int type_profitBabyVip = 2;//宝宝买会员
    public static final int type_profitCityPeople = 6;//城民红包
    public static final int type_profitCityTrade = 5;//城主交易
    public static final int type_profitOther = 7;//其他
    public static final int type_profitBabyOutred = 4;//宝宝发红包
    public String showName;//展示名字
    public int type;//展示类型
    public double money;//当前收益类型的金额


    //创建初始化的数据集合
    public static List<CustomProfitItem> creatCustomProfitItemList() {
        // Builds a new list on each call, so callers can change amounts without affecting other
        // lists.
        List<CustomProfitItem> list = new ArrayList<>();
        // Seven passes, one for each type_ constant, which run from 1 to 7.
        for (int i = 0; i < 7; i++) {
            CustomProfitItem customProfitItem = new CustomProfitItem();
            // type is i + 1, giving 1 to 7 in loop order. For example, i = 2 gives type 3, which
            // equals type_profitBabyCity, and case 2 sets the matching name.
            customProfitItem.type = i + 1;
            // Every entry starts with zero money until real amounts are filled in.
            customProfitItem.money = 0;
            switch (i) {
                case 0:
                    customProfitItem.showName = "领取红包收益";
                    break;
                case 1:
                    customProfitItem.showName = "宝宝买会员收益";
                    break;
                case 2:
                    customProfitItem.showName = "宝宝买城主收益";
                    break;
                case 3:
                    customProfitItem.showName = "宝宝发红包收益";
                    break;
                case 4:
                    customProfitItem.showName = "城主交易收益";
                    break;
                case 5:
                    customProfitItem.showName = "城民红包收益";
                    break;
                case 6:
                    customProfitItem.showName = "其他收益";
                    break;
            }
            list.add(customProfitItem);
        }
        return list;
    }
}
