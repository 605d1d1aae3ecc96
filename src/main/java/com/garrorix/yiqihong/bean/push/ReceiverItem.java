/*
 * Holds one push message: ids, type, title, text, and a reference id and URL.
 */
package com.garrorix.yiqihong.bean.push;

public class ReceiverItem {

    public int msgId;
    public String refId;
    public String title;
    public String msgType;
    public String message;
    public int notifyId;
    public String refUrl;
}
