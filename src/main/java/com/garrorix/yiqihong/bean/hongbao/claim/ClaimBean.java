package com.garrorix.yiqihong.bean.hongbao.claim;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * 红包领取列表
 */
public class ClaimBean extends YQHBaseBean<ClaimEntry> {

}
