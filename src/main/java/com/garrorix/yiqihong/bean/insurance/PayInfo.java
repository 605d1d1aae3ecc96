/*
 * Holds a payment lookup reply: a numeric status, a message and a nested DataBean whose four
 * values are all kept as text. Callers read everything through getters, and nothing is converted
 * or checked here.
 */
package com.garrorix.yiqihong.bean.insurance;

public class PayInfo {


    /**
     * BusinessStatus : 2
     * StatusMessage : Succeed
     * Data : {"Money":"","FindPayResult":"true","BizpNo":"\"\"","ForcepNo":"null"}
     */

    private int BusinessStatus;
    private String StatusMessage;
    /**
     * Data stays null until set, so getData().getMoney() needs a null check on getData() first.
     */
    private DataBean Data;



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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean data) {
        Data = data;
    }

    public static class DataBean {
        /**
         * Money :
         * FindPayResult : true
         * BizpNo : ""
         * ForcepNo : null
         */

        private String Money;
        /**
         * FindPayResult is a String, not a boolean. The sample carries "true" in quotes, so test
         * it with equals("true").
         */
        private String FindPayResult;
        /**
         * In the sample, the JSON text for BizpNo is two quote characters and ForcepNo is the four
         * letters null. Neither is empty or Java null, so isEmpty() and a null test both return
         * false for them.
         */
        private String BizpNo;
        private String ForcepNo;

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getFindPayResult() {
            return FindPayResult;
        }

        public void setFindPayResult(String findPayResult) {
            FindPayResult = findPayResult;
        }

        public String getBizpNo() {
            return BizpNo;
        }

        public void setBizpNo(String bizpNo) {
            BizpNo = bizpNo;
        }

        public String getForcepNo() {
            return ForcepNo;
        }

        public void setForcepNo(String forcepNo) {
            ForcepNo = forcepNo;
        }
    }
}
