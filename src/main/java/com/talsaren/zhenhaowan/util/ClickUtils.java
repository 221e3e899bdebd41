/*
 * Throttles repeated clicks with two independent static trackers. One keeps a slot per
 * DITHER_TYPE, indexed by enum ordinal; the other is a single slot keyed by a caller-supplied
 * button id. A check returns true when the same key was accepted less than the interval ago, and
 * otherwise records the current time as the new accepted click.
 */
package com.talsaren.zhenhaowan.util;

import android.util.Log;

public class ClickUtils {

    public static enum DITHER_TYPE {
        DEFAULT(-1),
        FRAGMENT(-2),
        OTHERS(-3);

        int index;

        DITHER_TYPE(int index) {
            this.index = index;
        }
    }

    private static long lastClickTime; //上次点击的时间
    private static int lastButtonId =-1; //上次点击的按钮ID

    private static long[] lastClickTimes = new long[DITHER_TYPE.values().length]; //上次点击的时间
    private static int[] lastButtonIds = new int[DITHER_TYPE.values().length]; //上次点击的按钮ID

    private static long DIFF = 1000; //两次点击按钮之间的点击间隔不能少于1000毫秒

    public static boolean isFastDoubleClick(DITHER_TYPE type, long diff) {
        int buttonId = type.index;
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTimes[type.ordinal()];
        // Rejected clicks leave the stored time unchanged, so the window runs from the last
        // accepted click. With diff 1000, clicks at 5000, 5600 and 6100 ms return false, true and
        // false. A stored time of 0 always passes.
        if (lastButtonIds[type.ordinal()] == buttonId && lastClickTimes[type.ordinal()] > 0 && timeD < diff) {
            Log.d("isFastDoubleClick", type + "短时间内view被多次点击:" + timeD );
            lastButtonIds[type.ordinal()] = buttonId;
            return true;
        }
        lastClickTimes[type.ordinal()] = time;
        lastButtonIds[type.ordinal()] = buttonId;
        return false;
    }

    public static void clickReUse(DITHER_TYPE type){
        // Zeroing the time lets the next check for this type pass regardless of timing.
        lastClickTimes[type.ordinal()] = 0;
    }

    /**
     * 判断两次点击的间隔，如果小于diff，则认为是多次无效点击
     * @return
     */
    public static boolean isFastDoubleClick() {
        return isFastDoubleClick(DITHER_TYPE.DEFAULT, DIFF);
    }

    /**
     * 判断两次点击的间隔，如果小于diff，则认为是多次无效点击
     * @param diff
     * @return
     */
    private static boolean isFastDoubleClick(long diff) {
        return isFastDoubleClick(DITHER_TYPE.DEFAULT, diff);
    }

    /**
     * 判断两次点击的按钮是否相同以及点击的间隔，如果小于diff，则认为是多次无效点击*
     * @param buttonId
     * @return
     */
    public static boolean isFastDoubleClick(int buttonId) {
        return isFastDoubleClick(buttonId, DIFF);
    }

    /**
     * 判断两次点击的按钮是否相同以及点击的间隔，如果小于diff，则认为是多次无效点击
     * @param buttonId
     * @param diff
     * @return
     */
    private static boolean isFastDoubleClick(int buttonId, long diff) {

        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A click on a different id always passes and takes over the single slot.
        if (lastButtonId == buttonId && lastClickTime > 0 && timeD < diff) {
            Log.d("isFastDoubleClick", buttonId + "短时间内view被多次点击:" + timeD  );
            lastButtonId = buttonId;
            return true;
        }
        lastClickTime = time;
        lastButtonId = buttonId;
        return false;
    }
}
