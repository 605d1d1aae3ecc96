/*
 * Carries the reply to a price inquiry as only a status code and a message, with toString giving a
 * one-line text form.
 */
package com.garrorix.yiqihong.bean.insurance;

/**
 * 保险询价的返回bean
 */
public class PostNewPrecisePrice {

    /**
     * BusinessStatus : 7
     * StatusMessage : 该品牌和型号查询不到报价信息
     */

    private int BusinessStatus;
    private String StatusMessage;

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int businessStatus) {
        BusinessStatus = businessStatus;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        StatusMessage = statusMessage;
    }

    @Override
    public String toString() {
        // A null StatusMessage still prints inside the quotes, e.g.
        // PostNewPrecisePrice{BusinessStatus=7, StatusMessage='null'}.
        return "PostNewPrecisePrice{" +
                "BusinessStatus=" + BusinessStatus +
                ", StatusMessage='" + StatusMessage + '\'' +
                '}';
    }
}
