/*
 * Notice form values: title, description, url, image string and local images, plus casteletId for
 * editing an existing notice.
 */
package com.garrorix.yiqihong.bean.hongbao;

import java.util.List;

public class SendNoticeData {//发送广告的值
    public String title = "";

    public String description = "";
    public String url = "";

    public String images = "";

    /**
    * 修改公告的idid
     */
    public String casteletId;

    public List<HBImage> localImages;//图片
}
