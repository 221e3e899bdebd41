/*
 * Holds the fields that every request shares. The constructor fills channel, device id, token and
 * a "json" data type from UserManager. sign() signs the bean's JSON form, and toString returns
 * that same JSON. Setters return this so calls chain.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.JSON;
import com.talsaren.zhenhaowan.support.UserManager;
import com.talsaren.zhenhaowan.util.SignUtils;

public class BaseRequestBean {
    private String dataType;
    private String channelid;
    private String token;
    private String sign;
    private String imeil;

    /**
     * These values are read once, when the bean is built; a token that changes later is not picked
     * up unless setToken is called.
     */
    public BaseRequestBean() {
        setChannelid(UserManager.getChannel())
                .setImeil(UserManager.getImeil())
                .setDataType("json")
                .setToken(UserManager.getToken());
    }

    public String getDataType() {
        return dataType;
    }

    public BaseRequestBean setDataType(String dataType) {
        this.dataType = dataType;
        return this;
    }

    public String getChannelid() {
        return channelid;
    }

    public BaseRequestBean setChannelid(String channelid) {
        this.channelid = channelid;
        return this;
    }

    public String getToken() {
        return token;
    }

    public BaseRequestBean setToken(String token) {
        this.token = token;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public BaseRequestBean setSign(String sign) {
        this.sign = sign;
        return this;
    }

    public String getImeil() {
        return imeil;
    }

    public BaseRequestBean setImeil(String imeil) {
        this.imeil = imeil;
        return this;
    }

    @Override
    public String toString() {
        // Gives the same JSON text that sign() works on, including the sign once it is set.
        return JSON.toJSONString(this);
    }

    /**
     * Clears the old sign, then signs the JSON of this bean.
     *
     * @return this bean
     */
    public BaseRequestBean sign() {
        setSign(null);
        // The JSON covers every field with a getter, subclass fields too, so any setter called
        // after sign() leaves the sign stale.
        String json = JSON.toJSONString(this);
        // fastjson leaves out null fields by default, so the cleared sign is not part of the
        // signed text.
        setSign(SignUtils.sign(json));
        return this;
    }
}
