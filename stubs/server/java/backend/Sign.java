/*
 * Part of the stand-in for the app's own backend (see BackendServer): the request/response
 * signature, the same algorithm as the app's util/SignUtils, written for the server side.
 */
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.TreeSet;

/** Flattens a JSON value (keys sorted, url-encoded values) and takes md5(flat + key), lower case. */
final class Sign {
    private Sign() {
    }

    /** The key setting shared with the app (Constants.API_SIGN_KEY). */
    static String key() {
        return System.getProperty("zhenhaowan.api.signKey", "zhw-local-sign-key");
    }

    /** Signs a JSON text (the JSON must not hold the "sign" key). */
    static String sign(String json) {
        return sign((JSON) JSON.parse(json));
    }

    static String sign(JSON json) {
        return DigestUtils.md5Hex(flatten(json, null) + key()).toLowerCase();
    }

    /** True when the body's "sign" equals the sign of the body without it. */
    static boolean verify(JSONObject body) {
        Object given = body.get("sign");
        if (!(given instanceof String)) {
            return false;
        }
        JSONObject copy = new JSONObject(new java.util.HashMap<>(body));
        copy.remove("sign");
        return sign(copy).equals(given);
    }

    private static String flatten(JSON json, String prefix) {
        StringBuilder sb = new StringBuilder();
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            for (String key : new TreeSet<>(object.keySet())) {
                // '&' only when the buffer does not already end with one (as the app does)
                if (sb.length() > 0 && sb.lastIndexOf("&") < sb.length() - 1) {
                    sb.append('&');
                }
                String name = prefix == null ? key : prefix + "%5B" + key + "%5D";
                Object value = object.get(key);
                if (value instanceof JSON) {
                    sb.append(flatten((JSON) value, name));
                } else {
                    sb.append(name).append('=').append(encode(object.getString(key)));
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.size(); i++) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                String name = prefix == null ? String.valueOf(i) : prefix + "%5B" + i + "%5D";
                Object value = array.get(i);
                if (value instanceof JSON) {
                    sb.append(flatten((JSON) value, name));
                } else {
                    sb.append(name).append('=').append(encode(array.getString(i)));
                }
            }
        }
        return sb.toString();
    }

    private static String encode(String value) {
        if (value == null) {
            value = "";
        }
        try {
            String s = URLEncoder.encode(value, "UTF-8");
            return s.replace("*", "%2A").replace(" ", "+");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
