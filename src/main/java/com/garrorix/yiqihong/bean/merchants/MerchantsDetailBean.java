/*
 * Response wrapper parameterized with MerchantsEmpty, a paged list of listings.
 */
package com.garrorix.yiqihong.bean.merchants;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class MerchantsDetailBean extends YQHBaseBean<MerchantsEmpty> {
}
