/*
 * Models one entry in a personal-centre function list and turns a tap on it into navigation. An
 * item holds an integer type chosen from the constants below, a name, an optional icon, an
 * optional note and a divider flag, which the list adapter reads to draw the row. displayNext
 * switches on the type and opens a screen through MousekeTools.disNextActivity with a string
 * payload and a title. Most cases first look for a user stored locally and send the user to
 * StartActivity when none is found; phone binding sends them to LoginStartActivity instead.
 * showCallPhoneDialog builds a confirm dialog once and dials on OK.
 */
package com.garrorix.yiqihong.ui.fragment.myself.function;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.bean.mycity.MainCityBuyInfo;
import com.garrorix.yiqihong.bean.transmit.PGTag;
import com.garrorix.yiqihong.bean.user.yiqihong.YQHUser;
import com.garrorix.yiqihong.ui.activity.StartActivity;
import com.garrorix.yiqihong.ui.activity.YQHCustomWebActivity;
import com.garrorix.yiqihong.ui.activity.login.LoginStartActivity;
import com.garrorix.yiqihong.ui.activity.merchants.MyMerchantsActivity;
import com.garrorix.yiqihong.ui.activity.myself.SettingActivity;
import com.garrorix.yiqihong.ui.activity.myself.ThirdActivity;
import com.garrorix.yiqihong.ui.activity.myself.about.AboutUsActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.BindNewPhoneActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ChooseChangePhonePwdActivity;
import com.garrorix.yiqihong.ui.activity.myself.changephone.ValidateCodeActivity;
import com.garrorix.yiqihong.ui.activity.myself.hbstatus.HBStatusMainActivity;
import com.garrorix.yiqihong.ui.activity.myself.mybaby.MyBabyActivity;
import com.garrorix.yiqihong.ui.activity.myself.mycity.MainCityDetailActivity;
import com.garrorix.yiqihong.ui.activity.myself.myspace.PersonalSpaceActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletActivity;
import com.garrorix.yiqihong.ui.activity.myself.wallet.WalletBindPhoneActivity;
import com.garrorix.yiqihong.ui.activity.shop.ShopManagerActivity;
import com.garrorix.yiqihong.ui.base.BaseFragment;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.view.dialog.BottomDialogListener;
import com.garrorix.yiqihong.view.dialog.NormalBottomDialog;

/**
 * 功能列表项
 */
public class UserInfoFunctionItem {
    /**
     * Type codes run from 1 to 16 and are matched in displayNext's switch. type_service_phone (6)
     * has no case there, so displayNext opens nothing for it, and neither does any other value
     * such as -1.
     */
    public static final int type_qianbao = 1;//我的钱包

    public static final int type_hongbao_status = 2;

    public static final int type_my_city = 3;//我的城市

    public static final int type_baby = 4;//我的宝宝

    public static final int type_about_us = 5;//关于我们

    public static final int type_service_phone = 6;//客服电话


    public static final int type_third = 7;//第三方平台绑定

    public static final int type_setting = 8;//设置

    public static final int type_bind_phone = 9;//绑定手机号

    public static final int type_xieyi = 10;//协议

    public static final int type_changephone_code = 11;//修改手机号

    public static final int type_changepwd_code = 12;//修改密码

    public static final int type_perconal_center = 13;//另一个个人中心

    public static final int type_my_merchants = 14;//发布的招商

    public static final int type_my_shop = 15;//我的店铺


    public static final int type_about_me = 16;//关于我们

    private Context context;
    /**
     * The constructor always overwrites the -1 default with the type it is given.
     */
    public int type_current = -1;//当前条目类型
    private String showName;//条目名称  --- 必须
    /**
     * 0 means no icon, and the adapter hides the icon view for that row.
     */
    private int iconResId = 0;//条目名称前面的icon --- 可选
    /**
     * The list adapter in this package hides the value view on every row and does not read this
     * field.
     */
    public String showValue;//条目右侧内容 --- 可选

    /**
     * 大分类
     */
    public boolean bigDivder = false;

    private PGTag PGTag;

    /**
     * 备注
     */
    public String itemComment;

    /**
     * dialog
     */
    private NormalBottomDialog callPhoneDialog;


    /**
     * The context is kept for launching screens from displayNext and for building the call dialog.
     */
    public UserInfoFunctionItem(Context context, int type) {
        this.context = context;
        type_current = type;
    }

    /**
     * 是否需要先看是否登录
     */
    public boolean needLoginFirst() {
        // Only type_about_us yields false. Every other type yields true, including type_about_me
        // (16), setting and agreement, even though displayNext opens those without a user check.
        if (type_current == type_about_us) {
            return false;
        }
        return true;
    }

    public void setPGTag(com.garrorix.yiqihong.bean.transmit.PGTag PGTag) {
        this.PGTag = PGTag;
    }

