/*
 * Holds a list of address strings prepared for local use.
 */
package com.garrorix.yiqihong.bean.coupon;

import java.util.List;

/**
 * 本地经过处理的数据
 */
public class LocalStoreAddress {

    public List<String> address;
}
