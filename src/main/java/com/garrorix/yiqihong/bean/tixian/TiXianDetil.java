/*
 * Groups balance-change records under one month string.
 */
package com.garrorix.yiqihong.bean.tixian;

import java.util.List;

public class TiXianDetil {
    public String month;
    public List<TiXianDetilBean> data;
}
