package com.garrorix.yiqihong.bean;

import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;

/**
 * Common start-up info: the current user and the storage bucket the user uploads to.
 */
public class CommonBean {
    public YQHUser user;
    /**
     * Bucket name used as received; no default is set here.
     */
    public String cosBucket;
}
