/*
 * One page of templates: total count, total pages, current page, and that page's HBUploadData
 * entries.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

public class HBtemplateEntry {
    /**
     * totalCount : 2
     * totalPage : 1
     * currentPage : 1
     * dataArray : []
     */

    public int totalCount;
    public int totalPage;
    public int currentPage;
    public List<HBUploadData> dataArray;

}
