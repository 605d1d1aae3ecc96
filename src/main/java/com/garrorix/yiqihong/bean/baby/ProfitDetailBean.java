package com.garrorix.yiqihong.bean.baby;

/**
 * 收益详情(child_type = SUB sub代表徒弟，child_type =CHILD child代表儿子)
 */
public class ProfitDetailBean {
    /**
     * 头像
     */
    public String headImg;
    /**
     * 用户编号
     */
    public int userId;
    /**
     * 昵称
     */
    public String nickName;
    /**
     * （只有收益类型为徒弟收益和儿子收益时）有account_type，
     * account_type = DETAIL点积分；account_type =SHARE表示分享；
     * account_type = REGISTER表示注册；account_type = LOGIN表示登录
     */
    public String type;
    /**
     * 收益类型
     */
    public String profitType;
    /**
     * 收益类型的中文翻译
     */
    public String limit;
    /**
     * 收益金额
     */
    public double amount;
    /**
     * 描述
     */
    public String description;
    /**
     * 收益时间
     */
    public long createTime;
    /**
     * 页面标志，从哪里跳转到收益详情页面
     */
    public String page;


}
