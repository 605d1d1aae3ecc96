/*
 * A red-packet comment. When it answers another comment, the super fields describe that comment,
 * and getContent prefixes the text with its nickname.
 */
package com.garrorix.yiqihong.bean.hongbao.reply;

import com.garrorix.yiqihong.utils.EmptyUtils;

/**
 * 锦鲤红包评论的Bean
 */
public class RedCommentItem {
    public int id;
    public int likeNum = 0;
    public int redpackId;
    public int userId;

    public String content;
    public String createTime;
    public String headImg;
    public String nickName;
    public String num;
    public String status;
    public String updateTime;
    public String isCommentLike;

    public String superContent;
    public String superHeadImg;
    public String superNickName;

    public boolean isRelly(){
        // A non-empty superNickName alone marks the comment as a reply.
        if (EmptyUtils.isNotEmpty(superNickName))return true;
        return false;
    }

    public String getContent() {
        if (isRelly()){
            // For example, nickname A and content hi give 回复@A:hi.
            return "回复@" + superNickName + ":" + content;
        }
        return content;
    }

    public boolean isCommentLike() {
        // Only "YES" means liked. A missing isCommentLike counts as not liked.
        return "YES".equals(isCommentLike);
    }
}
