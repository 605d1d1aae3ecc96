package com.garrorix.yiqihong.utils;

import com.garrorix.yiqihong.bean.hongbao.OpenRedPacketBean;

/**
 * Keeps the result of the last opened red packet for the open-packet screen.
 */
public class RedUtils {
    /**
     * Static, so it is null until configured and lost when the process dies.
     */
    private static OpenRedPacketBean redUtilResults;

    public static void configRedUtilResults(OpenRedPacketBean results) {
        redUtilResults = results;
    }

    public static OpenRedPacketBean getRedUtilResults() {
        return redUtilResults;
    }
}
