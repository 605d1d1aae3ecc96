/*
 * Form values for publishing a red-packet ad. Every string starts empty and isSelect starts false,
 * so an untouched form holds empty strings rather than null, while localImages stays null until it
 * is set.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

public class SendHongBaoData {//发送广告的值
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
    public List<HBImage> localImages;//图片
}
