/*
 * Plain holder of what sharing the app uses: name, icon, description and share link. Each field is
 * stored and returned unchanged by its setter and getter, with no checks, so unset fields read as
 * null.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * How to share the app.
 */
public class AppShareBean {
    private String appName;
    private String appIcon;
    private String description;
    private String shareUrl;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(String appIcon) {
        this.appIcon = appIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }
}
