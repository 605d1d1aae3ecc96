/*
 * Holds a user profile as public fields, mostly strings, some of which start as "" or "NO" rather
 * than null. Its query methods read the level, isNew and sex strings by exact, case-sensitive
 * comparison, and answer false on null or empty. The display helpers build labels from description
 * and from isMember. getPhone goes through PreferenceUtil, and hasBindPhone relies on getPhone
 * rather than on the phone field.
 */
package com.garrorix.yiqihong.bean.user.yiqihong;

import android.text.TextUtils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.MousekeTools;
import com.garrorix.yiqihong.utils.PreferenceUtil;

public class YQHUser {
    public String headimgurl;//头像
    public String rongyunId;//融云id
    public String huanxinId;
    public String phone;
    public String street;//街道
    public String address;//地址
    public String userId;
    public int experience;
    public String signature;
    public String userCreatetime;
    public String weiXinInfo;
    public String contactJingDong;
    public String contactMeiTuan;
    public String contactTaoBao;//TBID
    public String contactWeiBo;
    public String mallId;
    public String isVip;
    public String vipStartTime;
    public String vipEndTime;
    public String id;
    public String token;
    public String idcard;
    public String alipay;
    public String latitude;
    public String longitude;
    public String rongId;//融云
    /**
     * Starts as the empty string, not null, as do birthday, description and the money strings
     * below.
     */
    public String nickName = "";
    public String wechatName;//微信名字
    public String sex;//性别
    public String country;
    public String province;
    public String city;
    public String district;
    public String headImg;
    public String mobile;//手机号码
    public String birthday = "";//生日
    /**
     * Holds "NO" until something sets it otherwise.
     */
    public String isPromoter = "NO";//是否是推广员（YES or NO）
    /**
     * Compared by the methods below against "NORMAL", "VIP", "SVIP", "TVIP" and "DVIP". Any other
     * value, including null, makes all five of those methods return false.
     */
    public String level;//等级
    public String status;
    public String description = "";
    /**
     * Amounts here are kept as strings, while childProfit and subChildProfit below are doubles.
     */
    public String walletMoney = "";
    public String ProfitMoney = "";
    public String dayMoney = "";//每日收益
    public String vipRemainDays = "";//会员剩余天数
    public double childProfit;
    public double subChildProfit;
    /**
     * Only the exact string "YES" makes isNewUser return true.
     */
    public String isNew;
    public String bindingCode;//推广码（推广绑定二维码）
    public int childVipNum;//所有子vip的数量
    public int childSVipNum;
    //红包分享
    public String redpackShareTitle;
    public String redpackShareSubTitle;
    //邀请注册分享
    public String bindingShareTitle;
    public String bindingShareSubTitle;
    public boolean userIsBuyCity = false;//用户是否已经购买城市权限

