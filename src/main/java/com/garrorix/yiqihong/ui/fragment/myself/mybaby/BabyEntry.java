/*
 * One page of users from a baby list response, with the total count and paging positions.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mybaby;

import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;

import java.util.List;

public class BabyEntry {
    public List<YQHUser> dataArray;
    public int           totalCount;
    public int           currentPage;
    public int           totalPage;
}
