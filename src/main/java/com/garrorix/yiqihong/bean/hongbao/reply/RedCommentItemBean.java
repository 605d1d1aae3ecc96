package com.garrorix.yiqihong.bean.hongbao.reply;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * 锦鲤红包评论item的Bean
 */
public class RedCommentItemBean extends YQHBaseBean<RedCommentItemEntry> {


}
