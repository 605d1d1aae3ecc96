/*
 * Defines the search range options and maps a limitType code to its display label.
 */
package com.garrorix.yiqihong.bean.poi;

import android.text.TextUtils;

import com.garrorix.yiqihong.api.manage.log.PGLog;

import java.util.ArrayList;
import java.util.List;

public class DistanceTag {

    /**
     * 名称
     */
    public String name;
    /**
     * 距离
     */
    public int distance;
    /**
     * 是不是被选中
     */
    public boolean isSelect=false;
    /**
     * The code that creatShowTypeByLimitType turns into a label.
     */
    public String limitType;//radius、district、city、country

    /**
     * Returns a new list each call: radius, district, city, country, with distances 1000, 4000,
     * 10000 and 100000; only the radius tag starts selected.
     */
    public static List<DistanceTag> creatTags() {

        List<DistanceTag> list  =new ArrayList<>();

        DistanceTag tagAll = new DistanceTag();
        tagAll.name = "三公里";
        tagAll.distance = 1000;
        tagAll.limitType ="radius";

        DistanceTag tag0 = new DistanceTag();
        tag0.name = "全区/县";
        tag0.distance = 4000;
        tag0.limitType ="district";

        DistanceTag tag1 = new DistanceTag();
        tag1.name = "全市";
        tag1.distance = 10000;
        tag1.limitType ="city";

        DistanceTag tag5 = new DistanceTag();
        tag5.name = "全国";
        tag5.distance = 100000;
        // Although it sits among the country tag's lines, this selects tagAll, the first entry.
        tagAll.isSelect = true;
        tag5.limitType ="country";
        list.add(tagAll);
        list.add(tag0);
        list.add(tag1);
        list.add(tag5);
        return list;
    }

    /**
     * Null or empty input is logged and returns an empty string; otherwise the type is logged on
     * every call, and an unknown code gets the same label as radius.
     */
    public static String creatShowTypeByLimitType(String type){
        if (TextUtils.isEmpty(type)){
            PGLog.e("limitType 为空");
            return "";
        }

        PGLog.e(type);

        if (type.equals("radius")){
            return "附近";
        }else if (type.equals("district")){
            return "区县";
        }else if (type.equals("city")){
            return "全市";
        }else if (type.equals("country")){
            return "全国";
        }else {
            return "附近";
        }
    }
}
