/*
 * Holds the reply to a submit step: an ItemBean with Source, a submit status, result and number
 * strings, two rates and a channel id, plus CustKey, a status code and a message. Only ItemBean
 * defines toString. The outer class inherits Object's version, so printing it gives the class name
 * and hash code rather than the field values.
 */
package com.garrorix.yiqihong.bean.insurance;

public class SubmitInfo {


    /**
     * Item : {"Source":3,"SubmitStatus":1,"SubmitResult":"\"\"","BizNo":"\"\"","ForceNo":"null","BizRate":0,"ForceRate":0,"ChannelId":"\"\""}
     * BusinessStatus : 2
     * StatusMessage : Succeed
     */

    private ItemBean Item;
    /**
     * CustKey is absent from the sample above and stays null unless set.
     */
    private String CustKey;
    private int BusinessStatus;
    private String StatusMessage;

    public ItemBean getItem() {
        return Item;
    }

    public void setItem(ItemBean Item) {
        this.Item = Item;
    }

    public String getCustKey() {
        return CustKey;
    }

    public void setCustKey(String CustKey) {
        this.CustKey = CustKey;
    }

    public int getBusinessStatus() {
        return BusinessStatus;
    }

    public void setBusinessStatus(int BusinessStatus) {
        this.BusinessStatus = BusinessStatus;
    }

    public String getStatusMessage() {
        return StatusMessage;
    }

    public void setStatusMessage(String StatusMessage) {
        this.StatusMessage = StatusMessage;
    }

    public static class ItemBean {
        /**
         * Source : 3
         * SubmitStatus : 1
         * SubmitResult : ""
         * BizNo : ""
         * ForceNo : null
         * BizRate : 0
         * ForceRate : 0
         * ChannelId : ""
         */

        private int Source;
        /**
         * SubmitStatus is an int code (1 in the sample) kept separately from the outer
         * BusinessStatus. Nothing here relates the two.
         */
        private int SubmitStatus;
        /**
         * In the sample, SubmitResult, BizNo and ChannelId carry two quote characters, and ForceNo
         * carries the text null. None of these Strings is empty or Java null, so isEmpty() returns
         * false for all four.
         */
        private String SubmitResult;
        private String BizNo;
        private String ForceNo;
        /**
         * BizRate and ForceRate are doubles, so the sample's 0 prints as 0.0 in toString.
         */
        private double BizRate;
        private double ForceRate;
        private String ChannelId;

        public int getSource() {
            return Source;
        }

        public void setSource(int Source) {
            this.Source = Source;
        }

        public int getSubmitStatus() {
            return SubmitStatus;
        }

        public void setSubmitStatus(int SubmitStatus) {
            this.SubmitStatus = SubmitStatus;
        }

        public String getSubmitResult() {
            return SubmitResult;
        }

        public void setSubmitResult(String SubmitResult) {
            this.SubmitResult = SubmitResult;
        }

        public String getBizNo() {
            return BizNo;
        }


        /**
         * The parameter is lower-case bizNo, so the unqualified BizNo on the left is the field.
         * The other setters use this. because their parameters share the field's exact name.
         */
        public void setBizNo(String bizNo) {
            BizNo = bizNo;
        }

        public String getForceNo() {
            return ForceNo;
        }

        public void setForceNo(String ForceNo) {
            this.ForceNo = ForceNo;
        }

        public double getBizRate() {
            return BizRate;
        }

        public void setBizRate(double BizRate) {
            this.BizRate = BizRate;
        }

        public double getForceRate() {
            return ForceRate;
        }

        public void setForceRate(double ForceRate) {
            this.ForceRate = ForceRate;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String ChannelId) {
            this.ChannelId = ChannelId;
        }

        @Override
        public String toString() {
            // ForceNo prints inside quotes, so a ForceNo holding the text null and one never set
            // both appear as ForceNo='null'.
            return "ItemBean{" +
                    "Source=" + Source +
                    ", SubmitStatus=" + SubmitStatus +
                    ", SubmitResult='" + SubmitResult + '\'' +
                    ", BizNo='" + BizNo + '\'' +
                    ", ForceNo='" + ForceNo + '\'' +
                    ", BizRate=" + BizRate +
                    ", ForceRate=" + ForceRate +
                    ", ChannelId='" + ChannelId + '\'' +
                    '}';
        }
    }
}
