/*
 * Same shape as BaseListBean, kept as a separate type for BaseResponseInfoBean's payload.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

class BaseListBean2<T> {
    /**
     * count : 10
     * list : []
     */

    public int count;
    public List<T> list;
}
