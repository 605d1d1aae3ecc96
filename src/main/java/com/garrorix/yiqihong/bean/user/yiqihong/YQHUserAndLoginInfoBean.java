package com.garrorix.yiqihong.bean.user.yiqihong;

import com.garrorix.yiqihong.bean.YQHBaseBean;

/**
 * @ClassName: YQHUserAndLoginInfoBean
 */
public class YQHUserAndLoginInfoBean extends YQHBaseBean<YQHUser> {
}
