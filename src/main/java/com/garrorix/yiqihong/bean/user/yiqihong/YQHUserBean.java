package com.garrorix.yiqihong.bean.user.yiqihong;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * @ClassName: YQHUserBean
 */
public class YQHUserBean extends YQHBaseBean<YQHUser> {
}
