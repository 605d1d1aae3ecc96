/*
 * Plain image record with metadata and two URLs, a thumbnail and a full one.
 */
package com.garrorix.yiqihong.bean;

public class NormalImageBean {
    public long imageCreatetime;
    public String imageName;
    public int height;
    public int width;
    public int size;
    public int priority;
    public int imageId;
    public String thumbnailUrl;
    public String url;
}
