/*
 * Binds YQHBaseBean's type parameter to ShopResultBean, so the payload is one shop.
 */
package com.garrorix.yiqihong.bean.shop;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class MyShopBean extends YQHBaseBean<ShopResultBean>{
}
