/*
 * Binds ResultBean to BuyHistory as its type argument and adds nothing else.
 */
package com.garrorix.yiqihong.bean.pay;

import com.garrorix.yiqihong.bean.ResultBean;

public class BuyHistoryBean extends ResultBean<BuyHistory> {

}
