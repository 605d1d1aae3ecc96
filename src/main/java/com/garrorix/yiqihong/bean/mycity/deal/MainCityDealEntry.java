/*
 * Wraps one page of deal items together with totalCount.
 */
package com.garrorix.yiqihong.bean.mycity.deal;

import java.util.List;

public class MainCityDealEntry {

    public int totalCount;
    public List<MainCityDealItem> dataArray;

}
