package com.garrorix.yiqihong.bean.hongbao.hbad;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * 红包广告列表请求的数据
 */
public class HBItemBean extends YQHBaseBean<HBItemEntry> {


}
