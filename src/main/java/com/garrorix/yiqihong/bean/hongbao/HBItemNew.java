/*
 * Wraps one HBItemEmpty in YQHBaseBean and adds a page_from tag.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * @描述 红包内容
 */
public class HBItemNew extends YQHBaseBean<HBItemEmpty> {

    public String page_from;
}
