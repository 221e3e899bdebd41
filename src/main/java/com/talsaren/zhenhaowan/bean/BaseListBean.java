/*
 * Package-private paged payload holding a total count and one page of items.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

class BaseListBean<T> {
    /**
     * count : 1008871
     * list : []
     */

    public int count;
    public List<T> list;
}
