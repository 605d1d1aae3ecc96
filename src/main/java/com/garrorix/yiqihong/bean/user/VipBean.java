package com.garrorix.yiqihong.bean.user;

/**
 * Membership prices: the full price and the part paid back as a red packet.
 */
public class VipBean {
    public double memberPrice;
    /**
     * A part of memberPrice, not an extra charge.
     */
    public double memberPacketPrice;
}
