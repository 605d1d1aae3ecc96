/*
 * Represents one merchant investment listing with owner profile, location, counters, money amounts
 * and an image list. It implements Serializable, so the object can pass through Java
 * serialization. That holds only while every field type is serializable, which is why the nested
 * image class implements it as well.
 */
package com.garrorix.yiqihong.bean.merchants;

import java.io.Serializable;
import java.util.List;

public class MerchantsEmptyBean implements Serializable{
    /**
     * Amounts use mixed types: this field and investXCMoney are doubles, while investTZMoney is
     * text and must be parsed before any arithmetic.
     */
    public double investClickMoney;//定金总金额
    public String investUpdateTime;//更新时间
    public String investCategory;//投资品类ID
    public String investYJRanking;//同城排名
    public String investDistrict;//地区
    public String investCity;//城市
    public String investCreateTime;//创建时间
    public String navigationName;//导航名称
    public String headimgurl;//头像
    public int investShareCount;//分享的数量
    public String investCountry;
    public String nickname;//微信昵称
    public String latitude;//纬度
    public String investId;//投资ID
    public int investBrowseCount;//浏览数量
    public String connectState;//连接状态
    public String longitude;//经度
    public String investTZMoney;//投资总金额
    public String signature;//签名
    public String investBrandName;//品牌名称
    public String investBusinessPhone;//商家电话
    public double investXCMoney;//最小投资金额
    public String investTitle;//标题
    /**
     * userId is an int here, while the comment and payment beans carry it as text, so converting
     * between them needs a parse or String.valueOf.
     */
    public int userId;//用户ID
    public String investBusinessCountry;//国家
    public String investBrandIntroduce;//品牌介绍
    public int investStatus;//状态
    public String investAddress;//详细地址
    public String investDescribe;
    public int investIntentionCount;//意向数量
    public String investBusinessProvince;//省
    public String investBusinessDistrict;//地区
    public String investBusinessCity;//城市
    public String investBusinessAddress;//商家地址
    public String investBusinessName;//商家名字
    public String imagesJson;//商家图片
    public String investProvince;//省
    public String investYJclickCount;//同区排名
    public String totalFansCount;//粉丝数
    public String totalSuperstarCount;//明星数
    public List<InvestImagesBean> investImages;

    //图片说明
    public static class InvestImagesBean implements Serializable{
                /**
                 * Each image carries a full url, a thumbnailUrl, pixel width and height, a size, a
                 * priority value and a numeric creation time.
                 */
                public String imageName;
                public int priority;
                public String url;
                public String thumbnailUrl;
                public long imageCreatetime;
                public int imageId;
                public int height;
                public int size;
                public int width;

    }
}
