package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 资讯类型
 */
public class GoodsTypeBean {

    /**
     * Starts unselected; toggled by the selection screen.
     */
    public boolean isSelect = false;//是否选中

    /**
     * Text shown for this type.
     */
    public String typeName;//类型的名字



}
