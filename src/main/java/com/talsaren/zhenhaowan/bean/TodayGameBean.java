package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * A game of today's releases: the list fields plus screenshot URLs.
 */
public class TodayGameBean extends CommonGameBean {
    private List<String> screenshots;

    public List<String> getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(List<String> screenshots) {
        this.screenshots = screenshots;
    }
}
