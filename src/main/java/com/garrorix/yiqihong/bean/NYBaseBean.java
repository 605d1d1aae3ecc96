package com.garrorix.yiqihong.bean;

/**
 * Result of an action: errorCode 0 is success, otherwise errorMsg says why not.
 */
public class NYBaseBean {
    public int errorCode;
    public String errorMsg;

    /**
     * Meaningful only when errorCode is not 0.
     */
    public String getErrorMsg() {
        return errorMsg;
    }
}
