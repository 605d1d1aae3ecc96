/*
 * One comment on an investment, filled by fastjson in CommentListFragment; every field, the paging
 * ones included, is text.
 */
package com.garrorix.yiqihong.bean.merchants;

public class investComment {
    public String address;
    public String comId;
    public String comCreateTime;
    public String phone;
    public String investId;
    public String pageSize;
    public String comment;
    public String name;
    public String comUpdateTime;
    public String userId;
    public String currentPage;
}
