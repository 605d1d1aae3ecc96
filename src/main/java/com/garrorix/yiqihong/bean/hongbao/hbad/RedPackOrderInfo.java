/*
 * Holds one red-packet advert order as parsed data: payment, place and audience limits, contacts,
 * advert content, status flags, totals and engagement counters. HBItem reads finish, withdraw,
 * address, images and the browse and share counts from it.
 */
package com.garrorix.yiqihong.bean.hongbao.hbad;

import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;

import java.util.List;

public class RedPackOrderInfo {
    public List<HBUploadImg> images;

    public String orderId;
    public String sponsorId;
    public String userId;
    public String redPocketId;
    public String payType;
    public String payStatus;
    public long    payTime;
    public String renewHistory;
    public String compoundUrl;
    public String address;
    public String street;
    public String limitType;
    public String limitProvince;
    public String limitCity;
    public String limitDistrict;
    public String limitCountry;
    public int     limitSex;
    public int     limitRadiusSize;
    public String opened;
    public String contactPhone;
    public String contactWeChat;
    public String advertisingUrl;
    public String advertisingTitle;
    public String advertisingDescription;
    public String advertisingClickTitle;
    public int     checked;
    /**
     * HBItem treats 1 as finished.
     */
    public int     finish;
    /**
     * HBItem treats 0 as withdrawn.
     */
    public int     withdraw;
    public long    createTime;
    public int     redPocketCount;
    public int     redPocketAmount;
    /**
     * The remaining count and amount are strings, unlike the int totals above them.
     */
    public String redPocketCountBalance;
    public String redPocketAmountBalance;
    public int     appBrowseCount;
    public int     appShareCount;
    public int     likeCount;
    public int     commentCount;
    public int     collectionCount;
    /**
     * The coordinates are doubles here, while RedPackUser keeps its coordinates as strings.
     */
    public double  longitude;
    public double  latitude;
}
