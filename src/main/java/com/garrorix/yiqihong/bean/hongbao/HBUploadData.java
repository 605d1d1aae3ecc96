/*
 * Holds a red-packet advertisement's upload fields: title, description and link, location and
 * region limits, counts and balances, contact details, server images and local image paths. Most
 * of these are strings. It is Cloneable so a form can be duplicated, and the copy is shallow.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

/**
 * @description 上传的数据
 */
public class HBUploadData implements Cloneable {
    public String advertisingTitle = "";

    public String advertisingDescription = "";

    public String advertisingUrl = "";

    public String advertisingClickTitle;

    public String latitude;

    public String longitude;

    public String limitType;

    public String limitRadiusSize;

    public String limitProvince;

    public String limitCity;

    public String limitDistrict;

    public String limitCountry;

    /**
     * Defaults to "2" rather than empty, so an untouched instance still holds a value.
     */
    public String limitSex = "2";

    public String sponsorid;

    public String orderid;

    public String paystatus;

    public String userId;

    public String redPocketCount;

    public String redPocketNumberBalance = "";

    public String redpocketId;

    public String redPocketAmountBalance = "";

    public long createTime;

    public long updateTime;

    public String collectiontime;

    public String liketime;

    public String appbrowsetime;

    public String sharebrowsetime;

    public String finish;

    public String checked;

    public int withdraw;

    public String street;
    public String address;

    public String redPocketAmount;

    public int disable; //是否显示广告

    public String contactPhone; // 联系方式

    public String contactWeChat;//联系方式

    /**
     * Defaults to Android, and nothing in this class changes it.
     */
    public String phoneSystem = "Android";

    /**
     * images : [{"type":"RED_POCKET","imageId":8,"userId":54,"relationId":null,"imageName":"微信图片_20180518103603.jpg","url":"file/1540544343142_微信图片_20180518103603.jpg","size":209953,"thumbnailUrl":"file/th_1540544343142_微信图片_20180518103603.jpg","imageCreatetime":1540544343130,"height":1494,"width":2240,"priority":10,"isSelect":true}]
     */
    public List<HBUploadImg> images;

    public boolean isSelect = false;
    /**
     * 本地图片地址
     */
    public List<String> localImgPathList;


    /**
     * Object.clone copies fields one for one, so the clone shares the images and localImgPathList
     * lists with the original. Editing a list through either object shows in both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return (HBUploadData) super.clone();
    }

}
