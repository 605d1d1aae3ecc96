/*
 * Holds membership prices and profit or percentage values as doubles, each with a getter and a
 * setter. The first seven fields are public, so callers can reach them directly or through the
 * accessors, and both routes touch the same field. The last four fields are private and can be
 * reached only through their accessors. toString joins values into one name=value line.
 */
package com.garrorix.yiqihong.bean.vip;

/**
 * @ClassName: VipPriceBean
 */
public class VipPriceBean {

    public double subChildProfit;
    public double childProfit;
    /**
     * Prices are plain doubles that default to 0.0, so a price that was never set reads as zero.
     */
    public double vipPrice;
    public double svipPrice;
    public double tvipPrice;//城市合作商
    public double childBuyVipProfit;
    public  double childBuyTVipProfit;
    /**
     * Private, unlike the fields above. Read and write it only through getChildSendRedPercent and
     * setChildSendRedPercent.
     */
    private double childSendRedPercent;//儿子推送红包的提成比例
    private double subChildBuyCasPercent;//孙子购买砍价的提成比例
    private double childBuyCasPercent;//儿子购买砍价提成比例
    /**
     * Private, so code must go through getSubChildBuyVipProfit or setSubChildBuyVipProfit.
     */
    private double subChildBuyVipProfit;

    public double getSubChildBuyVipProfit() {
        return subChildBuyVipProfit;
    }

    public void setSubChildBuyVipProfit(double subChildBuyVipProfit) {
        this.subChildBuyVipProfit = subChildBuyVipProfit;
    }

    public double getChildBuyCasPercent() {
        return childBuyCasPercent;
    }

    public void setChildBuyCasPercent(double childBuyCasPercent) {
        this.childBuyCasPercent = childBuyCasPercent;
    }

    public double getSubChildProfit() {
        return subChildProfit;
    }

    public void setSubChildProfit(double subChildProfit) {
        this.subChildProfit = subChildProfit;
    }

    public double getChildProfit() {
        return childProfit;
    }

    public void setChildProfit(double childProfit) {
        this.childProfit = childProfit;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getSvipPrice() {
        return svipPrice;
    }

    public void setSvipPrice(double svipPrice) {
        this.svipPrice = svipPrice;
    }

    public double getTvipPrice() {
        return tvipPrice;
    }

    public void setTvipPrice(double tvipPrice) {
        this.tvipPrice = tvipPrice;
    }

    public double getChildBuyVipProfit() {
        return childBuyVipProfit;
    }

    public void setChildBuyVipProfit(double childBuyVipProfit) {
        this.childBuyVipProfit = childBuyVipProfit;
    }

    public double getChildBuyTVipProfit() {
        return childBuyTVipProfit;
    }

    public void setChildBuyTVipProfit(double childBuyTVipProfit) {
        this.childBuyTVipProfit = childBuyTVipProfit;
    }

    public double getChildSendRedPercent() {
        return childSendRedPercent;
    }

    public void setChildSendRedPercent(double childSendRedPercent) {
        this.childSendRedPercent = childSendRedPercent;
    }

    public double getSubChildBuyCasPercent() {
        return subChildBuyCasPercent;
    }

    public void setSubChildBuyCasPercent(double subChildBuyCasPercent) {
        this.subChildBuyCasPercent = subChildBuyCasPercent;
    }

    @Override
    public String toString() {
        // Prints doubles in Java's default format; for example, a vipPrice of 99 appears as
        // vipPrice=99.0.
        return "VipPriceBean{" +
                "subChildProfit=" + subChildProfit +
                ", childProfit=" + childProfit +
                ", vipPrice=" + vipPrice +
                ", svipPrice=" + svipPrice +
                ", tvipPrice=" + tvipPrice +
                ", childBuyVipProfit=" + childBuyVipProfit +
                ", childBuyTVipProfit=" + childBuyTVipProfit +
                ", childSendRedPercent=" + childSendRedPercent +
                ", subChildBuyCasPercent=" + subChildBuyCasPercent +
                '}';
    }

}
