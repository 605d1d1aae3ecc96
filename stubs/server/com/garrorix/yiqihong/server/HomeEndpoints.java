package com.garrorix.yiqihong.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * What the home screen asks for besides the packets (utils/U): the system notices (getNotice),
 * the chat id for Rong (getImToken), the red-rain activity (getLately), the user at start
 * (getCommonInfo) and the wallet figures (getWalletCurrent); its main-city card (queryCityInfo)
 * is CityEndpoints'.
 */
public final class HomeEndpoints {
    /** Where uploads are kept (ImageEndpoints serves them under it). */
    public static final String COS_BUCKET = "http://app.redpacket.example/ums/images/";

    /** A system notice, shown from its start time on. */
    public static final class Notice {
        public final String content;
        public final long startTime;

        public Notice(String content, long startTime) {
            this.content = content;
            this.startTime = startTime;
        }
    }

    static void register(StandInServer server) {
        server.route("/ums/v1/notice/getNotice", HomeEndpoints::getNotice);
        server.route("/ums/v1/rong/getRongId", HomeEndpoints::getRongId);
        server.route("/ums/v1/activity/getLately", HomeEndpoints::getLately);
        server.route("/ums/v1/common/getCommonInfo", HomeEndpoints::getCommonInfo);
    }

    /**
     * CommonBean: the user as the server holds it now and the bucket uploads go to. The home screen
     * keeps the user whole, as it keeps getWalletCurrent's, so it is that answer (token included).
     */
    static Object getCommonInfo(Call call) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("user", WalletEndpoints.walletCurrent(call));
        data.put("cosBucket", COS_BUCKET);
        return data;
    }

    /** The notices whose start time has come, in order (NoticeBean's data). */
    static Object getNotice(Call call) {
        long now = System.currentTimeMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        List<Object> list = new ArrayList<>();
        for (Notice notice : call.store.notices()) {
            if (notice.startTime <= now) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("content", notice.content);
                item.put("startTime", format.format(new Date(notice.startTime)));
                list.add(item);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("data", list);
        return data;
    }

    /** The id the chat service knows the user by: the user's own id. */
    static Object getRongId(Call call) {
        return call.requireUser().userId;
    }

    /**
     * The red rain that is on now or comes next, with the one after it; once all are over, the
     * last one. Empty when there is none.
     */
    static Object getLately(Call call) {
        long now = System.currentTimeMillis();
        List<RedRain> rains = new ArrayList<>(call.store.rains());
        rains.sort((a, b) -> Long.compare(a.startTime, b.startTime));
        if (rains.isEmpty()) {
            return null;
        }
        int lately = rains.size() - 1;
        for (int i = 0; i < rains.size(); i++) {
            if (!rains.get(i).isFinished(now)) {
                lately = i;
                break;
            }
        }
        RedRain next = lately + 1 < rains.size() ? rains.get(lately + 1) : null;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("activity", rains.get(lately).toData(now, next));
        data.put("haveNext", next != null);
        return data;
    }

}
