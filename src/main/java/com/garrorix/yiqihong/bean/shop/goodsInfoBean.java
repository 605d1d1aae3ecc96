/*
 * Binds YQHBaseBean's type parameter to GoodsInfoEmpty, so the payload is a goods list.
 */
package com.garrorix.yiqihong.bean.shop;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class goodsInfoBean extends YQHBaseBean<GoodsInfoEmpty>{
}
