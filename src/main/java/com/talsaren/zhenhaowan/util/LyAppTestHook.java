/*
 * Detects whether Espresso is on the classpath. Only in that case does testNotForceCancel clear
 * the force value of an update response.
 */
package com.talsaren.zhenhaowan.util;

import com.talsaren.zhenhaowan.bean.BaseResponseBean;
import com.talsaren.zhenhaowan.bean.UpdateResponseBean;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * apk相关测试勾子，不使用在主流程
 */

public class LyAppTestHook {
    /**
     * Null until the first isRunningTest call; after that it holds the cached result.
     */
    private static AtomicBoolean isRunningTest;

    /**
     * UI自动化测试勾子接口，通知更新时强制取消，让它不是强制的
     */
    public static void testNotForceCancel(BaseResponseBean<UpdateResponseBean> updateResBean) {
        if (!isRunningTest()) {
            return;
        }

        try {
            // Any exception, such as a null response or null data, is swallowed and the response
            // is left unchanged.
            updateResBean.getData().setForce(0);
        } catch (Exception e) {
        }
    }

    /**
     * 是否正在跑UI自动化测试
     */
    public synchronized static boolean isRunningTest() {
        // Synchronized so the lookup runs only once. The AndroidX Espresso class is tried first,
        // then the support-library package, and finding neither gives false.
        if (isRunningTest == null) {
            boolean running = false;
            try {
                Class.forName("androidx.test.espresso.Espresso");
                running = true;
            } catch (ClassNotFoundException e) {
                try {
                    Class.forName("android.support.test.espresso.Espresso");
                    running = true;
                } catch (ClassNotFoundException e2) {
                    running = false;
                }
            }

            isRunningTest = new AtomicBoolean(running);
        }

        return isRunningTest.get();
    }
}
