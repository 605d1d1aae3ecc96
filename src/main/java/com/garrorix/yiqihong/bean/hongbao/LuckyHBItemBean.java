/*
 * Models a lucky-draw red-packet item. It has the same shape as the general feed item but lacks
 * its type, draw and coupon parts, and it adds region fields and a scope of THAILAND, CHINA or
 * ALL. getItemType lets a multi-type adapter choose a layout from the image count, and the YES/NO
 * string flags are read through boolean helpers.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserBean;

import java.util.List;

/**
 * @描述 红包内容
 */
public class LuckyHBItemBean implements MultiItemEntity {
    public long createTime;
    public long updateTime;
    public int id;
    public String status;
    public String title;
    public String url;
    public int userId;
    public String nickName;
    public String headImg;
    public double longitude;
    public double latitude;
    public String address;
    public String shopName;
    public String description;
    public String images;
    public String logoImg;
    public int receivedNum;
    public int appShareNum;
    public String shareBrowseNum;
    public String appBrowseNum;
    public String commentNum;
    public String likeNum;
    public String collectNum;

    /*地区信息*/
    public String country;//中国
    public String city;//北京市
    public String province;//北京市
    public String district;//东城区


    public String scope;// (THAILAND: 泰国用户, CHINA: 中国用户, ALL: 全部用户)

    /**
     * isMyRedPacket, isCollect, isLike and isFinish call equals on their field, so each field must
     * be non-null when the helper is called.
     */
    public boolean isMyRedPacket() {
        return isMy.equals("YES") ? true : false;
    }

    public boolean isCollect() {
        return isCollect.equals("YES") ? true : false;
    }

    public boolean isLike() {
        return isLike.equals("YES") ? true : false;
    }

    @Override
    public int getItemType() {
        return setItemType();
    }

    private final int type_one_image = 1;//一张图片的
    private final int type_more_image = 2;//多张图片的

    /*这条数据的类型*/
    public int setItemType() {
        // More than two images select type_more_image (2); a null list or up to two images select
        // type_one_image (1).
        if (imgList != null && imgList.size() > 2) {
            return type_more_image;
        } else {
            return type_one_image;
        }
    }

    public String isMy;

    public String isCollect;
    public boolean isFinish() {
        return isFinish.equals("YES") ? true : false;
    }

    public String isDisable;
    public String isFinish;//是否结束


    /*是否被领取*/
    public String isReceived = "";

    /**
     * Compares from the literal side, so a null isReceived also yields false.
     */
    public boolean isReceived() {
        return "YES".equals(isReceived) ? true : false;
    }

    public String isLike;
    /**
     * createTime : 1537934227000
     * id : 4
     * path : file/1537934226090_1.jpg
     * fileSize : 177607
     * fileHeight : 390
     * fileWidth : 750
     * relationId : null
     * updateTime : null
     * type : RED_POCKET
     * userId : 41
     */

    public List<ImgListBean> imgList;//图片的列表

    /**
     * Mirrors one stored image: path, byte size, pixel height and width, owner and type.
     * relationId and updateTime are typed as Object, so any JSON value or null fits.
     */
    public static class ImgListBean {
        public long createTime;
        public int id;
        public String path;
        public int fileSize;
        public int fileHeight;
        public int fileWidth;
        public Object relationId;
        public Object updateTime;
        public String type;
        public int userId;

    }

    /*红包相关的*/

    public List<OpenRedUserBean> userInfoList;//领取红包的用户
    public double openAmount;//领取红包的数量
    public String openTime;//领取红包的时间


}
