/*
 * Holds update metadata. mustUpdate is an int here but a String in VersionInfo, and size and
 * update time are strings, while createTime is a long.
 */
package com.garrorix.yiqihong.bean.update;

public class UpdateInfo {

    public int id;
    public int mustUpdate;
    public String type;
    public String version;
    public String updateType;
    public String downloadUrl;
    public String downloadAppUrl;
    public String downloadAppSize;
    public String updateTime;
    public long createTime;
    public String alertTitle;
    public String alertMessage;
}
