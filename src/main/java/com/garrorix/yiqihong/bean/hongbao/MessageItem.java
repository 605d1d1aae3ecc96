/*
 * Holds one notice with id, time, name, content and read flag. showName falls back to 系统公告 when
 * the name is empty.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.utils.EmptyUtils;

/**
 * @描述 通知
 */
public class MessageItem {
    /**
     * id : 2193
     * createTime : 1535914234596
     * name : 测试
     * content : 测试
     * isRead : YES
     */
    public int id;
    public String createTime;
    public String name;
    public String content;
    public String isRead;

    public String showName() {
        if (EmptyUtils.isEmpty(name)) {
            return "系统公告";
        } else {
            return name;
        }
    }

    /**
     * Calls equals on isRead itself, so isRead must be non-null; only YES counts as read.
     */
    public boolean isRead() {
        return isRead.equals("YES") ? true : false;
    }


}
