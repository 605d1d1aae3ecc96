/*
 * One page of listings with total count, current page and page total.
 */
package com.garrorix.yiqihong.bean.merchants;

import java.util.List;

public class MerchantsEmpty{
    public List<MerchantsEmptyBean> dataArray;
    public int totalCount;
    public int currentPage;
    public int totalPage;
}
