/*
 * Unread counts per message category, each an int that stays 0 unless set.
 */
package com.garrorix.yiqihong.bean.message;

public class MessageNumBean {
	/**
	 * commentNum : 0
	 * addSubscribeNum : 0
	 * newsNum : 0
	 * noticeNum : 0
	 * likeAndColNum : 0
	 */

	public int commentNum;
	public int addSubscribeNum;
	public int newsNum;
	public int noticeNum;
	public int likeAndColNum;
}
