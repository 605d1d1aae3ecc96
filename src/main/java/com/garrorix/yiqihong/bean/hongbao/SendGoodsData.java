/*
 * Form values for publishing a goods ad. Every text field defaults to an empty string except the
 * goods-specific totalTurnNum, salePrice, discountPrice and freight, which stay null, as does
 * localImages. isSelect and rangetTxt hold display state alongside the data.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

public class SendGoodsData {//发送广告的值
    public String title = "";
    public String description = "";
    public String url = "";
    public String images = "";

    /*广告股份中带有的*/
    public String longitude = "";
    public String latitude = "";
    public String scope = "";
    public String shopName = "";
    public String address = "";
    public String num = "";
    public String amount = "";//单个红包金额；
    public String payType = "";

    /*悬浮标颜色问题的*/
    public boolean isSelect =false ;
     public String rangetTxt  ="" ;
    /*体育用品特有的属性*/
    public String totalTurnNum;
    public String salePrice;
    public String discountPrice;
    public String freight;


    public List<HBImage> localImages;//图片
}
