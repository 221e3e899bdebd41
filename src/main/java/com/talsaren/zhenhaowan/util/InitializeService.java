/*
 * Runs one-time app startup work on an IntentService worker thread. start sends an intent with a
 * private action. onHandleIntent accepts only that action and calls performInit, which initializes
 * Bugly crash reporting once, guarded by the static App.hasInit flag. Both constructors register
 * share-platform keys with PlatformConfig, so that registration runs whenever the service is
 * constructed.
 */
package com.talsaren.zhenhaowan.util;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;
import com.talsaren.zhenhaowan.App;

public class InitializeService extends IntentService {

    private static final String ACTION_INIT_WHEN_APP_CREATE = "ACTION_INIT_WHEN_APP_CREATE";

    public InitializeService() {
        super("InitializeService");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    public InitializeService(String name) {
        super(name);
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET", "http://sns.whalecloud.com");
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT_WHEN_APP_CREATE);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        LogUtils.d("InitializeService->onHandleIntent");
        // A null intent, or any other action, is ignored.
        if (intent != null && ACTION_INIT_WHEN_APP_CREATE.equals(intent.getAction())) {
            performInit();
        }
    }

    /**
     * 在这里完成初始化动作
     */
    public void performInit() {
        // Once App.hasInit is true, later calls return at once. The flag is set before
        // initCrashReport, so a repeat call does not start a second initialization.
        if (App.hasInit) {
            return;
        }
        App.hasInit = true;

        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", true);
    }
}
