/*
 * Holds version metadata. mustUpdate is a String here, not an int as in UpdateInfo and YQHAndroid,
 * so this field needs different handling when read.
 */
package com.garrorix.yiqihong.bean.update;

public class VersionInfo {
    public int id;
    public String type;
    public String version;//最新的版本号
    public String updateType;//有更新应用版本（RECOMMEND推荐更新，FORCE强制更新）
    public String downloadUrl;//应用版本下载地址（google）
    public String downloadAppUrl;//应用版本下载地址（国内）
    public String downloadAppSize;//应用版本Size信息（国内）
    public String mustUpdate;//需要强制更新的,可以不根据这个值写
    public long createTime;
    public String alertMessage;
}
