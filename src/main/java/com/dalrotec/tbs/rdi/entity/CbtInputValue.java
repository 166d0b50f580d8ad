/*
 * Typed per-bond calculation input: code and currency as strings, settlement date as a Date,
 * settlement speed as an int, and all prices, yields, rates and amounts as BigDecimal. It has only
 * getters and setters. Object fields are null until set, while settlementSpeed defaults to 0.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.Date;

public class CbtInputValue {
    private String bondCode;    //债券代码
    /**
     * The Date is stored and returned by reference, so a caller that mutates it after calling
     * setSettlementDate also changes this object.
     */
    private Date settlementDate;//结算日期
    /**
     * Because this is a primitive int, an unset speed cannot be told apart from an explicit 0.
     */
    private int settlementSpeed; //结算速度
    private String settlementCurrency; //结算货币
    /**
     * BigDecimal values are immutable, so sharing one with another object cannot change the amount
     * held here. Scale is kept as given; for example, 100.00 and 100 are stored with scales 2 and
     * 0.
     */
    private BigDecimal netPrice;         //净价
    private BigDecimal yieldToMaturity;   // yield to maturity
    private BigDecimal exerciseYield;     // exercise yield
    private BigDecimal exchangeRate;      // 汇率exchangeRate
    private BigDecimal accruedInterest;   // 应计利息
    private BigDecimal amnt;              // 金额

    public String getBondCode() {
        return bondCode;
    }

    public void setBondCode(String bondCode) {
        this.bondCode = bondCode;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public int getSettlementSpeed() {
        return settlementSpeed;
    }

    public void setSettlementSpeed(int settlementSpeed) {
        this.settlementSpeed = settlementSpeed;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public BigDecimal getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(BigDecimal netPrice) {
        this.netPrice = netPrice;
    }

    public BigDecimal getYieldToMaturity() {
        return yieldToMaturity;
    }

    public void setYieldToMaturity(BigDecimal yieldToMaturity) {
        this.yieldToMaturity = yieldToMaturity;
    }

    public BigDecimal getExerciseYield() {
        return exerciseYield;
    }

    public void setExerciseYield(BigDecimal exerciseYield) {
        this.exerciseYield = exerciseYield;
    }

    public BigDecimal getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(BigDecimal exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public BigDecimal getAmnt() {
        return amnt;
    }

    public void setAmnt(BigDecimal amnt) {
        this.amnt = amnt;
    }
}
