/*
 * Turns raw numbers into display text: second-based timestamps become local date-time strings, and
 * byte counts become sizes with up to two decimals.
 */
package com.talsaren.zhenhaowan.util;

import com.blankj.utilcode.util.TimeUtils;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class FormatUtils {
    /**
     * 秒级时间戳转为时间字符串
     */
    public static String formatDate(long timeStamp) {
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        // The input is in seconds, so it is scaled to the milliseconds TimeUtils expects. The
        // pattern uses the device's default locale and time zone.
        return TimeUtils.millis2String(timeStamp * 1000L, simpleDateFormat);
    }

    /**
     * 格式化文件大小
     */

    public static String conversionOfFileSize(long fileS) {
        float result = fileS;
        String sizeString;
        DecimalFormat df = new DecimalFormat("#.##"); // 设置保留位数
        // The thresholds are strict, so exactly 1024 stays "1024B". 1536 becomes 1.5 in the KB
        // branch, and "#.##" prints "1.5KB", dropping trailing zeros.
        if (fileS > 1024 * 1024 * 1024) {
            result = fileS / (1024 * 1024 * 1024f);
            sizeString = "G";
        } else if (fileS > 1024 * 1024) {
            result = fileS / (1024 * 1024f);
            sizeString = "M";
        } else if (fileS > 1024) {
            result = fileS / 1024f;
            sizeString = "KB";
        } else {
            sizeString = "B";
        }
        sizeString = df.format(result) + sizeString;
        return sizeString;
    }

    /**
     * 显示已下载文件大小与总大小
     */
    public static String showFileSize(long fileNow, long fileA) {
        return conversionOfFileSize(fileNow) + "/" + conversionOfFileSize(fileA);
    }
}
