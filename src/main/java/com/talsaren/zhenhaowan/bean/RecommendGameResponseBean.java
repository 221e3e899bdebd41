/*
 * List response of recommended games; RequestSuccess is true only when the code equals 200.
 */
package com.talsaren.zhenhaowan.bean;

public class RecommendGameResponseBean extends BaseResponseListBean<RecommendGameBean> {
    public boolean RequestSuccess() {
        return getCode() == 200;
    }
}
