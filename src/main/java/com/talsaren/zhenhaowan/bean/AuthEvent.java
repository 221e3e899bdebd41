package com.talsaren.zhenhaowan.bean;

/**
 * EventBus event: a third-party authorisation (type, e.g. Constants.TYPE_NOTICE_LOGIN_AUTH)
 * returned its auth code.
 */
public class AuthEvent {
    private final int type;
    private final String code;

    public AuthEvent(int type, String code) {
        this.type = type;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }
}
