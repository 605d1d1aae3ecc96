/*
 * Response wrapper parameterized with MerchantsDetailEmpty, one listing plus a comment.
 */
package com.garrorix.yiqihong.bean.merchants;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class MerchantsDetailBean2 extends YQHBaseBean<MerchantsDetailEmpty> {
}
