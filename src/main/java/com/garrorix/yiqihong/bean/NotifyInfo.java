/*
 * Message object for in-app notifications: type carries one of the numbered codes below, and tag
 * and info carry extra strings. The codes run from 1 to 33 with no gaps or repeats, so a receiver
 * can switch on type directly and each case is unambiguous.
 */
package com.garrorix.yiqihong.bean;

public class NotifyInfo{
    //接收消息类型：授权码
    public static final int tell_AC_Weixin_Auth_Code = 1;
    //接收消息类型：登录成功
    public static final int tell_AC_login_success = 2;

    /**
     * Logout success is 3, next to login success at 2, keeping the two session outcomes separate
     * values.
     */
    public static final int tell_AC_logout_success = 3;
    //微信分享成功
    public static final int tell_AC_Weixin_share = 4;
    //微信支付成功
    public static final int tell_ACTIVITY_weixin_pay_success = 5;
    //退出
    public static final int tell_SERVICE_logout = 6;
    //更新
    public static final int tell_AC_modifyMyInfo = 7;
    //消息已读
    public static final int tell_AC_MSG_is_read = 8;
    //底部播放箭头显示
    public static final int tell_AC_Bottom_Playlayout_Show = 9;
    //底部播放箭头隐藏
    public static final int tell_AC_Bottom_Playlayout_Hide = 10;
    //底部播放箭头不能点击
    public static final int tell_AC_Bottom_Playlayout_cant_show = 11;

    //界面通知
    public static final int tell_ACTIVITY_back2FindGoodsMain = 12;

    //界面通知
    public static final int tell_ACTIVITY_back2NewsMain = 13;

    //返回我的界面
    public static final int tell_ACTIVITY_back2MySelf = 14;

    /**
     * Codes from 15 to 33 carry no comments; their meaning comes only from the names, which are
     * used here as spelled.
     */
    public static final int tell_AC_login_or_not = 15;
    public static final int tell_AC_select_area = 16;
    public static final int tell_AC_reload_Hongbao = 17;
    public static final int tell_AC_choose_local_hbdata = 18;
    public static final int tell_AC_tixian_success = 19;
    public static final int tell_AC_share_count_added = 20;
    public static final int tell_AC_read_count_added = 21;
    /**
     * Pay error is 22, apart from pay success at 5, so a handler treats the two outcomes as
     * separate cases.
     */
    public static final int tell_ACTIVITY_weixin_pay_error = 22;
    public static final int tell_all_open_member_sucess = 23;
    public static final int tell_AC_close_dialog = 24;
    public static final int tell_AC_red_packet_changed = 25;
    public static final int tell_AC_token_Invalid = 26;
    public static final int tell_AC_reload_wallet = 27;
    public static final int tell_AC_getinfo_error = 28;
    public static final int tell_AC_join_draw_sucess = 29;
    public static final int tell_AC_add_city_notice_sucess = 30;
    public static final int tell_AC_select_Address_sucess = 31;
    /**
     * This field name is spelled tesll_AC_notice_changed, and references must use that exact
     * spelling.
     */
    public static final int tesll_AC_notice_changed = 32;
    public static final int tell_AC_update_un_read_message_num = 33;

    /**
     * A new instance starts with type 0, which matches none of the codes, so type must be set
     * before the object is sent.
     */
    public String tag;
    public int type;
    public String info;
}
