/*
 * Event holding a file path; nothing sets the path except the constructor.
 */
package com.talsaren.zhenhaowan.bean;

public class DeleteApkEvent {

    private String path;

    public String getPath() {
        return path;
    }

    public DeleteApkEvent(String path) {
        this.path = path;
    }
}
