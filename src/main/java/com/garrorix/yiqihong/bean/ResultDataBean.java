package com.garrorix.yiqihong.bean;

import java.util.List;

/**
 * 基础bean data
 */

public class ResultDataBean<T> {

    /**
     * pgopr : 0
     * errMsg :
     * errCode :
     * validMessage :
     * pagination : false
     * result : null
     * pageNum : 0
     * pageSize : 0
     * pages : 0
     * total : 1
     */

    public String pgopr;
    public String errMsg;
    public String errCode;
    public String validMessage;
    /**
     * The page fields are meaningful only when pagination is true.
     */
    public boolean pagination;
    public T result;
    public int pageNum;
    public int pageSize;
    public int pages;
    /**
     * Total item count across all pages.
     */
    public int total;

    public List<T> resultList;
}
