/*
 * Holds update metadata. downloadAppSize is a boxed Long here, so it can be null, while UpdateInfo
 * and VersionInfo keep the size as a String.
 */
package com.garrorix.yiqihong.bean.update;

public class YQHAndroid {
    public String version;//最新的版本号
    public String updateType;//有更新应用版本（LATEST最新，RECOMMEND推荐更新，FORCE强制更新）
    public String downloadUrl;//应用版本下载地址
    public Long downloadAppSize;//应用版本Size信息
    public String downloadAppUrl;//应用版本下载地址
    public int mustUpdate;//需要强制更新的
    public String alertMessage;//提示框信息描述——应用操作时，如果是强制更新，当用户点击跳过，弹出提示语信息
}
