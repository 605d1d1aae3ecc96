/*
 * Response wrapper whose data part is a BabyEntry page of users.
 */
package com.garrorix.yiqihong.ui.fragment.myself.mybaby;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class BabyBean extends YQHBaseBean<BabyEntry> {
}
