package com.talsaren.zhenhaowan.util;

import org.apache.commons.codec.digest.DigestUtils;

import java.nio.charset.StandardCharsets;

/**
 * MD5 of a UTF-8 string as lower-case hex.
 */
public class Md5Util {
    public static String md5(String text) {
        return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8));
    }
}
