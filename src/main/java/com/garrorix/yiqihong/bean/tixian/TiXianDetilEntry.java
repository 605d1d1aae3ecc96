/*
 * Serializable wrapper holding the list of month groups of balance records.
 */
package com.garrorix.yiqihong.bean.tixian;

import java.io.Serializable;
import java.util.List;

public class TiXianDetilEntry implements Serializable {
    public List<TiXianDetil> dataArray;
}
