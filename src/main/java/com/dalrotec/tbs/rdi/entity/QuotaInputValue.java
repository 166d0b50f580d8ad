/*
 * Holds an amount as BigDecimal plus three String codes for account, trader and direction, with
 * only the implicit no-argument constructor, so every field is null until set.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;

public class QuotaInputValue {

    private BigDecimal amount;
    private String tradingAccountCode;
    private String traderCode;
    /**
     * Any string is accepted; no allowed set of directions is enforced here.
     */
    private String tradingDirection;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getTradingAccountCode() {
        return tradingAccountCode;
    }

    public void setTradingAccountCode(String tradingAccountCode) {
        this.tradingAccountCode = tradingAccountCode;
    }

    public String getTraderCode() {
        return traderCode;
    }

    public void setTraderCode(String traderCode) {
        this.traderCode = traderCode;
    }

    public String getTradingDirection() {
        return tradingDirection;
    }

    public void setTradingDirection(String tradingDirection) {
        this.tradingDirection = tradingDirection;
    }

}
