package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 红包达人
 */
public class HBGetter {

    /**
     * Starts false until the entry has been opened.
     */
    public boolean isMore = false;//点进去了

    public String headImgUrl;//头像


}
