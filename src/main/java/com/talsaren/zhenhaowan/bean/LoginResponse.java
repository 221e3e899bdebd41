/*
 * Holds the signed-in user as the login response returns it: the token, the ids, the display data
 * and the channel and scheme identifiers. All of these are plain strings with no checks.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * The signed-in user as the login returns it.
 */
public class LoginResponse {
    /**
     * The session token returned by login; nothing here stores or refreshes it.
     */
    private String token;
    /**
     * A string, although the ids of other beans here are ints, so compare it as text.
     */
    private String userId;
    private String nickname;
    private String avatar;
    /**
     * Kept as opaque strings; nothing here reads them.
     */
    private String channelId;
    private String schemeId;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getSchemeId() {
        return schemeId;
    }

    public void setSchemeId(String schemeId) {
        this.schemeId = schemeId;
    }
}
