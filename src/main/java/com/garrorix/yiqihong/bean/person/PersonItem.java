/*
 * Holds a user profile and turns its string-coded fields into booleans and display text.
 */
package com.garrorix.yiqihong.bean.person;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.R;
import com.garrorix.yiqihong.utils.EmptyUtils;

public class PersonItem {

    public String sex;
    public String createTime;
    public String status;
    public String nickName;
    public String userId;
    public String description;
    public String headImg;
    public String level;
    public int userLikeNum;
    public int fansNum;
    public int followsNum;

    /**
     * Exact, case-sensitive match, so SVIP gives false here; isSVIP checks that level.
     */
    public boolean isMember(){
        return "VIP".equals(level);
    }
    public boolean isSVIP(){
        return "SVIP".equals(level);
    }

    /**
     * Only the exact text YES gives true; a status that EmptyUtils.isEmpty flags returns false
     * before equals runs.
     */
    public boolean isGuanZhu() {
        if (EmptyUtils.isEmpty(status)) {
            return false;
        } else {
            return status.equals("YES");
        }
    }
    /**
     * Falls back to the to_sign string resource, read through MyApp.getInstance(), when
     * description is empty.
     */
    public String showDescription(){
        return EmptyUtils.isEmpty(description)?MyApp.getInstance().getResources().getString(R.string.to_sign):description;
    }

    /**
     *  男的：true
     *  女的：false
     */
    public boolean isMan(){
       // The constant comes first, so a null or unknown sex also gives false.
       return "MALE".equals(sex);
    }
}
