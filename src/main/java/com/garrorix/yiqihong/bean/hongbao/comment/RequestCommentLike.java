/*
 * Groups one liking user's id with a list of comment ids.
 */
package com.garrorix.yiqihong.bean.hongbao.comment;

import java.util.List;

public class RequestCommentLike {

    public String  likeUserId;
    public List<String> commentIds;
}
