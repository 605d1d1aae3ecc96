package com.garrorix.yiqihong.bean.wallet;

/**
 * @ClassName: Profit
 */
public class Profit {

    /**
     * Fields prefixed current hold today's figures; the unprefixed fields hold all-time totals.
     */
    public double currentProfitBabyCity;//今日宝宝买城主收益
    public double currentProfitBabyVip;//今日宝宝买会员收益
    public double currentProfitBabyRed;//今日宝宝发红包收益
    public double currentProfitCityTrade;//今日城主交易收益
    public double currentProfitCityPeople;//今日城民红包收益
    public double currentProfitReceivered;//今日领取收益
    public double currentProfitOther;//今日其他收益
    public double currentSumMoney;//今日总收益
    /**
     * userId is numeric here, while YQHUser keeps userId as a string.
     */
    public long userId;//用户ID
    public double sumMoney;//总金额
    public double profitBabyCity;//总宝宝买城主收益
    public double profitBabyVip;//总宝宝买会员收益
    public double profitBabyRed;//总宝宝发红包收益
    public double profitCityTrade;//总城主交易收益
    public double profitCityPeople;//总城民红包收益
    public double profitReceivered;//总领取收益
    public double profitOther;//其他收益


}
