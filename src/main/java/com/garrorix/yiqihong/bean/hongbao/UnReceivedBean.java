/*
 * Pairs a turn number string with a selection flag for picking.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 未中奖的期数  这里有选择期数
 */
public class UnReceivedBean {

    public String currentTurnNum;
    public boolean isSelect ;



}
