/*
 * Per-bond result of a rule evaluation: bond code, net price, the two yields and accrued interest
 * share names and types with CbtInputValue, plus a settlement date and two further amounts. It is
 * a plain holder with only getters and setters. Every field is an object type and starts null, so
 * callers must check for null before arithmetic.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.Date;

public class CbtRuleOutValue {
    private String bondCode;    //债券代码
    private BigDecimal netPrice;         //净价
    private BigDecimal yieldToMaturity;   // yield to maturity
    private BigDecimal exerciseYield;     // exercise yield
    private BigDecimal accruedInterest;   // 应计利息
    /**
     * Stored and returned as the same mutable Date object, not a copy.
     */
    private Date settlementDate;//结算日期
    /**
     * Both amounts are set from outside; nothing here computes them from netPrice or
     * accruedInterest.
     */
    private BigDecimal accruedInterestVolume;   //应计利息规模
    private BigDecimal principalPerHundredYuan;   //每百元本金

    public String getBondCode() {
        return bondCode;
    }

    public void setBondCode(String bondCode) {
        this.bondCode = bondCode;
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

    public BigDecimal getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(BigDecimal accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public Date getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Date settlementDate) {
        this.settlementDate = settlementDate;
    }

    public BigDecimal getAccruedInterestVolume() {
        return accruedInterestVolume;
    }

    public void setAccruedInterestVolume(BigDecimal accruedInterestVolume) {
        this.accruedInterestVolume = accruedInterestVolume;
    }

    public BigDecimal getPrincipalPerHundredYuan() {
        return principalPerHundredYuan;
    }

    public void setPrincipalPerHundredYuan(BigDecimal principalPerHundredYuan) {
        this.principalPerHundredYuan = principalPerHundredYuan;
    }
}
