/*
 * Response wrapper for paged lists. getCount and getList read from data, are hidden from JSON
 * output, and both throw if data is null.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseResponseListBean<T> extends BaseResponseBean<BaseListBean<T>> {

    @JSONField(serialize = false)
    public int getCount() {
        return data.count;
    }

    @JSONField(serialize = false)
    public List<T> getList() {
        return data.list;
    }
}
