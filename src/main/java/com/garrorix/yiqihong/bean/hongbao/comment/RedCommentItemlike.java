/*
 * Pairs one comment id with its like status string.
 */
package com.garrorix.yiqihong.bean.hongbao.comment;

public class RedCommentItemlike {

    public String commentId;
    public String status;
}
