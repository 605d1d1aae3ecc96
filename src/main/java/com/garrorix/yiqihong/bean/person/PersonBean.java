/*
 * Binds YQHBaseBean to PersonItem as its type argument and adds nothing else.
 */
package com.garrorix.yiqihong.bean.person;

import com.garrorix.yiqihong.bean.YQHBaseBean;

public class PersonBean extends YQHBaseBean<PersonItem> {
}
