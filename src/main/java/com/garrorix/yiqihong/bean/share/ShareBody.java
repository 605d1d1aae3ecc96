/*
 * Holds the title, description, link and redId of content to share.
 */
package com.garrorix.yiqihong.bean.share;

public  class ShareBody {
    public String title;
    public String desc;
    public String link;
    public String redId;
}
