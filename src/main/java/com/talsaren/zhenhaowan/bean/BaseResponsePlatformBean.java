/*
 * Response wrapper whose getList returns the payload's platforms and getHasMobile its flag. Both
 * getters are hidden from JSON output and need data to be non-null.
 */
package com.talsaren.zhenhaowan.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class BaseResponsePlatformBean<T> extends BaseResponseBean<BasePlatformBean<T>> {

    @JSONField(serialize = false)
    public int getHasMobile() {
        return data.hasMobile;
    }

    @JSONField(serialize = false)
    public List<T> getList() {
        return data.platforms;
    }
}
