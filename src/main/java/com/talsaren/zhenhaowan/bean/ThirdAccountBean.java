package com.talsaren.zhenhaowan.bean;

/**
 * A third-party platform and whether the account is bound to it.
 */
public class ThirdAccountBean {
    private int isAuthorized;
    private String platformName;

    public int getIsAuthorized() {
        return isAuthorized;
    }

    public void setIsAuthorized(int isAuthorized) {
        this.isAuthorized = isAuthorized;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }
}
