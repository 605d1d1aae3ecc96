/*
 * Pairs one LoginInfo, in field logInInfo, with a YQHUser.
 */
package com.garrorix.yiqihong.bean.user.yiqihong;

/**
 * @ClassName: YQHUserAndLoginInfoEntry
 */
public class YQHUserAndLoginInfoEntry {
    public LoginInfo logInInfo;
    public YQHUser userInfo;
}
