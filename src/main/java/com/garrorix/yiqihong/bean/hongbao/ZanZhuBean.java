package com.garrorix.yiqihong.bean.hongbao;

/**
 * @描述 资讯类型
 */
public class ZanZhuBean {
    public String title;//类型的名字
    public String imageUrl;//图片地址
    /**
     * imagePath is kept alongside imageUrl as a separate address.
     */
    public String imagePath;//我们的图片地址
}
