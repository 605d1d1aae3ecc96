/*
 * App-wide constants grouped into nested classes: paging defaults, currency labels, request-method
 * codes, image cache settings, payment-method and send-range strings, and home-screen status
 * codes. Nested-class members are reached through the outer class, for example
 * AppConst.RequestWay.isGet.
 */
package com.garrorix.yiqihong.app;

public class AppConst {
    public static final int page = 1;
    public static final int size = 10;
    public static final int size_20 = 20;
    public static final int progressDurationTime = 0;
    /**
     * RMB ends in a space, so prefixing it to the amount 12 gives "¥ 12".
     */
    public static final String RMB = "¥ ";
    public static final String RMB_China = "元";
    public static final int radius = 1000;
    //网络请求方式
    public   class  RequestWay{
        /**
         * The four codes are distinct integers from 1 to 4, so a request type can be switched on
         * by value.
         */
        public static final int isGet = 1 ;
        public static final int isPostMap = 2;
        public static final int isPostJson = 3;
        public static final int isDelete = 4;
    }

    public   class  GlideCatch {
        public static final String GLIDE_CARCH_DIR = "image_catch";
        /**
         * 50 * 1000 * 1000 gives 50,000,000 bytes, in decimal megabytes rather than 50 * 1024 *
         * 1024.
         */
        public static final int GLIDE_CATCH_SIZE = 50 * 1000 * 1000;//50Mb
    }

    //支付方式
    public   class  PayWay {
        //微信支付
        public static final String Weixin = "WECHAT";
        public static final String Alipay = "ALI";
        public static final String WALLET = "BANLANCE";
    }

    public   class  HBSendRange {
        public static final String CITY = "CITY";
        public static final String COUNTRY = "COUNTRY";
        public static final String PROVINCE = "PROVINCE";
        public static final String DISTRICT = "DISTRICT";
        public static final String RADIUS = "RADIUS";
    }

    public   class  WEIXIN {
        public static final String AppID = "YOUR_WECHAT_APP_ID";
        public static final String WX_TOTAL_ORDER = "https://api.mch.weixin.qq.com/pay/unifiedorder";
    }
    public   class  StatusConstant {
        /**
         * 影响到首页页面显示
         */
        public static final String KEY_HOME_ACTION = "key_home_action";

        /**
         * Action values are 0 and 1 and status values are -1 and 2, so no status value equals an
         * action value.
         */
        public static final int ACTION_BACK_TO_HOME = 0;
        public static final int ACTION_RESTART_APP = 1;

        public static final int STATUS_FORCE_KILLED = -1;
        public static final int STATUS_NORMAL = 2;

    }
}
