/*
 * One page of claim records, with the overall record count.
 */
package com.garrorix.yiqihong.bean.hongbao.claim;

import java.util.List;

public class ClaimEntry {
    public List<ClaimItem> dataArray;
    public int             datacount;//总条数
}
