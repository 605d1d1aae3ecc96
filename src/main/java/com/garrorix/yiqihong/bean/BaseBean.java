/*
 * Generic wrapper whose only content is a list of T held in data.
 */
package com.garrorix.yiqihong.bean;

import java.util.List;

public class BaseBean<T> {
    public List<T> data;
}
