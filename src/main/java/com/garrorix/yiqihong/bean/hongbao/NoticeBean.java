/*
 * One notice with a start time, content and an isFirst flag; data nests a list of further
 * NoticeBean.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 消息
 */
public class NoticeBean {


    /**
     * startTime : 2020-06-06 09:11:22
     * content :
             我是公告一起嗨
     */

    public String startTime;
    public String content;
    public int isFirst;
    public java.util.List<NoticeBean> data;

}
