/*
 * Realm record of one search keyword together with a long timestamp, so stored keywords can be
 * ordered by that time.
 */
package com.talsaren.zhenhaowan.support.db;

import io.realm.RealmObject;

public class SearchKeywordCache extends RealmObject {
    private String keyword;
    private long timestamp;

    public SearchKeywordCache(String keyword, long timestamp) {
        this.keyword = keyword;
        this.timestamp = timestamp;
    }
    /**
     * No-argument constructor required by Realm; it leaves keyword null and timestamp 0.
     */
    public SearchKeywordCache() {

    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
