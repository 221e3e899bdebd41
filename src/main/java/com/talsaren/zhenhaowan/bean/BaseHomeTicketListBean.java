/*
 * Response wrapper whose getters read straight through to the nested data payload. They are left
 * out of JSON output so they don't duplicate data. Each throws a NullPointerException if data is
 * null.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseHomeTicketListBean<T> extends BaseResponseBean<BaseHomeTListBean<T>> {

    @JSONField(serialize = false)
    public int getAmount() {
        return data.amount;
    }

    @JSONField(serialize = false)
    public int getCount() {
        return data.count;
    }

    @JSONField(serialize = false)
    public List<T> getList() {
        return data.list;
    }
}
