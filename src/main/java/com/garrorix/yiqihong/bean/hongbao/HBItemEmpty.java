/*
 * Models one red-packet feed item as the server sends it: publisher, location, counters that are
 * mostly strings, YES/NO flags kept as strings and read through boolean helpers, images,
 * receivers, and optional draw and coupon sections. It implements MultiItemEntity, so a multi-type
 * list adapter picks a layout from getItemType, which delegates to setItemType and counts images.
 * DrawInfo derives a progress value and remaining-slot text from its draw counters.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.garrorix.yiqihong.bean.coupon.CouPonBean;
import com.garrorix.yiqihong.bean.hongbao.open.OpenRedUserBean;
import com.garrorix.yiqihong.utils.EmptyUtils;
import com.garrorix.yiqihong.utils.MousekeTools;

import java.util.List;

/**
 * @描述 红包内容
 */
public class HBItemEmpty implements MultiItemEntity {
    public long createTime;
    public long updateTime;
    public int id;
    public String type;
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
    public String scope;//"ALL",
    public String isMy;//是否是我的类型
    public String isLike;
    public String isCollect;
    public String isReceived = "";//是否已领取
    public String isDisable;
    public String isFinish;//是否已结束
    public String city;
    public String country;
    public String district;
    public String province;
    /**
     * isMyRedPacket, isCollect, isLike and isFinish call equals on the field itself, so that field
     * must be non-null. isReceived compares from the literal side and returns false for null or
     * for the default empty string.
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
    public boolean isReceived() {
        return "YES".equals(isReceived) ? true : false;
    }
    @Override
    public int getItemType() {
        return setItemType();
    }
    public boolean isFinish() {
        return isFinish.equals("YES") ? true : false;
    }

    private final int type_one_image = 1;//一张图片的
    private final int type_more_image = 2;//多张图片的

    /*这条数据的类型*/
    public int setItemType() {
        // Three or more images give type_more_image (2). A null list, an empty list, or one or two
        // images give type_one_image (1), so a list of size 2 still uses the one-image layout.
        if (imgList != null && imgList.size() > 2) {
            return type_more_image;
        } else {
            return type_one_image;
        }
    }

    public List<ImgListBean> imgList;//图片的列表

    public static class ImgListBean {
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

/*积分相关*/
    public DrawInfo drawInfo;
    /*卡券优惠券相关*/

    public CouPonBean couponInfo;

    /**
     * Named values for the type string field.
     */
    public static final String TYPE_LUCKY = "LUCKY_DRAW";//积分类型
    public static final String TYPE_ACTIVITY = "ACTIVITY";//活动类型
    public static final String TYPE_MAP = "MAP";//地址类型
    public static final String TYPE_COUPON = "COUPON";//优惠券类型

    public static class DrawInfo {
        public String discountPrice;
        public int totalTurnNum;
        public String salePrice;
        public String drawPrice;
        public int totalDrawNum;//参与挑战人数
        public int currentDrawNum;//当前轮次参与挑战
        public int hasDrawNum;//累计参与人次

        public List<WinningBean> winningList;
        public String getProgress() {
            // The 100f makes the division floating point, so current 1 of total 3 gives 33.33…
            // before MousekeTools formats it with argument 2; integer division would give 33. When
            // the EmptyUtils check fails, the result is the string 0.0.
            if (EmptyUtils.isNotEmpty(totalDrawNum) && EmptyUtils.isNotEmpty(currentDrawNum)) {
                return MousekeTools.getShowDouble(currentDrawNum * 100f / totalDrawNum, 2);
            } else {
                return "0.0";
            }
        }

        /*剩余可参与人次*/
        public String getHaveChange() {
            // Remaining slots are total minus current: total 10 and current 4 give 剩余6人次可参与. The
            // number goes negative if current exceeds total.
            return "剩余" + (totalDrawNum - currentDrawNum) + "人次可参与";
        }
        /**
         * The same difference as a number, 6 in the example above.
         */
        public int getHaveChangeNum() {
            return (totalDrawNum - currentDrawNum) ;
        }
    }


}
