/*
 * One balance-change record with before, change and current amounts, type strings and long
 * timestamps.
 */
package com.garrorix.yiqihong.bean.tixian;

public class TiXianDetilBean {
    public int id;
    public int userId;
    public String beforeAmount;
    public double changeAmount;
    public double currentAmount;
    public String changeType;
    public String type;
    public int relationId;
    public String remark;
    public long createTime;
    public long updateTime;

    /**
     * Returns true only when changeType is exactly "ADD". changeType must not be null, or equals
     * throws.
     */
    public boolean isAddMoney(){
        return changeType.equals("ADD");
    }
}
