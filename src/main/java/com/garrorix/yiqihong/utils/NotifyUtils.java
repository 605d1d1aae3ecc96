package com.garrorix.yiqihong.utils;

import com.garrorix.yiqihong.api.broadcast.ListenerManager;
import com.garrorix.yiqihong.bean.NotifyInfo;

/**
 * Tells every open screen something happened: the NotifyInfo type is one of its tell_ codes and
 * info carries the payload.
 */
public class NotifyUtils {

    public static void tellActivity2Do(int type) {
        // The payload defaults to an empty string, never null.
        tellActivity2Do(type, "");
    }

    public static void tellActivity2Do(int type, String info) {
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.type = type;
        notifyInfo.info = info;
        ListenerManager.getInstance().sendBroadCast(notifyInfo);
    }
}
