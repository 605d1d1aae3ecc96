package com.garrorix.yiqihong.bean.mycity;

import java.util.List;

/**
 * City-owner info for one district.
 */
public class CityInfoBean {

    /**
     * userId : 0
     * province : 北京市
     * city : 石家庄市
     * isSystem : NO
     * description :
     * headImg :
     * url :
     * nickName :
     * updateTime : 1555772821000
     * status : ON
     * district : 市辖区
     * id : 1
     * price : 5.0
     * imgList : []
     * images : false
     * title : 北京市市辖区
     * totalProfit : 1.0
     * protectTime: 1555684412224
     */

    public String userId;
    public String province;
    public String city;
    /**
     * Only the exact text "YES" marks a system-owned city.
     */
    public String isSystem;//YES
    public String description;
    public String headImg;
    public String url;
    public String nickName;//城主微信名
    public long updateTime;
    public String status;
    public String district;
    public int id;
    public double price;
    public List<ImgListBean> imgList;
    public String images;//走马灯图片地址
    public String title;//城市名
    public String totalProfit;//城主收益
    public long protectTime;

    public boolean isUserSystem() {
        return "YES".equals(isSystem);
    }

    public String noticeDescription = "";//公告说明


    public String getTotalProfit() {
        // A null totalProfit prints as "null" within the text.
        return "城主累计总收益" + totalProfit + "元";
    }


    public String getTitle() {
        return title;
    }

    public String getAddress() {
        // Either null part prints as "null"; concatenation does no null check.
        return city + district;
    }

    //城主是否在保护期
    public boolean isInProtect() {
        // Any positive timestamp counts as protected; 0 or missing means not protected.
        return protectTime > 0;
    }

    public String getSignature() {
        // Fixed slogan, the same for every city.
        return "成为城主，每天享受睡后收入";
    }

    /**
     * City image record; relationId and updateTime may be null, hence Object.
     */
    public static class ImgListBean {


        /**
         * path : /1555581227135_e7bc5299489a51ff21ddde3af4de3824.jpg
         * relationId : null
         * userId : 8
         * fileHeight : 0
         * fileWidth : 0
         * fileSize : 0
         * id : 21
         * type : CITY
         * updateTime : null
         * createTime : 1555581230000
         */

        public String path;
        public Object relationId;
        public int userId;
        public int fileHeight;
        public int fileWidth;
        public int fileSize;
        public int id;
        public String type;
        public Object updateTime;
        public long createTime;
    }
}
