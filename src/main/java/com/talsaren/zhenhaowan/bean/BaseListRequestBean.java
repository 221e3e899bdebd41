/*
 * Paged list request built on BaseRequestBean's common fields. Each setter returns this so calls
 * chain. Because they return BaseListRequestBean, a subclass's own setters must come first in a
 * chain or need a cast.
 */
package com.talsaren.zhenhaowan.bean;

public class BaseListRequestBean extends BaseRequestBean {
    /**
     * 1.新游
     * 2.公测
     * 3.热游
     * 4.热门礼包
     * 5按关键字找游戏
     * 6.返利游戏
     * 7.变态游戏
     * 8.破解游戏
     */
    private int order;

    /**
     * Sent under this exact spelling, since fastjson takes the JSON key from the getter; renaming
     * the getter changes the request.
     */
    private String keyWoed;
    /**
     * offset and rows page the list; both are 0 if never set.
     */
    private int offset;
    private int rows;

    /**
     * 1.全部
     * 4.网游
     * 6.单机
     * 7.手游
     * 8.手机游戏
     * 9.PC游戏
     */
    private int typeId;

    public int getOrder() {
        return order;
    }

    public BaseListRequestBean setOrder(int order) {
        this.order = order;
        return this;
    }

    public String getKeyWoed() {
        return keyWoed;
    }

    public BaseListRequestBean setKeyWoed(String keyWoed) {
        this.keyWoed = keyWoed;
        return this;
    }

    public int getOffset() {
        return offset;
    }

    public BaseListRequestBean setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public int getRows() {
        return rows;
    }

    public BaseListRequestBean setRows(int rows) {
        this.rows = rows;
        return this;
    }

    public int getTypeId() {
        return typeId;
    }

    public BaseListRequestBean setTypeId(int typeId) {
        this.typeId = typeId;
        return this;
    }
}
