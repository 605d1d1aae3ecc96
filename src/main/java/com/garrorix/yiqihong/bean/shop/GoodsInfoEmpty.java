/*
 * Wraps a list of goods records. Each record has an id, title, pictures and links, a price, its
 * mall and user, string timestamps, an int status code and a count. The item class is non-static.
 */
package com.garrorix.yiqihong.bean.shop;

import java.util.List;

public class GoodsInfoEmpty {

    public List<goodsInfoItem> dataArray;

    public class goodsInfoItem {
        public int goodsId;
        public String title;
        public String content;
        public String pic_url;
        public String mallId;
        public double price;
        public int userId;
        public String goodsCreateTime;
        public String goodsUpdateTime;
        public String goodsContent;
        public String native_url;
        public String thumb_pic_url;
        public String url;
        public int goodsStatus;
        public int goodsNum;

    }
}
