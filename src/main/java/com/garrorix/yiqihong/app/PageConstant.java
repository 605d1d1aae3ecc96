/*
 * Request codes and string keys shared between screens; the eight int codes are all distinct, so
 * they can be told apart by value.
 */
package com.garrorix.yiqihong.app;

public class PageConstant {
	public static final int update_info = 2;//更新信息
    public static final int mesaage_list = 3;//消息列表
    public static final int REQUEST_CALL_PHONE = 4;//电话拨打权限
    public static final int LOCATION_PERMISSION = 1;//定位权限
    public static final int OPEN_CITY_HALL = 5;//开通市场
    public static final int SEND_LUCKY_PACKET = 6;//发随机红包
    public static final int OPEN_STORE_REQUEST_CODE = 17;
    public static final int SELECT_HB_TEMPLATE = 34;
    public static final String IS_SHOW_SPLASH = "IS_SHOW_SPLASH";

    //-------------FOR ACTIVITY_RESULT
    public static final String SET_RESULT_KEY = "result";

}
