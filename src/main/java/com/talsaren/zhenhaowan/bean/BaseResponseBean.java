package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.annotation.JSONField;
import com.talsaren.zhenhaowan.util.SignUtils;

/**
 * Envelope of every API response: {"code":int,"msg":String,"data":T,"sign":String}. code 200 means
 * success. The server signs the envelope without its "sign" key with util/SignUtils' algorithm.
 */
public class BaseResponseBean<T> {
    private int code;
    private String msg;
    protected T data;
    private String sign;

    /**
     * The body text this bean was read from, handed over by the Retrofit converter (HttpModule).
     */
    @JSONField(serialize = false, deserialize = false)
    private transient String rawBody;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    @JSONField(deserialize = false)
    public void setRawBody(String rawBody) {
        this.rawBody = rawBody;
    }

    /**
     * Verifies the response signature: the received body without "sign", signed again with
     * SignUtils.sign, must equal the received "sign". The check works on the raw body, so it does
     * not depend on which fields the bean models. False when there is no body, no sign, or the body
     * is not a JSON object.
     */
    public boolean checkSign() {
        if (rawBody == null) {
            return false;
        }
        try {
            Object parsed = JSON.parse(rawBody);
            if (!(parsed instanceof JSONObject)) {
                return false;
            }
            JSONObject body = (JSONObject) parsed;
            Object given = body.remove("sign");
            if (!(given instanceof String)) {
                return false;
            }
            return SignUtils.sign(body.toJSONString()).equals(given);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
