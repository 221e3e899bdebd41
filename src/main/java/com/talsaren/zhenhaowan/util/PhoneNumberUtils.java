/*
 * Checks 11-digit mobile numbers against a fixed prefix pattern and masks phone numbers or email
 * addresses for display.
 */
package com.talsaren.zhenhaowan.util;

import java.util.regex.Pattern;

/**
 * 电话号码相关工具类
 */
public class PhoneNumberUtils {
    /**
     * 验证输入的是否为11位电话号码
     */
    public static boolean isPhoneNumber(String phone) {
        // Length is checked first, so null or any length other than 11 returns false without
        // running the regex.
        if (phone != null && phone.length() == 11) {
            String mobileRegex = "^((13[0-9])|(15[^4])|(18[0-9])|(17[0-8])|(14[57]))\\d{8}$";
            return Pattern.compile(mobileRegex).matcher(phone).matches();
        } else {
            return false;
        }
    }

    /**
     * 将号码变为隐藏后的格式
     */
    public static String onConcelNumber(String num) {
        if (num == null || num.isEmpty()) {
            return "";
        }
        StringBuilder temp = new StringBuilder();
        for (int i = 0; i < num.length(); i++) {
            char temStr = num.charAt(i);
            // Keeps indices 0 to 2 and 7 onward, masking four characters: 12345678901 becomes
            // 123****8901, while a 5-character input becomes 123**.
            if (i < 3 || i > 6) {
                temp.append(temStr);
            } else {
                temp.append('*');
            }
        }
        return "" + temp;
    }


    /**
     * 将邮箱变为隐藏后的格式
     */
    public static String onConcelEmail(String num) {
        if (num == null || num.isEmpty()) {
            return "";
        }
        // The input must contain '@': without it indexOf returns -1 and substring throws.
        int position = num.indexOf("@");
        String suffix = num.substring(num.indexOf("@"));
        String prefix = num.substring(0, position);
        StringBuilder temp = new StringBuilder();
        if (prefix.length() == 1) {
            return num;
        } else if (prefix.length() == 2) {
            return "*" + prefix.charAt(1) + suffix;
        } else if (prefix.length() == 3) {
            return "**" + prefix.charAt(2) + suffix;
        }
        for (int i = 0; i < prefix.length(); i++) {
            char temStr = prefix.charAt(i);
            if (i > prefix.length() - 2 || i < prefix.length() - 4) {
                temp.append(temStr);
                continue;
            }
            temp.append("*");
        }
        temp.append(suffix);
        return "" + temp;
    }
}
