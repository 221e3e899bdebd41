/*
 * Holds one notice or activity message: an id, title, content, an optional link and the creation
 * time.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A notice or activity message.
 */
public class MyNewsResponseBean {
    private int id;
    private String title;
    private String content;
    /**
     * Passed on as sent; it may be absent for a message with no page to open.
     */
    private String url;
    /**
     * Kept as a raw long; this class sets no unit.
     */
    private long createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
