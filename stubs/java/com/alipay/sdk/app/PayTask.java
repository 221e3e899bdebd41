// Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK). Billing: payment can't be made here, so
// payV2 answers as the Alipay flow does when the user backs out of it: resultStatus "6001"
// (cancelled by the user), an empty result and the cancel memo. It never reports a payment.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    static final String RESULT_STATUS_CANCELLED = "6001";
    static final String MEMO_CANCELLED = "用户中途取消";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks like the real call (run it off the main thread) and returns the cancel result. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        return cancelledResult();
    }

    static Map<String, String> cancelledResult() {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", MEMO_CANCELLED);
        return result;
    }
}
