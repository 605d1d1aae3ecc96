/*
 * Defines share targets as type codes and builds the list of targets offered.
 */
package com.garrorix.yiqihong.bean.share;

import com.garrorix.yiqihong.R;

import java.util.ArrayList;
import java.util.List;

public class ShareWayItem {
    /**
     * Codes 1 to 5 identify targets; creatShareWayList uses only codes 1 and 2.
     */
    public static final int type_wx_friend = 1;
    public static final int type_wx_circle = 2;
    public static final int type_qq_friend = 3;
    public static final int type_qq_zone = 4;
    public static final int type_sina_weibo = 5;

    public int imgResId;
    public String showName;
    public int type;

    /**
     * Returns a new list each call with two entries, labelled 微信 and then 朋友圈, each pairing a
     * drawable id and label with its type code.
     */
    public static List<ShareWayItem> creatShareWayList(){
        List<ShareWayItem> list = new ArrayList<>();

        ShareWayItem itemWxFriend = new ShareWayItem();
        itemWxFriend.imgResId =  R.drawable.icon_share_wxfriend;
        itemWxFriend.showName = "微信";
        itemWxFriend.type = type_wx_friend;
        list.add(itemWxFriend);

        ShareWayItem itemWxCircle = new ShareWayItem();
        itemWxCircle.imgResId = R.drawable.icon_share_wxcricle;
        itemWxCircle.showName = "朋友圈";
        itemWxCircle.type = type_wx_circle;
        list.add(itemWxCircle);

        return list;
    }
}
