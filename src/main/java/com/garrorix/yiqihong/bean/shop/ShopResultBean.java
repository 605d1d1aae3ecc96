/*
 * Carries one shop record under result. It holds the shop's id, name, note, image and
 * qualification lists, type, int status and string timestamps, along with the owner's nickname,
 * avatar and signature. Both image lists are NormalImageBean entries.
 */
package com.garrorix.yiqihong.bean.shop;

import com.garrorix.yiqihong.bean.NormalImageBean;

import java.util.List;

public class ShopResultBean {
    public ResultBean result;


    public class ResultBean {
        public String mallId;
        public String mallName;
        public String mallNote;
        public int userId;
        public List<NormalImageBean> mallImage;
        public List<NormalImageBean> mallAptitude;
        public String mallType;
        public int mallStatus;
        public String mallCreateTime;
        public String mallUpdateTime;
        public String navigationName;//店铺导航名称
        // 用户昵称
        public String nickname;
        // 用户头像信息
        public String headimgurl;
        // 用户个性签名
        public String signature;
    }
}
