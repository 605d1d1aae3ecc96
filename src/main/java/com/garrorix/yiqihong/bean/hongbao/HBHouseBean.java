package com.garrorix.yiqihong.bean.hongbao;

/**
 * 红包库
 */
public class HBHouseBean {
    public int id;
    /**
     * The server may send money as null, so readers must handle a null value.
     */
    public String money = null;
    /**
     * id : 1
     * createTime : 2018-11-03 03:24:14
     * money : null
     */


}
