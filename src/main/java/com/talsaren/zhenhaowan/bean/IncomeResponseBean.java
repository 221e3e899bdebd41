/*
 * Holds one month of share income records and that month's total, with the record type T chosen by
 * the parser. IncomeRecordBean can point back to an instance of this class through its client-only
 * parent field.
 */
package com.talsaren.zhenhaowan.bean;

import java.util.List;

/**
 * One month of share income and its total.
 */
public class IncomeResponseBean<T> {
    private long month;
    private List<T> records;
    /**
     * Text as sent; it is not recomputed from the records.
     */
    private String totalAmount;

    public long getMonth() {
        return month;
    }

    public void setMonth(long month) {
        this.month = month;
    }

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
