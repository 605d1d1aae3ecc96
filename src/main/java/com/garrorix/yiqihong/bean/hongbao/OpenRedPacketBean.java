package com.garrorix.yiqihong.bean.hongbao;

/**
 * Answer to opening a red packet: errorCode 0 is opened, with the amount got, otherwise errorMsg
 * says why not and needBuy tells whether a membership would allow it.
 */
public class OpenRedPacketBean {
    public int errorCode;
    /**
     * Text, not a number; meaningful only when errorCode is 0.
     */
    public String amount;
    public String errorMsg;
    public boolean needBuy;
}
