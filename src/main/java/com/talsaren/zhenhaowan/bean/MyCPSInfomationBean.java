/*
 * Holds the share-to-earn page data: the user's returns, whether withdrawal is allowed, a content
 * page link and the title, text, link and thumbnail to share. It is Serializable, so the whole
 * page data can be written out with Java serialization.
 */
package com.talsaren.zhenhaowan.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The share-to-earn page: earnings, withdrawal flag and what to share.
 */
public class MyCPSInfomationBean implements Serializable {
    /**
     * Fixed stream id; serialized copies stay readable only while this stays 1L.
     */
    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps the earnings exact, with no binary rounding.
     */
    private BigDecimal myReturns;
    /**
     * An int flag rather than a boolean; this class gives no meaning to its values.
     */
    private int enableDrawMoney;
    private String contentURL;
    private String shareTitle;
    private String shareDesc;
    /**
     * The share fields are used as a set: title, description, link and thumbnail image.
     */
    private String shareURL;
    private String shareThumb;

    public BigDecimal getMyReturns() {
        return myReturns;
    }

    public void setMyReturns(BigDecimal myReturns) {
        this.myReturns = myReturns;
    }

    public int getEnableDrawMoney() {
        return enableDrawMoney;
    }

    public void setEnableDrawMoney(int enableDrawMoney) {
        this.enableDrawMoney = enableDrawMoney;
    }

    public String getContentURL() {
        return contentURL;
    }

    public void setContentURL(String contentURL) {
        this.contentURL = contentURL;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getShareThumb() {
        return shareThumb;
    }

    public void setShareThumb(String shareThumb) {
        this.shareThumb = shareThumb;
    }
}
