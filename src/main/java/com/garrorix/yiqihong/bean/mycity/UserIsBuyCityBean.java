package com.garrorix.yiqihong.bean.mycity;

import java.util.List;

/**
 * Whether the user owns a city: ok when the user has bought one, isCenter when it is a main city.
 * A main city has its owner (mintor) and may have a voice clip.
 */
public class UserIsBuyCityBean {
    public boolean ok;
    public boolean isCenter;
    public String miniVoice;
    /**
     * Plain fields with no defaults; check mintor and miniVoice for null before use.
     */
    public MintorBean mintor;

    public boolean isOk() {
        return ok;
    }

    public boolean isIsCenter() {
        return isCenter;
    }

    public static class MintorBean {
        public String name;
        public List<CityInfoBean.ImgListBean> imgList;
    }
}
