/*
 * Holds one page of YQHUser records with the current page, total pages and total count.
 */
package com.garrorix.yiqihong.bean.user.follow;

import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;

import java.util.List;

public class FollowEntry {

    public int currentPage;
    public int totalPage;
    public int totalCount;
    public List<YQHUser> dataArray;
}
