/*
 * Settings for joining a draw: red packet id, per-draw price as text, and a cap on draws.
 */
package com.garrorix.yiqihong.bean.lucky;

public class JoinDrawBean {
    //红包id
    public int redpackId;
    //单次抽奖金额
    public String drawPrice;
    //最大单次抽奖次数
    public int maxNum;
}
