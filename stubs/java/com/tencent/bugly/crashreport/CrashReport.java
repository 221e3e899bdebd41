// Stand-in for com.tencent.bugly.crashreport.CrashReport (Tencent Bugly). The served SDK loads an
// Android-only native crash handler and uploads launch and crash records to Bugly's servers,
// neither of which can work here; this stand-in reports nothing, so crashes surface as ordinary
// exceptions.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
