/*
 * Carries one dictionary of page URLs, reached through getHtmlUrlDict, where each entry is a
 * string with its own getter and setter. The outer class only stores and returns the nested
 * HtmlUrlDictBean reference, and the nested class only stores and returns its eight string fields.
 * No accessor validates, copies or defaults anything, so an entry that was never set reads as
 * null.
 */
package com.garrorix.yiqihong.bean.mycity.deal;

public class XieYiBean {

    /**
     * Null until setHtmlUrlDict stores a value, so callers of getHtmlUrlDict must handle null.
     */
    private HtmlUrlDictBean htmlUrlDict;

    public HtmlUrlDictBean getHtmlUrlDict() {
        return htmlUrlDict;
    }

    public void setHtmlUrlDict(HtmlUrlDictBean htmlUrlDict) {
        this.htmlUrlDict = htmlUrlDict;
    }

    /**
     * Static nested class, so it can be created without an outer XieYiBean instance; each getter
     * returns exactly what its matching setter last stored.
     */
    public static class HtmlUrlDictBean {

        /**
         * Every field starts as null, and each accessor name repeats its field name with the
         * underscore included.
         */
        private String url_getPlatformUrlMeiTuan;
        private String url_getPlatformUrlWeiBo;
        private String url_userBehaviorWarningOfPublishRedPocket;
        private String url_getPlatformUrlJingDong;
        private String url_userAgreementOfCity;
        private String url_howToPublishRedPocket;
        private String url_getPlatformUrlTaoBao;
        private String url_userAgreement;

        /**
         * Plain accessor; the same get and set pattern repeats for all eight fields below.
         */
        public String getUrl_getPlatformUrlMeiTuan() {
            return url_getPlatformUrlMeiTuan;
        }

        public void setUrl_getPlatformUrlMeiTuan(String url_getPlatformUrlMeiTuan) {
            this.url_getPlatformUrlMeiTuan = url_getPlatformUrlMeiTuan;
        }

        public String getUrl_getPlatformUrlWeiBo() {
            return url_getPlatformUrlWeiBo;
        }

        public void setUrl_getPlatformUrlWeiBo(String url_getPlatformUrlWeiBo) {
            this.url_getPlatformUrlWeiBo = url_getPlatformUrlWeiBo;
        }

        public String getUrl_userBehaviorWarningOfPublishRedPocket() {
            return url_userBehaviorWarningOfPublishRedPocket;
        }

        public void setUrl_userBehaviorWarningOfPublishRedPocket(String url_userBehaviorWarningOfPublishRedPocket) {
            this.url_userBehaviorWarningOfPublishRedPocket = url_userBehaviorWarningOfPublishRedPocket;
        }

        public String getUrl_getPlatformUrlJingDong() {
            return url_getPlatformUrlJingDong;
        }

        public void setUrl_getPlatformUrlJingDong(String url_getPlatformUrlJingDong) {
            this.url_getPlatformUrlJingDong = url_getPlatformUrlJingDong;
        }

        public String getUrl_userAgreementOfCity() {
            return url_userAgreementOfCity;
        }

        public void setUrl_userAgreementOfCity(String url_userAgreementOfCity) {
            this.url_userAgreementOfCity = url_userAgreementOfCity;
        }

        public String getUrl_howToPublishRedPocket() {
            return url_howToPublishRedPocket;
        }

        public void setUrl_howToPublishRedPocket(String url_howToPublishRedPocket) {
            this.url_howToPublishRedPocket = url_howToPublishRedPocket;
        }

        public String getUrl_getPlatformUrlTaoBao() {
            return url_getPlatformUrlTaoBao;
        }

        public void setUrl_getPlatformUrlTaoBao(String url_getPlatformUrlTaoBao) {
            this.url_getPlatformUrlTaoBao = url_getPlatformUrlTaoBao;
        }

        public String getUrl_userAgreement() {
            return url_userAgreement;
        }

        public void setUrl_userAgreement(String url_userAgreement) {
            this.url_userAgreement = url_userAgreement;
        }
    }
}
