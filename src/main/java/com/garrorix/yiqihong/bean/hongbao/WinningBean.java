package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.utils.EmptyUtils;

/**
 * @描述 中奖名单
 */
public class WinningBean {
    /**
     * nickName : 昵称
     * headImg : 中奖用户头像
     * currentTurnNum : 第几期中奖
     * shopStatus : 商家状态UNSEND(未发货)和SENT(已发货)
     * sex : MEN(男)和GIRL(女)
     * userStatus : 中奖用户的状态UNRECEIVED(未收获)
     * birthday : 生日
     * userId : 用户编号
     * description : 描述,比如：参与人次：5，剩余5次可参加挑战
     */

    public String nickName;
    public String headImg;
    /**
     * Defaults to 0 until the round number is known.
     */
    public int currentTurnNum = 0;//第几期中奖
    public String shopStatus;
    public String sex;
    public String userStatus;
    public String birthday;
    public String userId;
    public String description;


    /**
     * Only the exact value "SENT" counts; empty or null is not sent.
     */
    public boolean shopIsSend() {
        return EmptyUtils.isNotEmpty(shopStatus) && shopStatus.equals("SENT");
    }

    /**
     * Only the exact value "RECEIVED" counts; null or empty is not received.
     */
    public boolean userIsReceived() {
        return EmptyUtils.isNotEmpty(userStatus) && userStatus.equals("RECEIVED");
    }


}
