/*
 * Response wrapper parameterized with MyMainCityEntry.
 */
package com.garrorix.yiqihong.bean.mycity;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class MyMainCityBean extends YQHBaseBean<MyMainCityEntry> {
}
