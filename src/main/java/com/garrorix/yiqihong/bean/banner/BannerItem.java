package com.garrorix.yiqihong.bean.banner;

/**
 * @描述 横幅
 */
public class BannerItem {
    /**
     * 封面图片编号
     */
    public int attachId;
    /**
     * 是否删除
     */
    public String isdel;
    /**
     * 排序
     */
    public int boardingOrder;
    /**
     * 横幅编号
     */
    public int id;
    /**
     * 创建时间
     */
    public long createTime;
    /**
     * 横幅类型  见BannerType枚举类
     */
    public String boardingType;
    /**
     * 发布状态   BANNER_PUBLISH和BANNER_UNPUBLISH
     */
    public String boardingStatus;
    /**
     * 链接编号
     */
    public int refId;
    /**
     * 发布时间
     */
    public long publishTime;
    /**
     * 跳转方式      WEB
     */
    public String boardingName;
    /**
     * 修改时间
     */
    public long updateTime;


}
