/*
 * Red-packet statistics as plain fields: totals received and published, the largest packet, and a
 * view count.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * 红包统计数据
 */
public class HongbaoSpecial {
    public double receiveredTotalMoney;//累计获得的现金总和
    public double publishTotalMoney;//累计发出去的现金红包总和
    public double maxRedpocketMoney;//现金币最多的币
    public int viewUserCount;//看过你的和你看过的

}
