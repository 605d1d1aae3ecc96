/*
 * Holds a response whose nested object carries a shared item's title, price, images and links. The
 * inner class is non-static, so each instance belongs to an enclosing GoodsBean.
 */
package com.garrorix.yiqihong.bean.shop;

public class GoodsBean {
    public String content;
    public wireless_share_tpwd_query_response wireless_share_tpwd_query_response;
    public class wireless_share_tpwd_query_response{
        public String content;
        public String native_url;
        public String pic_url;
        public String price;
        public String request_id;
        public boolean suc;
        public String thumb_pic_url;
        public String title;
        public String url;
    }
}
