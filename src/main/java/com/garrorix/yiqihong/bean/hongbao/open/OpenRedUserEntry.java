/*
 * One page of users who opened a packet, with paging totals.
 */
package com.garrorix.yiqihong.bean.hongbao.open;

import java.util.List;

public class OpenRedUserEntry {

    public List<OpenRedUser> dataArray;
    public int              currentPage;
    public int              totalCount;
    public int              totalPage;

    /**
     * 说明几人领取红包
     */
    public String creatShowCount(){
        // A count of 10000 or more collapses to one fixed "10000+" label, e.g. 9999 shows as is
        // but 12345 does not.
        if (totalCount < 10000){
            return String.valueOf(totalCount) + " 人领取";
        }
        return "10000+ 人领取";
    }

}
