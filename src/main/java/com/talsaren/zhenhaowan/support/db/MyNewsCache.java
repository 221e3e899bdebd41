/*
 * Realm record pairing an int id with an int count, which starts at 0 until setCount is called.
 */
package com.talsaren.zhenhaowan.support.db;

import io.realm.RealmObject;

public class MyNewsCache extends RealmObject {
    private int id;
    private int count;

    public MyNewsCache(int id) {
        this.id = id;
    }

    /**
     * No-argument constructor that Realm needs in order to instantiate the object.
     */
    public MyNewsCache() {}

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
