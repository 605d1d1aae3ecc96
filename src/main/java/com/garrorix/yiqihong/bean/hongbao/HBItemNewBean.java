/*
 * Wraps a list of HBItemEmpty in YQHBaseBean, plus the user's latitude and longitude.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.bean.YQHBaseBean;

import java.util.List;

/**
 * @描述 红包的实体
 */
public class HBItemNewBean extends YQHBaseBean<List<HBItemEmpty>> {
    public double userLatitude;
    public double userLongitude;


}
