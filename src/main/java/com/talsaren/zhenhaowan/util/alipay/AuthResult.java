/*
 * Reads an Alipay authorisation result map into fields. The top-level keys resultStatus, result
 * and memo are copied. The result string is then split on "&" into name=value pairs, and
 * result_code and auth_code are picked out, optionally without their surrounding quotes. A null
 * map or a missing result leaves the matching fields null.
 */
package com.talsaren.zhenhaowan.util.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map of an Alipay authorisation (AuthTask.authV2). Its "result" is a query string
 * holding result_code and auth_code.
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets whether values in the result string are wrapped in quotes to strip
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> entry : rawResult.entrySet()) {
            String key = entry.getKey();
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = entry.getValue();
            } else if (TextUtils.equals(key, "result")) {
                result = entry.getValue();
            } else if (TextUtils.equals(key, "memo")) {
                memo = entry.getValue();
            }
        }
        if (result == null) {
            return;
        }
        // Given result_code="200"&auth_code="abc" with removeBrackets true, resultCode becomes 200
        // and authCode becomes abc. Pairs without "=" are skipped, and a later pair with the same
        // name overwrites an earlier one. Only the first "=" splits a pair, so a value may contain
        // more of them.
        for (String part : result.split("&")) {
            int eq = part.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String name = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (removeBrackets) {
                value = removeBrackets(value);
            }
            if ("result_code".equals(name)) {
                resultCode = value;
            } else if ("auth_code".equals(name)) {
                authCode = value;
            }
        }
    }

    /**
     * Strips at most one quote from each end; a value without quotes comes back unchanged.
     */
    private static String removeBrackets(String value) {
        if (value.startsWith("\"")) {
            value = value.substring(1);
        }
        if (value.endsWith("\"")) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
