/*
 * Holds a notice string and a boxed type code, both mutable through setters.
 */
package com.talsaren.zhenhaowan.util;

public class NoticeEvent {
    String noticeStr;

    public String getNoticeStr() {
        return noticeStr;
    }

    public void setNoticeStr(String noticeStr) {
        this.noticeStr = noticeStr;
    }

    Integer mtype;

    public NoticeEvent(String noticeStr, Integer mtype) {
        this.noticeStr = noticeStr;
        this.mtype=mtype;
    }

    /**
     * Leaves noticeStr null, so getNoticeStr callers must handle that.
     */
    public NoticeEvent(Integer mtype) {
        this.mtype=mtype;
    }

    public Integer getMtype() {
        return mtype;
    }

    public void setMtype(Integer mtype) {
        this.mtype = mtype;
    }
}
