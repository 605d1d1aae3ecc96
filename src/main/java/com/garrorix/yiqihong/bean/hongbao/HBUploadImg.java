/*
 * Describes one uploaded image: id, name, url and thumbnail url, size, dimensions, priority, and
 * an isSelect flag that defaults to false.
 */
package com.garrorix.yiqihong.bean.hongbao;

/**
 * @description 上传的图片
 */
public class HBUploadImg {
    public int imageId;
    public String imageName;
    public String url;
    public int size;
    public String thumbnailUrl;
    public long imageCreatetime;
    public int height;
    public int width;
    public int priority;

    public boolean isSelect = false;

}
