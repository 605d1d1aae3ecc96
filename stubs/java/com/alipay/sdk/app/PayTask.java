// Stands in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk, not served): billing stays in force, every payment answers resultStatus "6001" (cancelled, not paid) unless a test sets the next result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextResultStatus;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: the resultStatus the next payV2 call answers (e.g. "9000"); used once.
     */
    public static synchronized void setNextResult(String resultStatus) {
        nextResultStatus = resultStatus;
    }

    private static synchronized String takeResultStatus() {
        String status = nextResultStatus == null ? "6001" : nextResultStatus;
        nextResultStatus = null;
        return status;
    }

    /**
     * Only resultStatus is set here, with no payment made; the real payV2 opens the Alipay payment
     * and also returns result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", takeResultStatus());
        return result;
    }
}
