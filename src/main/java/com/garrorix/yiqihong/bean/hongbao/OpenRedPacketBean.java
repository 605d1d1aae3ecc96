package com.garrorix.yiqihong.bean.hongbao;

/**
 * Answer to opening a red packet: errorCode 0 is opened, otherwise errorMsg says why not and
 * needBuy tells whether a membership would allow it.
 */
public class OpenRedPacketBean {
    public int errorCode;
    public String errorMsg;
    public boolean needBuy;
}
