/*
 * Looks up the display name, description and icon type for a permission key in the shared
 * Constants.PERMISSION_BEAN_HASH_MAP of PermissionBean entries.
 */
package com.talsaren.zhenhaowan.util;

import com.talsaren.zhenhaowan.Constants;

public class PermissionNameUtils {
    public static String getPermissionName(String key) {
        // An unknown key yields an empty name; the description getter does the same.
        String temp = "";
        if (Constants.PERMISSION_BEAN_HASH_MAP.containsKey(key)) {
            temp = Constants.PERMISSION_BEAN_HASH_MAP.get(key).name;
        }
        return temp;
    }

    public static String getPermissionDesc(String key) {
        String temp = "";
        if (Constants.PERMISSION_BEAN_HASH_MAP.containsKey(key)) {
            temp = Constants.PERMISSION_BEAN_HASH_MAP.get(key).desc;
        }
        return temp;
    }

    public static int getPermissionIcon(String key) {
        // An unknown key falls back to icon type 1 rather than 0.
        int temp = 1;
        if (Constants.PERMISSION_BEAN_HASH_MAP.containsKey(key)) {
            temp = Constants.PERMISSION_BEAN_HASH_MAP.get(key).iconType;
        }
        return temp;
    }

    public static class PermissionBean {
        String name;
        int iconType;
        String desc;

        /**
         * Arguments run name, desc, iconType, not the field declaration order.
         */
        public PermissionBean(String name, String desc, int iconType) {
            this.name = name;
            this.iconType = iconType;
            this.desc = desc;
        }
    }

}
