/*
 * Pairs a Baidu map point of interest with a selection flag, which starts false.
 */
package com.garrorix.yiqihong.bean.hongbao.poi;

import com.baidu.mapapi.search.core.PoiInfo;

public class HBPointItemTwo {

    public PoiInfo poiInfo;
    public boolean isSelect = false;

}