    public int getIconResId() {
        return iconResId;
    }

    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public void displayNext() {
        if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
            YQHUser curUser = MyApp.getInstance().loginManager.getMyUserFromLocal();
        }
        switch (type_current) {
            case type_qianbao: {//我的钱包
                // A non-null local user counts as logged in. Otherwise StartActivity opens with an
                // empty payload and an empty title, and the same pattern repeats in the guarded
                // cases below.
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context, WalletActivity.class, "",
                            MousekeTools.getTextFromResId(R.string.my_wallet));
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
            }
            break;
            case type_hongbao_status:
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context, HBStatusMainActivity.class, "", "");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
                break;
            // Opens directly with no user check.
            case type_about_us://关于我们
                MousekeTools.disNextActivity(context, AboutUsActivity.class, "",
                        MousekeTools.getTextFromResId(R.string.setting_about_us));
                break;
            case type_my_city://我的城市
                // The region fields of the stored user are copied into a MainCityBuyInfo with
                // page_form "my". It is serialised to a JSON string with fastjson and passed as
                // the payload.
                YQHUser curUser = MyApp.getInstance().loginManager.getMyUserFromLocal();
                MainCityBuyInfo baseInfoBean = new MainCityBuyInfo();
                baseInfoBean.page_form = "my";
                baseInfoBean.province = curUser.province;
                baseInfoBean.city = curUser.city;
                baseInfoBean.district = curUser.district;
                baseInfoBean.country = curUser.country;
                baseInfoBean.province = curUser.province;
                MousekeTools.disNextActivity(context, MainCityDetailActivity.class,
                        JSON.toJSONString(baseInfoBean), "");
                break;
            case type_baby: {//我的宝宝
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context,
                            MyBabyActivity.class, "",
                            "我的宝宝");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
            }
            break;
            case type_third: {//服务绑定

                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context, ThirdActivity.class, "",
                            "绑定第三方平台");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
            }
            break;
            case type_setting:
                MousekeTools.disNextActivity(context, SettingActivity.class, "",
                        MousekeTools.getTextFromResId(R.string.setting));
                break;
            // Three outcomes. With no stored user it opens LoginStartActivity. With a stored user
            // whose mobile is null or "" it opens WalletBindPhoneActivity with payload
            // "bind_phone". Any other mobile value opens ChooseChangePhonePwdActivity. Both of the
            // last two use the setting_bind_phone title.
            case type_bind_phone: {//绑定手机号
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    if (TextUtils.isEmpty(MyApp.getInstance().loginManager.getMyUserFromLocal().mobile)) {
                        MousekeTools.disNextActivity(context,
                                WalletBindPhoneActivity.class, "bind_phone",
                                MousekeTools.getTextFromResId(R.string.setting_bind_phone));
                    } else {
                        MousekeTools.disNextActivity(context, ChooseChangePhonePwdActivity.class, "",
                                MousekeTools.getTextFromResId(R.string.setting_bind_phone));
                    }
                } else {
                    MousekeTools.disNextActivity(context,
                            LoginStartActivity.class, "",
                            "");
                }
            }
            break;

            case type_changephone_code: {//修改手机号
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context,
                            BindNewPhoneActivity.class, "",
                            "修改手机号");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
            }
            break;
            case type_changepwd_code: {//修改密码
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    // The payload "pwd" goes to ValidateCodeActivity with the get_msg_code title.
                    MousekeTools.disNextActivity(context,
                            ValidateCodeActivity.class,
                            "pwd",
                            MousekeTools.getTextFromResId(
                                    R.string.get_msg_code));
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }
            }

            break;
            // Opens the web screen with a fixed page address as the payload and no user check.
            case type_xieyi:
                MousekeTools.disNextActivity(context,
                        YQHCustomWebActivity.class, "http://app.example/help/userAgreement.html",
                        MousekeTools.getTextFromResId(R.string.xieyi_title));
                break;

            case type_perconal_center: {//另一个个人中心
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    // The guard checks the loginManager's local user, while the payload is the
                    // userId taken from BaseFragment.getUser().
                    MousekeTools.disNextActivity(context,
                            PersonalSpaceActivity.class, BaseFragment.getUser().userId,
                            MousekeTools.getTextFromResId(R.string.yqh_person_space));
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }

            }

            break;

            case type_my_merchants: {//我的招商
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context, MyMerchantsActivity.class,
                            "", "我的招商");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }

            }
            break;
            // No login check for type_setting, type_xieyi and type_about_me; those screens open
            // regardless.
            case type_my_shop://我的店铺
                if (MyApp.getInstance().loginManager.getMyUserFromLocal() != null) {
                    MousekeTools.disNextActivity(context, ShopManagerActivity.class,
                            "", "我的店铺");
                } else {
                    MousekeTools.disNextActivity(context,
                            StartActivity.class, "",
                            "");
                }

                break;

            // Same screen as type_about_us, but with a literal title instead of a string resource
            // and no user check.
            case type_about_me: //关于我们
                MousekeTools.disNextActivity(context, AboutUsActivity.class,
                        "", "关于我们");
                break;
        }
    }


    /**
     * 拨电话
     */

    private void showCallPhoneDialog(final Context context, final String phoneNumber) {
        if (callPhoneDialog == null) {
            callPhoneDialog = new NormalBottomDialog(context);
            callPhoneDialog.setDialogTitle(MousekeTools.getTextFromResId(R.string.call_or_not) + phoneNumber);
            callPhoneDialog.setBottomDialogListener(new BottomDialogListener() {
                @Override
                public void onOkClick() {
                    // OK dials the captured number with the captured context, and cancel does
                    // nothing.
                    MousekeTools.call(phoneNumber, context);
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
        callPhoneDialog.show();
    }


}
