/*
 * Signs request JSON by flattening it into a sorted, URL-encoded query string, appending
 * Constants.API_SIGN_KEY and taking a lowercase MD5, and encrypts or decrypts hex strings with
 * AES-CBC. decodeJson walks objects and arrays recursively, building bracketed key paths from
 * JsonItem parent links through jsonKeys and encoding leaf values through urlEncode.
 */
package com.talsaren.zhenhaowan.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.EncryptUtils;
import com.talsaren.zhenhaowan.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.TreeSet;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;

public class SignUtils {
    /**
     * One step of a key path: key is an object key or array index, parent the enclosing step or
     * null at the root.
     */
    private static class JsonItem {
        public JsonItem parent;
        public String key;

        public JsonItem(String key, JsonItem parent) {
            this.parent = parent;
            this.key = key;
        }
    }

    public static String sign(String json) {
        JSON jsonObject = (JSON) JSON.parse(json);
        // Example: {"b":1,"a":{"x":"y z"}} flattens to a%5Bx%5D=y+z&b=1 before the sign key is
        // appended.
        String params = decodeJson(jsonObject, null);

        String temp = params + Constants.API_SIGN_KEY;
        String mdStr = EncryptUtils.encryptMD5ToString(temp);
        // Lowercased so the signature is lowercase hex whatever case the MD5 helper returns.
        mdStr = mdStr.toLowerCase();
        return mdStr;
    }

    private static String decodeJson(JSON json, JsonItem item) {
        StringBuilder sb = new StringBuilder();
        if (json instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) json;
            // A TreeSet orders keys by natural String order, so the output does not depend on the
            // JSON's key order.
            TreeSet<String> keySet = new TreeSet<>(jsonObject.keySet());
            for (String key : keySet) {
                // Adds a separator only when the buffer does not already end in '&'; an empty
                // nested object contributes nothing, so {"a":1,"b":{},"c":2} yields a=1&c=2 rather
                // than a doubled '&'.
                if (sb.length() > 0 && sb.lastIndexOf("&") < sb.length() - 1)
                    sb.append('&');
                JsonItem childItem = new JsonItem(key, item);
                Object val = jsonObject.get(key);
                // Nested values recurse with this key as parent, so their names come out as
                // bracketed paths.
                if (val instanceof JSON)
                    sb.append(decodeJson((JSON) val, childItem));
                else {
                    sb.append(jsonKeys(childItem));
                    sb.append('=');
                    sb.append(urlEncode(jsonObject.getString(key)));
                }
            }
        } else if (json instanceof JSONArray) {
            JSONArray jsonArray = (JSONArray) json;
            for (int i = 0; i < jsonArray.size(); i++) {
                if (sb.length() > 0)
                    sb.append('&');
                // Array elements use their index as key, so ["p","q"] under key l gives
                // l%5B0%5D=p&l%5B1%5D=q.
                JsonItem childItem = new JsonItem(String.valueOf(i), item);
                Object val = jsonArray.get(i);
                if (val instanceof JSON) {
                    sb.append(decodeJson((JSON) val, childItem));
                } else {
                    sb.append(jsonKeys(childItem));
                    sb.append('=');
                    sb.append(urlEncode(jsonArray.getString(i)));
                }
            }
        }
        return sb.toString();
    }


    private static String urlEncode(String str) {
        try {
            // URLEncoder already turns spaces into '+' but leaves '*' as is, so '*' is then
            // replaced with %2A: "a*b c" becomes a%2Ab+c. If encoding fails, str passes through
            // unencoded.
            str = URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (str.indexOf('*') >= 0) {
            str = str.replaceAll("[*]", "%2A");
        }
        if (str.indexOf(' ') >= 0) {
            str = str.replaceAll(" ", "+");
        }
        return str;
    }

    private static String jsonKeys(JsonItem item) {
        if (item.parent != null) {
            // Root keys appear bare; each deeper level wraps its key in the encoded brackets %5B
            // and %5D.
            return jsonKeys(item.parent) + "%5B" + item.key + "%5D";
        } else {
            return item.key;
        }
    }

    /**
     * 使用默认key解密
     *
     * @param str 待解密的16进制字符串
     * @return 明文字符串
     */
    public static String decryptAES(String str) {
        return decryptAES(str, Constants.API_AES_KEY);
    }

    /**
     * 使用默认key加密
     *
     * @param str 明文字符串
     * @return 加密的16进制字符串
     */
    public static String encryptAES(String str) {
        return encryptAES(str, Constants.API_AES_KEY);
    }

    /**
     * AES 解密
     *
     * @param str     待解密字符串
     * @param aesKey  密钥
     */
    public static String decryptAES(String str, String aesKey) {
        try {
            // The key string's bytes in the platform default charset are the AES key and must be
            // 16, 24 or 32 bytes long; otherwise init throws InvalidKeyException and null is
            // returned.
            byte[] raw = aesKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            // The IV is the first 16 characters of the key's uppercase MD5 hex, giving the 16
            // bytes one AES block needs; encryptAES derives it the same way, so both sides must
            // use the same key.
            String key16 = DigestUtils.md5Hex(aesKey).toUpperCase().substring(0, 16);
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(key16.getBytes("UTF-8")));
            // Input must be even-length hex; anything else raises DecoderException and null is
            // returned. The plaintext is decoded with the default charset.
            byte[] original = cipher.doFinal(Hex.decodeHex(str.toCharArray()));
            return new String(original);
        } catch (
                NoSuchAlgorithmException
                        | InvalidKeyException
                        | BadPaddingException
                        | DecoderException
                        | InvalidAlgorithmParameterException
                        | NoSuchPaddingException
                        | IllegalBlockSizeException
                        | UnsupportedEncodingException e
        )

        {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * AES 加密
     *
     * @param str    明文字符串
     * @param aesKey 密钥
     */
    public static String encryptAES(String str, String aesKey) {
        try {
            byte[] raw = aesKey.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//"算法/模式/补码方式"
            String key16 = DigestUtils.md5Hex(aesKey).toUpperCase().substring(0, 16);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(key16.getBytes("UTF-8")));
            byte[] encrypted = cipher.doFinal(str.getBytes());
            // Output is lowercase hex, twice the ciphertext length; any exception yields null.
            return new String(Hex.encodeHex(encrypted));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
