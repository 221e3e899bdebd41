// Stand-in for com.alipay.sdk.app.AuthTask (Alipay SDK). The Alipay app/site can't be reached
// here, so authV2 answers as the Alipay flow does when the user backs out of it: resultStatus
// "6001" (cancelled by the user), an empty result (no result_code, no auth_code) and the memo.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    private final Activity activity;

    public AuthTask(Activity activity) {
        this.activity = activity;
    }

    public synchronized Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        return PayTask.cancelledResult();
    }
}