    @Override
    public String toString() {
        // Joins fields as name='value' pairs, so a null string field prints as null and numbers
        // print unquoted.
        return "YQHUser{" +
                "headimgurl='" + headimgurl + '\'' +
                ", rongyunId='" + rongyunId + '\'' +
                ", huanxinId='" + huanxinId + '\'' +
                ", phone='" + phone + '\'' +
                ", street='" + street + '\'' +
                ", address='" + address + '\'' +
                ", userId='" + userId + '\'' +
                ", experience=" + experience +
                ", signature='" + signature + '\'' +
                ", userCreatetime='" + userCreatetime + '\'' +
                ", weiXinInfo='" + weiXinInfo + '\'' +
                ", contactJingDong='" + contactJingDong + '\'' +
                ", contactMeiTuan='" + contactMeiTuan + '\'' +
                ", contactTaoBao='" + contactTaoBao + '\'' +
                ", contactWeiBo='" + contactWeiBo + '\'' +
                ", mallId='" + mallId + '\'' +
                ", isVip='" + isVip + '\'' +
                ", vipStartTime='" + vipStartTime + '\'' +
                ", vipEndTime='" + vipEndTime + '\'' +
                ", id='" + id + '\'' +
                ", token='" + token + '\'' +
                ", latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                ", rongId='" + rongId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", wechatName='" + wechatName + '\'' +
                ", sex='" + sex + '\'' +
                ", country='" + country + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", headImg='" + headImg + '\'' +
                ", mobile='" + mobile + '\'' +
                ", birthday='" + birthday + '\'' +
                ", isPromoter='" + isPromoter + '\'' +
                ", level='" + level + '\'' +
                ", status='" + status + '\'' +
                ", description='" + description + '\'' +
                ", walletMoney='" + walletMoney + '\'' +
                ", ProfitMoney='" + ProfitMoney + '\'' +
                ", dayMoney='" + dayMoney + '\'' +
                ", vipRemainDays='" + vipRemainDays + '\'' +
                ", childProfit=" + childProfit +
                ", subChildProfit=" + subChildProfit +
                ", isNew='" + isNew + '\'' +
                ", bindingCode='" + bindingCode + '\'' +
                ", childVipNum=" + childVipNum +
                ", childSVipNum=" + childSVipNum +
                ", redpackShareTitle='" + redpackShareTitle + '\'' +
                ", redpackShareSubTitle='" + redpackShareSubTitle + '\'' +
                ", bindingShareTitle='" + bindingShareTitle + '\'' +
                ", bindingShareSubTitle='" + bindingShareSubTitle + '\'' +
                ", userIsBuyCity=" + userIsBuyCity +
                '}';
    }

    public boolean isNormal() {
        // Calls equals on the constant, so a null level yields false instead of throwing.
        return "NORMAL".equals(level);
    }

    //判断是否是普通vip
    public boolean isMember() {
        // TextUtils.isEmpty covers both null and "", so the equals call in the other branch never
        // runs on null.
        if (TextUtils.isEmpty(level)) {
            return false;//如果是空直接false
        } else {
            // Exact match only: "SVIP", "TVIP" and "vip" all return false here.
            return level.equals("VIP");//判断level是不是VIP
        }
    }

    //判断是否是超级vip
    public boolean isSVIP() {
        return "SVIP".equals(level);
    }

    //判断是否是新人
    public boolean isNewUser() {
        if (TextUtils.isEmpty(isNew)) {
            return false;
        } else {
            // Case-sensitive, so "yes" or "Yes" give false.
            return isNew.equals("YES");
        }
    }

    //判断是否是城市合作商
    public boolean isTVIP() {
        return "TVIP".equals(level);
    }

    //判断是否是县域合作商
    public boolean isDVIP() {
        return "DVIP".equals(level);
    }

    public boolean isMan() {
        // True for "1", "男" or "MALE". Null, empty, "0" and lowercase "male" all give false. The
        // isEmpty check keeps the equals calls away from null.
        return !TextUtils.isEmpty(sex) && (sex.equals("1") || sex.equals("男")||sex.equals("MALE"));
    }

    public boolean hasBindPhone() {
        // Uses getPhone rather than the phone field, so the answer depends on what PreferenceUtil
        // returns.
        return !TextUtils.isEmpty(getPhone());//是否绑定过手机
    }

    public String creatShowSign() {
        // description starts as "", so a fresh object shows the resource text. A null description
        // is handled the same way.
        if (TextUtils.isEmpty(description)) {
            return MousekeTools.getTextFromResId(R.string.to_sign);//未签名
        } else {
            return description;
        }
    }

    public String creatShowMember() {
        // Relies on isMember, so only a level of exactly "VIP" gets the first label. "SVIP" or any
        // other level gets the second.
        if (isMember()) {
            return "超级推广员";//super member
        } else {
            return "成为超级推广员";//normal member
        }
    }

    public String getPhone() {
        // Passes the "phone" key with this object's phone field as the second argument. Callers
        // see the returned string, not the field itself.
        String spMobile = PreferenceUtil.getString("phone", phone);
        return spMobile;
    }
}
