/*
 * One red-packet claim record: packet id, amount, sequence number, open flag, timestamps and the
 * user ids involved.
 */
package com.garrorix.yiqihong.bean.hongbao.claim;

public class ClaimItem {
    public String openId;
    public String openUserId;
    public int    flagOpen;
    public String redpocketId;
    public int    redpocketMoney;
    public int    redpocketNo;
    public long   redpocketOpenTime;
    public long   redpocketTime;
    public String userId;
}
