/*
 * Encodes a value as UTF-8 form data, so a space becomes "+". A null value yields "", and the raw
 * value comes back if encoding fails.
 */
package com.talsaren.zhenhaowan.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * URL encoding (UTF-8) of parameter values.
 */
public class UrlEncodeUtils {
    public static String urlEncode(String value) {
        if (value == null) {
            return "";
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }
}
