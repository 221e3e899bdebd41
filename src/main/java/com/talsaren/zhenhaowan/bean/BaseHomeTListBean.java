/*
 * Package-private payload for paged home lists: a count, one page of items and an amount.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

class BaseHomeTListBean<T> {
    /**
     * count : 1008871
     * list : []
     * amount:21106148
     */

    public int count;
    public List<T> list;
    public int amount;

}
