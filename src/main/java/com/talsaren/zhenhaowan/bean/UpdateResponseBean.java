/*
 * Holds the latest release as parsed from JSON. num is an int and version is text, so only num can
 * be ordered numerically; url and content are kept as received. force is a plain int, so a
 * response without it reads as 0.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * The latest version: num is its version code, force 1 makes the update mandatory.
 */
public class UpdateResponseBean {
    private int num;
    private String version;
    private String url;
    private String content;
    private int force;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getForce() {
        return force;
    }

    public void setForce(int force) {
        this.force = force;
    }
}
