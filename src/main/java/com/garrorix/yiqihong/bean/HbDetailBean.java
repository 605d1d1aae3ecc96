package com.garrorix.yiqihong.bean;

import com.garrorix.yiqihong.bean.hongbao.HBItemEmpty;

/**
 * 红包实体
 */
public class HbDetailBean extends YQHBaseBean<HBItemEmpty> {
}
