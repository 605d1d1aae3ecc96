/*
 * Holds one city deal record with buyer, seller, price and profit fields, and builds two display
 * strings from them.
 */
package com.garrorix.yiqihong.bean.mycity.deal;

import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;

public class MainCityDealBean {

    public String province;
    public String city;
    public String nickName;
    public long createTime;
    public String headImg;
    public String profit;
    public double currentPrice;
    public String district;
    public double buyPrice;
    public String buyerHeadImg;
    public String buyerNickName;
    public String sellerNickName;
    public String sellerHeadImg;
    public double beforePrice;

    public String getAddress(){
        return city+district;
    }

    /**
     * Returns 赚了 0.00元 when EmptyUtils.isEmpty flags profit; otherwise profit goes through
     * Double.parseDouble, so non-numeric text throws, and then through MousekeTools.getShowDouble
     * with 2.
     */
    public String getProfit(){
        if(EmptyUtils.isEmpty(profit)){
            return "赚了 "+"0.00"+"元";
        }else {
            return "赚了 "+ MousekeTools.getShowDouble(Double.parseDouble(profit),2)+"元";
        }
    }
}
