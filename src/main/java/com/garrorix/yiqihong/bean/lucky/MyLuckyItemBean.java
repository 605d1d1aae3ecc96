/*
 * Holds one lottery participation record, with every counter kept as text, and derives the
 * finished state, progress, remaining-chance label and win-state label from those counters.
 */
package com.garrorix.yiqihong.bean.lucky;

import com.garrorix.yiqihong.utils.EmptyUtils;

public class MyLuckyItemBean {
    public String turnId;
    public String createTime;// 创建时间
    public String scope; //抽奖范围
    public String currentTurnNum;//当前组数
    public String totalTurnNum;//总组数
    public String redpackId;//红包id
    public String drawId;//参与id
    public String userId;//用户id
    public String nickName;//微信名
    public String province;
    public String city;
    public String district;
    public String country;
    public String drawNum;//抽奖次数 单次抽
    public String headImg;//微信Img
    public String isWinning;//中奖状态
    public String logoImg;//红包Img
    public String title;//红包标题
    public String totalDrawNum="";
    public String currentDrawNum="";

    /**
     * Returns false if any of the four counters is empty. Otherwise it is true only when both
     * current values equal their totals. For example, turns 3/3 with draws 10/10 give true, and
     * turns 3/3 with draws 9/10 give false. Non-numeric text makes Integer.valueOf throw
     * NumberFormatException.
     */
    public boolean isAllFinish(){
/**
 * 当前组数==总组数
 （且最后一组人数满员）
 */
        if (EmptyUtils.isNotEmpty(totalTurnNum)
                &&EmptyUtils.isNotEmpty(currentTurnNum)&&
                EmptyUtils.isNotEmpty(totalDrawNum)&&
                EmptyUtils.isNotEmpty(currentDrawNum)){
            return (Integer.valueOf(totalTurnNum)-Integer.valueOf(currentTurnNum)==0)&&
                    (Integer.valueOf(totalDrawNum)-Integer.valueOf(currentDrawNum)==0);
        }
        return false;
    }

    // 进度取总次数与已抽次数中较小者
    public int getProgress(){
        // Returns 0 when either value is empty. With total 10 and current 12 the result is 10, so
        // progress never goes past the total.
        if (EmptyUtils.isNotEmpty(totalDrawNum)
                &&EmptyUtils.isNotEmpty(currentDrawNum)){
            return Integer.valueOf(totalDrawNum)<=Integer.valueOf(currentDrawNum)?
                    Integer.valueOf(totalDrawNum):Integer.valueOf(currentDrawNum);
        }else {
            return 0;
        }
    }

    //前端展示 总次数 - 已抽次数
    public String getHaveChance(){
        if (EmptyUtils.isNotEmpty(totalDrawNum)
                &&EmptyUtils.isNotEmpty(currentDrawNum)){
            // Subtracts the current draws from the total, with no clamping. For example, total 10
            // and current 3 give the number 7 inside the label.
            return "剩余"+(Integer.valueOf(totalDrawNum)-Integer.valueOf(currentDrawNum))+"次可参与";
        }else {
            return "剩余0次可参与";
        }
    }

    /**
     * Empty and "WAIT" both map to "待开奖" and "YES" maps to "已中奖". "NO" and any unrecognised value
     * map to "未中奖". Matching is exact and case-sensitive.
     */
    public String getHbState(){
        if (EmptyUtils.isEmpty(isWinning))return "待开奖";
        if("WAIT".equals(isWinning))return "待开奖";
        else if ("YES".equals(isWinning))return "已中奖";
        else if ("NO".equals(isWinning))return "未中奖";
        else return "未中奖";
    }
}
