/*
 * Request body carrying a single int num, which is 0 unless it is set.
 */
package com.talsaren.zhenhaowan.bean;

public class UpdateRequestBean extends BaseRequestBean {
    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
