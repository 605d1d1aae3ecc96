package com.garrorix.yiqihong.bean.baby;

/**
 * 返回总收益
 */
public class TotalProfitBean {
    /**
     * 今日收益总和
     */
    public double todayChildProfit;
    /**
     * 累计收入总和
     */
    public double totalChildProfit;
    /**
     * 用户的总收益总和（子孙类所有收益之和）
     */
    public String sumNum;
    /**
     * 儿子收益（子孙类所有帐号注册+登陆+点积分+分享四个类型之和）
     */
    public String childNum;
    /**
     * 孙子收益（子孙类所有帐号收入之和-子类所有账号收入之和=孙子收益）
     */
    public String subChildNum;

}
