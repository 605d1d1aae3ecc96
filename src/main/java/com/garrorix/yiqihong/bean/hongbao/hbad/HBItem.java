/*
 * Wraps one red-packet advert listing: an order record, its owner and a tag for the page it was
 * opened from. The status checks read the finish and withdraw flags from the order, and
 * getStatusName and sendIng build on them. The creat helpers turn order data into display values.
 * They return an empty string, an empty list or "0" when the order is absent, so callers need no
 * null checks.
 */
package com.garrorix.yiqihong.bean.hongbao.hbad;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.login.LoginManager;
import com.garrorix.yiqihong.bean.hongbao.HBUploadImg;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;

import java.util.ArrayList;
import java.util.List;

public class HBItem {

    //从哪进入的分析
    public       String          pageFrom          = "";
    public       RedPackOrderInfo redPackOrderInfo;
    public       RedPackUser     ownerInfo;

    /**
     * Finish is tested before withdrawal, so an order with both flags set is labelled finished;
     * anything else counts as in progress.
     */
    public String getStatusName() {
        if (hasFinish()) return "已完成";
        if (hasWithdrawn()) return "已撤回";
        return "派发中";
    }

    /**
     * 是否可以撤回
     */
    public boolean thisHBCanChehui() {
        LoginManager loginManager = MyApp.getInstance().loginManager;
        YQHUser yqhUser = LoginManager.getMyUserFromLocal();
        if (yqhUser == null) return false;
        if (ownerInfo == null) return false;
        // Only the locally stored logged-in user who owns the packet can recall it, and only
        // before withdrawal; a missing user or owner gives false.
        return yqhUser.userId.equals(ownerInfo.userId) && !hasWithdrawn();
    }

    public boolean hasWithdrawn() {
        // A withdraw value of 0 counts as withdrawn, and a missing order as not withdrawn.
        return redPackOrderInfo != null && redPackOrderInfo.withdraw == 0;
    }

    public boolean hasFinish() {
        return redPackOrderInfo != null && redPackOrderInfo.finish == 1;
    }

    public boolean sendIng() {
        return !hasFinish() && !hasWithdrawn();
    }

    //创建地址
    public String creatNaviAddress(){
        if(redPackOrderInfo == null) return "";
        return redPackOrderInfo.address;
    }

    //创建广告图片的list
    public List<HBUploadImg> creatAdImgList() {
        // Returns the order's own list object, so changes to it reach the order.
        if (redPackOrderInfo == null || redPackOrderInfo.images == null) return new ArrayList<>();
        return redPackOrderInfo.images;
    }

    //获取第一张广告图片地址
    public String creatFirstAdImgUrl() {
        if (redPackOrderInfo == null) return "";
        List<HBUploadImg> imgList = redPackOrderInfo.images;
        if (imgList == null || imgList.size() <= 0) return "";
        return imgList.get(0).thumbnailUrl;
    }

    public String creatBrowseCountStr() {
        if (redPackOrderInfo != null) return String.valueOf(redPackOrderInfo.appBrowseCount);
        return "0";
    }

    public String creatTotalBrowseCountStr() {
        if (redPackOrderInfo != null) {
            // The total adds browses and shares, e.g. 120 browses and 30 shares give "150".
            return String.valueOf(redPackOrderInfo.appBrowseCount + redPackOrderInfo.appShareCount);
        }
        return "0";
    }

    public String creatBrowseCount() {
        if (redPackOrderInfo != null) return String.valueOf(redPackOrderInfo.appBrowseCount) + "人阅读";
        return "0人阅读";
    }
}
