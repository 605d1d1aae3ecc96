/*
 * One message-centre entry, with string constants naming message type codes. Its read flag is
 * text, and isRead() turns it into a boolean.
 */
package com.garrorix.yiqihong.bean.message;

public class MessageListBean {

    public String type;
    public String content;
    public String relationId;
    public String isRead;
    public String headImg;
    public String title;
    public int id;
    public long createTime;
    public String relationType;

    public static final String WITHDRAW_SUCCESS ="WITHDRAW_SUCCESS";
    public static final String COUPON_VALIDATE ="COUPON_VALIDATE";
    public static final String LIKE_COMMENT ="LIKE_COMMENT";
    public static final String REPLY_COMMENT ="REPLY_COMMENT";
    public static final String SUBSCRIPT_MESSAGE ="SUBSCRIPT_MESSAGE";
    public static final String DRAW_RESULT_SHOP ="DRAW_RESULT_SHOP";
    public static final String COLLECT_RED ="COLLECT_RED";
    public static final String DRAW_RESULT_USER ="DRAW_RESULT_USER";
    public static final String LIKE_RED ="LIKE_RED";
    public static final String COMMENT ="COMMENT";

    /**
     * Only the exact text "YES" counts as read; null, empty, "yes" or any other value returns
     * false.
     */
    public boolean isRead(){
        return "YES".equals(isRead);
    }
}
