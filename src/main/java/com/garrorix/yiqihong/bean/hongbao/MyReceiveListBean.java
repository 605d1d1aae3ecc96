/*
 * Response wrapper that binds YQHBaseBean to a MyReceiveBeanEntry payload.
 */
package com.garrorix.yiqihong.bean.hongbao;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class MyReceiveListBean extends YQHBaseBean<MyReceiveBeanEntry> {

}
