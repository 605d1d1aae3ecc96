/*
 * Holds one deal record, with every field a string except formerId, and builds profit and area
 * text for display.
 */
package com.garrorix.yiqihong.bean.mycity.deal;

import com.garrorix.yiqihong.utils.MousekeTools;

public class MainCityDealItem {

    public String amount;
    public String tradingTime;
    public String province;
    public String city;
    public String districtCode;
    public String userCasteOldHeadimgurl;
    public String district;
    public String userCasteNewNikename;
    public String country;
    public String userCasteOldNikename;
    public String formerAmount;
    public String userCasteNewHeadimgurl;

    public int formerId;
    public String formerProfit;

    /**
     * Buffer reused by creatShowArea; it is emptied at the start of each call, so repeated calls
     * give city plus district instead of growing text.
     */
    StringBuilder AreaBuilder=new StringBuilder();

    /**
     * formerProfit goes through Double.parseDouble, so null or non-numeric text throws here.
     */
    public String creatShowProfit(){
       return "赚了"+ MousekeTools.getShowDouble(Double.parseDouble(formerProfit),2)+"元";
    }

    public String creatShowArea(){
        if(AreaBuilder!=null){
            AreaBuilder.delete(0,AreaBuilder.length());
        }
        AreaBuilder.append(city);
        AreaBuilder.append(district);
        return AreaBuilder.toString();
    }
}
