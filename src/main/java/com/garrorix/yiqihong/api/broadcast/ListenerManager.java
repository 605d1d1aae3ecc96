package com.garrorix.yiqihong.api.broadcast;

import com.garrorix.yiqihong.bean.NotifyInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * App-wide notification hub: every registered listener (the open activities) receives each
 * NotifyInfo sent here.
 */
public class ListenerManager {
    private static ListenerManager instance;
    /**
     * Copy-on-write, so a listener may register or unregister during sendBroadCast. The loop then
     * keeps the snapshot it started with.
     */
    private final List<IListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    public void registerListener(IListener listener) {
        // A second registration is ignored, so each listener is told once per broadcast.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterListener(IListener listener) {
        listeners.remove(listener);
    }

    public void sendBroadCast(NotifyInfo notifyInfo) {
        // Runs on the caller's thread, in registration order.
        for (IListener listener : listeners) {
            listener.notifyAllActivity(notifyInfo);
        }
    }

    /**
     * Login success (type 2) for the screen whose tag matches; an empty tag matches none.
     */
    public void sendLoginSuccessEvent(String tag) {
        NotifyInfo notifyInfo = new NotifyInfo();
        notifyInfo.type = NotifyInfo.tell_AC_login_success;
        notifyInfo.tag = tag;
        sendBroadCast(notifyInfo);
    }

    public interface IListener {
        void notifyAllActivity(NotifyInfo notifyInfo);
    }
}
