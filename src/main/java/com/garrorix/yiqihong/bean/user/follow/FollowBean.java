/*
 * Binds YQHBaseBean's type parameter to FollowEntry, so the payload is one page of users.
 */
package com.garrorix.yiqihong.bean.user.follow;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class FollowBean extends YQHBaseBean<FollowEntry>{
}
