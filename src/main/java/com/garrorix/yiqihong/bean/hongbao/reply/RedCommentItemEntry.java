/*
 * One page of comments, with the current page, total comments and total pages.
 */
package com.garrorix.yiqihong.bean.hongbao.reply;

import java.util.List;

public class RedCommentItemEntry {
    public List<RedCommentItem> dataArray;
    public int                  currentPage;
    public int                  totalCount;
    public int                  totalPage;
}
