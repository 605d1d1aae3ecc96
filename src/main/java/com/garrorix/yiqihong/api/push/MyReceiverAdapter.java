/*
 * Keeps the notifications received while running in a list. When one is shown, clicked or replayed
 * after a relaunch, it removes the stored entry with the same notifyId and cancels that system
 * notification. All state lives in instance fields, so callers must share one instance, as
 * MyReceiver does through MyApp.
 */
package com.garrorix.yiqihong.api.push;

import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.push.ReceiverItem;

import java.util.ArrayList;
import java.util.List;

public class MyReceiverAdapter {
    //所有的通知
    private List<ReceiverItem> receiverItems;
    //系统被杀死，又启动的新的Activity的通知
    private ReceiverItem startActivityItem;

    //显示间隔时间
    private int time = 5000;
    /**
     * Used by canShow: with time 5000 and lastShowTime 1000, a call at 5500 gets false (gap 4500),
     * a call at 6001 gets true and stores 6001.
     */
    private long lastShowTime = 0;

    public void setStartActivityItem(ReceiverItem startActivityItem) {
        this.startActivityItem = startActivityItem;
    }

    /**
     * @describe 显示系统被杀死，又启动的新的Activity的通知
     */
    public void showstartActivityItem() {
        if (startActivityItem != null) {
            doByReceiverItem(startActivityItem);
            // Cleared after handling so the parked item is processed at most once.
            startActivityItem = null;
        }
    }

    private void initReceiverItems() {
        // Lazy creation lets add, show and delete be called in any order.
        if (receiverItems == null) {
            receiverItems = new ArrayList<>();
        }
    }

    private boolean canShow() {
        long now = System.currentTimeMillis();
        if ((now - lastShowTime) > time) {
            lastShowTime = now;
            return true;
        } else {
            return false;
        }
    }

    /**
     * @describe 显示最新一条通知
     */
    public void autoShowLastItem() {
        // The check stamps lastShowTime even when the list turns out empty, which blocks the next
        // attempt for the whole interval.
        if (!canShow()) {
            return;
        }
        initReceiverItems();
        int count = receiverItems.size();
        if (count == 0) {
            return;
        }
        // The most recently added item is the last element.
        doByReceiverItem(receiverItems.get(count - 1));

    }

    //显示点击通知
    public void showClickItem(ReceiverItem item) {
        doByReceiverItem(item);
    }

    //处理通知的item：从列表中删除并取消通知
    private void doByReceiverItem(final ReceiverItem receiverItem) {
        if (receiverItem == null) {
            return;
        }
        deleteReceiverItem(receiverItem);
    }

    //收到通知 添加到列表
    public void addReceiverItem(ReceiverItem receiverItem) {
        initReceiverItems();
        receiverItems.add(receiverItem);
        PGLog.e("保存通知 " + JSON.toJSONString(receiverItem));
    }


    private void deleteReceiverItem(ReceiverItem item) {
        PGLog.e("删除通知 item " + JSON.toJSONString(item));
        int id;
        initReceiverItems();
        int count = receiverItems.size();
        List<ReceiverItem> temp;
        // Scans from the end and stops at the first match, so with duplicate notifyIds only the
        // newest copy is removed. With no match, both the list and the system notification are
        // left untouched.
        for (int i = count - 1; i >= 0; i--) {
            temp = receiverItems;
            id = temp.get(i).notifyId;
            if (id - item.notifyId == 0) {
                ReceiverItem removed = temp.get(i);
                receiverItems.remove(removed);
                cancelNotify(removed);
                PGLog.e("删除通知 temp " + JSON.toJSONString(removed));
                break;
            }
        }

    }

    private void cancelNotify(ReceiverItem receiverItem) {
        NotificationManager notificationManager =
                (NotificationManager) MyApp.getInstance()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Cancels by id alone, without a tag.
            notificationManager.cancel(receiverItem.notifyId);
        }
    }
}
