/*
 * Holds one page of Visitor records with paging counters.
 */
package com.garrorix.yiqihong.bean.space;

import java.util.List;

public class VisitorEntry {
    public int currentPage;
    public int totalPage;
    public int totalCount;
    public List<Visitor> dataArray;

    /**
     * Caps the label: 9999 gives "9999访客", and 10000 or more gives "10000+访客".
     */
    public String creatTotalShowCount(){
        return totalCount < 10000 ? (totalCount+"访客"):("10000+访客");
    }
}
