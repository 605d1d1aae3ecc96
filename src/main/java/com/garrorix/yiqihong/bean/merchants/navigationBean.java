/*
 * Wraps the list of navigation entries held in data.
 */
package com.garrorix.yiqihong.bean.merchants;

import java.util.ArrayList;

public class navigationBean {
    public ArrayList<navigationItemBean> data;
}
