package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

/**
 * One page of the red packets the user received.
 */
public class MyReceiveBeanEntry {
    /**
     * Null until set; check before iterating.
     */
    public List<HBItemEmpty> list;
}
