/*
 * Builds a paged gift search; setKeyword returns this, so it can be chained with other setters.
 */
package com.talsaren.zhenhaowan.bean;

/**
 * A paged gift search by keyword.
 */
public class SearchGiftRequestBean extends BaseListRequestBean {
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public SearchGiftRequestBean setKeyword(String keyword) {
        this.keyword = keyword;
        return this;
    }
}
