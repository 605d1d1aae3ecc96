/*
 * Receives JPush broadcasts and branches on the action string, logging each intent's extras
 * through PGLog. A received notification is turned into a ReceiverItem and stored in the adapter
 * held by MyApp. An opened notification is handled at once when the app is in the foreground.
 * Otherwise the item is parked in that adapter and MainActivity is launched with the original
 * extras. Custom messages only produce a toast while the app is in front, and connection and
 * registration events are only logged.
 */
package com.garrorix.yiqihong.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garrorix.yiqihong.MyApp;
import com.garrorix.yiqihong.api.manage.log.PGLog;
import com.garrorix.yiqihong.bean.push.ReceiverItem;
import com.garrorix.yiqihong.ui.activity.MainActivity;
import com.garrorix.yiqihong.utils.RxToast;

import java.util.Iterator;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Any exception raised while handling, for example from printBundle when getExtras()
        // returns null, ends in the empty catch below, so onReceive returns without effect.
        try {
            Bundle bundle = intent.getExtras();
            PGLog.e("[MyReceiver] onReceive - " +
                    intent.getAction() + ", "
                    + "extras: " + printBundle(bundle));
            // Comparing from the constant side means a null action falls through to the final else
            // instead of throwing.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PGLog.e("[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                PGLog.e("[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                PGLog.e("[MyReceiver] 接收到推送下来的通知");
                PGLog.e("[MyReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                // Queued in the shared adapter so that a later autoShowLastItem or a click can
                // find it again by notifyId.
                ReceiverItem receiverItem = getReceiverItem(bundle);
                MyApp.getInstance().myReceiverAdapter.addReceiverItem(receiverItem);
                if (MyApp.getInstance() != null) {
                    if (MyApp.getInstance().isAppRunningFront()) {
                        MyApp.getInstance().findActivity(MainActivity.class);
                    }
                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                PGLog.e("[MyReceiver] 用户点击打开了通知");
                // Rebuilt from the opened intent's extras; only its notifyId is used by the
                // adapter to find and cancel the stored copy.
                ReceiverItem receiverItem = getReceiverItem(bundle);
                if (MyApp.getInstance() != null) {
                    if (MyApp.getInstance().isAppRunningFront()) {
                        if (receiverItem != null) {
                            // The adapter removes the stored item with the same notifyId and
                            // cancels that system notification.
                            MyApp.getInstance().myReceiverAdapter.showClickItem(receiverItem);
                        }
                    } else {
                        // Parked so that showstartActivityItem can process it once the newly
                        // started MainActivity calls it.
                        MyApp.getInstance().myReceiverAdapter.setStartActivityItem(receiverItem);
                        Intent i = new Intent(context, MainActivity.class);
                        i.putExtras(bundle);
                        // NEW_TASK is needed because a receiver context is not an Activity;
                        // CLEAR_TOP reuses an existing MainActivity in the task and finishes the
                        // activities above it.
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        context.startActivity(i);
                        PGLog.e("[MyReceiver] startActivity");
                    }
                }


            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                PGLog.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Reads false when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                PGLog.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                PGLog.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }

    }

    /**
     * Returns null only for a null bundle; otherwise it walks every key and copies the known ones
     * into the item: notification id to notifyId, MSG_ID to msgId, ALERT to message, and fields of
     * the EXTRA JSON to msgType, refId and refUrl. Other keys are only logged, and fields whose
     * keys are absent keep their defaults.
     */
    public static ReceiverItem getReceiverItem(Bundle bundle) {
        if (bundle == null) {
            return null;
        }
        ReceiverItem receiverItem = new ReceiverItem();
        String myValue = "";
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                int notificationID = bundle.getInt(key);
                receiverItem.notifyId = notificationID;
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                PGLog.e(key + " : " + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                myValue = bundle.getString("cn.jpush.android.EXTRA");
                // A missing or empty EXTRA leaves msgType, refId and refUrl unset.
                if (TextUtils.isEmpty(myValue)) {
                    PGLog.e(TAG, "This message has no Extra data");

                } else {

                    try {
                        // Example: EXTRA {"msgType":"2","refId":"7","other":"x"} sets msgType "2"
                        // and refId "7", logs "other : x" and leaves refUrl unset.
                        JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                        Iterator<String> it = json.keys();
                        while (it.hasNext()) {
                            String myKey = it.next().toString();
                            if (myKey.equals("msgType")) {
                                receiverItem.msgType = json.optString(myKey);
                            } else if (myKey.equals("refId")) {
                                receiverItem.refId = json.optString(myKey);
                            } else if (myKey.equals("refUrl")) {
                                receiverItem.refUrl = json.optString(myKey);
                            } else {
                                PGLog.e(myKey + " : " + json.optString(myKey));
                            }
                        }

                    } catch (JSONException e) {
                        // The parse fails in the constructor before any field is assigned, so none
                        // of the three JSON fields is set.
                        PGLog.e(TAG, "Get message extra JSON error!");
                    }
                }
            } else if (key.equals("cn.jpush.android.MSG_ID")) {
                // Bundle.getInt yields 0 when the value is missing or is not an int.
                receiverItem.msgId = bundle.getInt(key);
            } else if (key.equals("cn.jpush.android.ALERT")) {
                receiverItem.message = bundle.getString(key);
            } else {
                // Bundle.getString yields null for a non-string value, so such keys are logged as
                // "null".
                PGLog.e(key + " : " + bundle.getString(key));
            }
        }
        return receiverItem;
    }


    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds one "\nkey:K, value:V" line per extra. EXTRA is expanded into one line per JSON
        // field, and a missing, empty or unparsable EXTRA adds nothing.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    PGLog.e(TAG, "This message has no Extra data");
                    // Skips to the next key so no line is appended for the empty EXTRA.
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        // Example: EXTRA {"refId":"7"} appends "\nkey:cn.jpush.android.EXTRA,
                        // value: [refId - 7]".
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    PGLog.e(TAG, "Get message extra JSON error!");
                }
            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }

    // 如果是app在前台，在页面上打印自定义消息
    private void processCustomMessage(Context context, Bundle bundle) {
        // Runs only when the app is in the foreground; a null or empty message is shown as the
        // text "empty".
        if (MyApp.getInstance() != null) {
            if (MyApp.getInstance().isAppRunningFront()) {
                String message = bundle.getString("cn.jpush.android.MESSAGE");
                bundle.getString("cn.jpush.android.EXTRA");
                RxToast.success(TextUtils.isEmpty(message) ? "empty" : message);
            }
        }
    }
}
