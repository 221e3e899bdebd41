/*
 * Wraps the utilcode PermissionUtils runtime permission flow. requestArray narrows a permission
 * list to those not yet granted. request starts a request and forwards the outcome to an optional
 * OnPermissionListener, and requestPhone is request for the phone-state permission alone.
 */
package com.talsaren.zhenhaowan.util;

import android.Manifest;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class AppPermissionHelper {

    public interface OnPermissionListener {
        void onPermissionGranted(List<String> permissionsGranted);

        void onPermissionDenied(List<String> permissionsDenied, List<String> permissionsDeniedForever);
    }

    /**
     * Returns a new array of only the permissions not yet granted, in input order, and logs each
     * one's grant state. If every permission is already granted, the array is empty.
     */
    public static String[] requestArray(String... args) {
        List<String> requestList = new ArrayList<>();
        for (String permission : args) {
            LogUtils.i("权限授权状态一览： " + permission + "  " + PermissionUtils.isGranted(permission));
            if (!  PermissionUtils.isGranted(permission) ) {
                requestList.add(permission);
            }
        }
        String[] requests = new String[requestList.size()];
        requests = requestList.toArray(requests);
        return requests;
    }

    public static void requestPhone(OnPermissionListener l) {
        request(l, Manifest.permission.READ_PHONE_STATE);
    }

    public static void request(final OnPermissionListener l, String... args) {

        PermissionUtils.permission(args)
                .rationale((activity, shouldRequest) -> {
                    // Every rationale prompt continues the request straight away, with no
                    // explanation shown to the user.
                    shouldRequest.again(true);
                }).
                callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        if (l != null) {
                            l.onPermissionGranted(permissionsGranted);
                        }
                        LogUtils.d("权限申请全部通过" + permissionsGranted);
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        if (l != null) {
                            l.onPermissionDenied(permissionsDenied, permissionsDeniedForever);
                        }
                        LogUtils.d(permissionsDeniedForever, permissionsDenied);
                    }
                })
                .request();
    }

}
