/*
 * Carries one BigDecimal amount, set in the constructor and read through getAmount, with no
 * setter.
 */
package com.talsaren.zhenhaowan.util;

import java.math.BigDecimal;

public class CPSRefreshAmountEvent {

    private BigDecimal amount;

    public CPSRefreshAmountEvent(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }
}
