/*
 * Plain holder of one home banner. The getters and setters store values unchanged and check
 * nothing, so a typeId other than 1 or 2 is kept as it is, and what happens with it is left to the
 * code that reads it.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A home banner: typeId 1 opens url in a web page, 2 opens the game targetId.
 */
public class BannerBean {
    private String title;
    private String image;
    private String url;
    private int typeId;
    private int targetId;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }
}
