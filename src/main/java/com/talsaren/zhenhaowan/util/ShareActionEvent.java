package com.talsaren.zhenhaowan.util;

import com.umeng.socialize.media.UMImage;

/**
 * EventBus event asking MainActivity to share a link (title, description, url, thumbnail).
 */
public class ShareActionEvent {
    private String title;
    private String description;
    private String url;
    private UMImage thumb;
    /**
     * Loaded by MainActivity when no thumb image is given.
     */
    private String thumbUrl;

    public ShareActionEvent(String title, String description, String url, UMImage thumb) {
        this.title = title;
        this.description = description;
        this.url = url;
        this.thumb = thumb;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }

    public UMImage getThumb() {
        return thumb;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
