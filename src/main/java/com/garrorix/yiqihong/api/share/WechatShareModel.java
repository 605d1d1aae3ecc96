package com.garrorix.yiqihong.api.share;

/**
 * A web page to share to WeChat: link, title, description and thumbnail bytes.
 */
public class WechatShareModel {
    public String url;
    public String title;
    public String description;
    /**
     * Passed to WeChat unchanged; compressByQuality can shrink a bitmap to a byte limit.
     */
    public byte[] thumbData;

    public WechatShareModel(String url, String title, String description, byte[] thumbData) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
    }
}
