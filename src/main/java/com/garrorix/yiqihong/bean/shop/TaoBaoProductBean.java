/*
 * Binds YQHBaseBean's type parameter to GoodsBean, so the payload is the shared item response.
 */
package com.garrorix.yiqihong.bean.shop;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class TaoBaoProductBean extends YQHBaseBean<GoodsBean>{
}
