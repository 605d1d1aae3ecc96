package com.garrorix.yiqihong.server;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A red-rain activity (Store.rains()): packets fall on the home screen between its start and its
 * end. toData gives the fields of the app's HBActivityListBean at the given time. Its host, named
 * after it and no user of the store, is the sender of the packets caught in it.
 */
public class RedRain {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    public final int id = NEXT_ID.getAndIncrement();
    public final String title;
    public final User host;
    public final long startTime;
    public final long endTime;
    public int redpackNum;
    public int receiveNum;
    public int probability;
    /** The money its redpackNum packets share evenly (RainEndpoints). */
    public BigDecimal amount = BigDecimal.ZERO;

    public RedRain(String title, long startTime, long endTime, int redpackNum) {
        this.title = title;
        this.host = new User("0", "");
        this.host.nickName = title;
        this.startTime = startTime;
        this.endTime = endTime;
        this.redpackNum = redpackNum;
    }

    public boolean isFinished(long now) {
        return now >= endTime;
    }

    /** The activity at now; next is the one after it, or null. */
    public Map<String, Object> toData(long now, RedRain next) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", id);
        data.put("title", title);
        data.put("startTime", startTime);
        data.put("endTime", endTime);
        data.put("nowTime", now);
        data.put("isFinish", isFinished(now) ? "YES" : "NO");
        data.put("redpackNum", redpackNum);
        data.put("receiveNum", receiveNum);
        data.put("probability", probability);
        if (next != null) {
            data.put("nextStartTime", String.valueOf(next.startTime));
            data.put("nextEndTime", String.valueOf(next.endTime));
        }
        return data;
    }
}
