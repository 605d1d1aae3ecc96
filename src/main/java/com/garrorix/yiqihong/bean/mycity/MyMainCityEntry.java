/*
 * One batch of MyMainCityItem records with a count field.
 */
package com.garrorix.yiqihong.bean.mycity;

import java.util.List;

public class MyMainCityEntry {
    public List<MyMainCityItem> dataArray;
    public int datacount;
}
