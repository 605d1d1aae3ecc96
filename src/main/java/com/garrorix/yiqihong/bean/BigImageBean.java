/*
 * Pairs a list of image URLs with an int index, selectIndex.
 */
package com.garrorix.yiqihong.bean;

import java.util.List;

/**
 * 大图浏览对象
 */
public class BigImageBean {
    public List<String> urlList;
    public int selectIndex;
}
