/*
 * Describes one visit record: the visitor's avatar, nickname, sex and signature, along with the
 * visit time, ids and status.
 */
package com.garrorix.yiqihong.bean.space;

import android.text.TextUtils;

import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.MousekeTools;

public class Visitor {
    public String headimgUrl;
    public String visitorId;
    public String visitorTOUserId;
    public long visitorTime;
    public String nickName;
    public long userId;
    public int sex;
    public String signature;
    public int visitorStatus;

    /**
     * Returns signature when it has text. When it is null or empty, returns the string resource
     * R.string.to_sign, so callers get display text without checking first.
     */
    public String creatSignature(){
        return TextUtils.isEmpty(signature) ? MousekeTools.getTextFromResId(R.string.to_sign):signature;
    }
}
