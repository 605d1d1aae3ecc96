/*
 * Binds YQHBaseBean's type parameter to VisitorEntry, so the payload is one page of visitors.
 */
package com.garrorix.yiqihong.bean.space;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class VisitorBean extends YQHBaseBean<VisitorEntry>{
}
