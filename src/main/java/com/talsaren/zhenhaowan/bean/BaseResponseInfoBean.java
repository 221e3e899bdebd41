/*
 * Wraps a BaseListBean2 payload. getLimit returns the payload's count, not a separate limit. Both
 * getters are kept out of JSON output and need data to be non-null.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseResponseInfoBean<T> extends BaseResponseBean<BaseListBean2<T>> {

    @JSONField(serialize = false)
    public int getLimit() {
        return data.count;
    }

    @JSONField(serialize = false)
    public List<T> getList() {
        return data.list;
    }
}
