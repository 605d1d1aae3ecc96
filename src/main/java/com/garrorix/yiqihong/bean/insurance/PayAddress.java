/*
 * Holds a payment response: a business status, a status message and a DataBean with payment
 * number, amount, URL, name, transaction number and license number, all as strings. Each getter
 * returns its field and each setter stores its argument, with no parsing or checks.
 */
package com.garrorix.yiqihong.bean.insurance;

public class PayAddress {

    /**
     * Field names start with a capital letter, so any setter whose parameter has the identical
     * spelling must write this. to reach the field.
     */
    private int BusinessStatus;
    private DataBean Data;
    private String StatusMessage;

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

    public DataBean getData() {
        return Data;
    }

    public void setData(DataBean Data) {
        this.Data = Data;
    }

    public static class DataBean {

        private String PayNum;
        /**
         * The amount is kept as text. Arithmetic needs a parse by the caller, and a non-numeric
         * value is accepted.
         */
        private String Money;
        private String PayUrl;
        private String Name;
        private String TransactionNum;
        private String LicenseNo;

        public String getPayUrl() {
            return PayUrl;
        }

        public void setPayUrl(String payUrl) {
            // The parameter differs from the field in case, so the bare name here refers to the
            // field.
            PayUrl = payUrl;
        }

        public String getMoney() {
            return Money;
        }

        public void setMoney(String money) {
            Money = money;
        }

        public String getName() {
            return Name;
        }

        public void setName(String name) {
            Name = name;
        }

        public String getLicenseNo() {
            return LicenseNo;
        }

        public void setLicenseNo(String licenseNo) {
            LicenseNo = licenseNo;
        }

        public String getPayNum() {
            return PayNum;
        }

        public void setPayNum(String PayNum) {
            // Here the parameter shadows the field. Without this., the parameter would be assigned
            // to itself and the field would stay unchanged.
            this.PayNum = PayNum;
        }

        public String getTransactionNum() {
            return TransactionNum;
        }

        public void setTransactionNum(String TransactionNum) {
            this.TransactionNum = TransactionNum;
        }
    }
}
