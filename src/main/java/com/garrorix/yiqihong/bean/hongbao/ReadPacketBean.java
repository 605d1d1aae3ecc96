/*
 * Carries a red-packet id, the source page, and whether the draw won.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * 抢红包的信息
 */
public class ReadPacketBean {

    public String redpackId;
    public String pageFrom = "";
    /**
     * 是否中奖
     */
    public boolean isWin = false;
}
