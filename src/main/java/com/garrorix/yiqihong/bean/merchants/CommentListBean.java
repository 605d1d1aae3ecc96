/*
 * Response wrapper whose data field holds a CommentListEmptyBean with the comments.
 */
package com.garrorix.yiqihong.bean.merchants;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class CommentListBean extends YQHBaseBean<CommentListEmptyBean>{
}
