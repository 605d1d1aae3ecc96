package com.garrorix.yiqihong.bean.vip;

/**
 * @ClassName: BuyMemberBean
 */
public class BuyMemberBean {
    /**
     * Background resource id for one purchase option card.
     */
    public int bgRes;
    public String vipName;
    public String privice;//优惠提示
    public double priviceNum;//优惠金额
    public int tagImage;//标签图片
}
