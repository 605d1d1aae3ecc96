/*
 * One page of advert listings, with its paging position and totals.
 */
package com.garrorix.yiqihong.bean.hongbao.hbad;

import java.util.List;

public class HBItemEntry {
    public List<HBItem> dataArray;
    public int          currentPage;
    public int          totalCount;
    public int          totalPage;
}
