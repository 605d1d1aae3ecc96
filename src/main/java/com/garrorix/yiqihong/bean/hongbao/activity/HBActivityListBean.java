/*
 * Holds one red-packet activity's timing and counts as parsed from server data, and derives
 * countdowns and join or view eligibility from them. Both eligibility checks first rule out
 * finished activities, then look at countTime.
 */
package com.garrorix.yiqihong.bean.hongbao.activity;

import com.garrorix.yiqihong.utils.EmptyUtils;

public class HBActivityListBean {
    public long    endTime;
    public int     id;
    public String  isFinish;
    public String nextEndTime;
    public String  nextStartTime;
    public long    nowTime;
    public int     probability;
    public int     receiveNum;
    public int     redpackNum;
    public long    startTime;
    public String  title;
    public HBActivityListBean activity;
    public String activityCode;
    public boolean haveNext;

    //红包天女倒计时
    public long countTime() {
        // startTime and nowTime share one unit. A positive result means the start is still ahead,
        // e.g. start 5000 and now 3000 give 2000.
        return startTime - nowTime;
    }

    //红包雨的下次倒计时
    public long nextRainTime(){
        if(EmptyUtils.isNotEmpty(nextEndTime)){
            return Long.parseLong(nextStartTime) - nowTime;
        }
        return 0;
    }
    //是否可参加活动
    public boolean activityIsCanJoined(){
        // Finished wins over timing, so a finished activity is never joinable even after its start
        // has passed.
        if(activityIsFinish()){
            return false;
        }
        // Below 1 means zero or negative, so the start time has been reached.
        if(countTime() < 1){
            return true;
        }
        return false;
    }
    //是否是能够观看的活动
    public boolean isLookActivity(){
        if(activityIsFinish()){
            return false;
        }
        if(countTime() < 1){
            return true;
        }
        return false;
    }

    //是否是没参加过的活动
    public boolean isNotJoin(){
        // True while fewer packets were received than exist, e.g. 2 of 5.
        return receiveNum < redpackNum;
    }

    //活动是否结束
    public boolean activityIsFinish(){
        return isFinish.equals("YES");
    }
}
