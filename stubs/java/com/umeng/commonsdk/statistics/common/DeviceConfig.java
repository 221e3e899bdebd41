// Stand-in for com.umeng.commonsdk.statistics.common.DeviceConfig (Umeng common SDK): the device
// identifiers the app shows for test-device registration.
package com.umeng.commonsdk.statistics.common;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    private DeviceConfig() {
    }

    /** The device's ANDROID_ID. */
    public static String getDeviceIdForGeneral(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** Apps can't read the Wi-Fi MAC since Android 6; the system answers this fixed value. */
    public static String getMac(Context context) {
        return "02:00:00:00:00:00";
    }
}
