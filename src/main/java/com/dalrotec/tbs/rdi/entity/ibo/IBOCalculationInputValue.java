/*
 * Carries the inputs of one calculation request as a mutable bean: a caller creates it with the
 * no-argument constructor, fills it through the setters, and toString renders every field for
 * logging. Nine of the ten values are kept as raw strings, so dates, rates and amounts are neither
 * parsed nor checked here, and null is accepted for each. The one boolean, the rate-calculation
 * switch, starts false.
 */
package com.dalrotec.tbs.rdi.entity.ibo;

public class IBOCalculationInputValue {

    /**
     * 清算币种
     */
    private String settlementCurrency;

    /**
     * 交易日期
     */
    private String tradingDate;

    /**
     * 结算速度
     */
    private String settlementSpeedName;

    /**
     * 利率类型
     */
    private String fixedLendingRateType;

    /**
     * 交易部类
     */
    private String tradingSectionClass;

    /**
     * 期限
     */
    private String period;

    /**
     * 报价利率
     */
    private String offeredRate;

    /**
     * 出借金额
     */
    private String lendingAmount;

    /**
     * 请求代码
     */
    private String requestCode;

    /**
     * 是否需要计算利率
     */
    private boolean isNeedCalRate = false;

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public String getTradingDate() {
        return tradingDate;
    }

    public void setTradingDate(String tradingDate) {
        this.tradingDate = tradingDate;
    }

    public String getSettlementSpeedName() {
        return settlementSpeedName;
    }

    public void setSettlementSpeedName(String settlementSpeedName) {
        this.settlementSpeedName = settlementSpeedName;
    }

    public String getFixedLendingRateType() {
        return fixedLendingRateType;
    }

    public void setFixedLendingRateType(String fixedLendingRateType) {
        this.fixedLendingRateType = fixedLendingRateType;
    }

    public String getTradingSectionClass() {
        return tradingSectionClass;
    }

    public void setTradingSectionClass(String tradingSectionClass) {
        this.tradingSectionClass = tradingSectionClass;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    /**
     * The rate and the amount below are stored as text exactly as given, so any numeric check,
     * parsing or scaling has to happen where they are read.
     */
    public String getOfferedRate() {
        return offeredRate;
    }

    public void setOfferedRate(String offeredRate) {
        this.offeredRate = offeredRate;
    }

    public String getLendingAmount() {
        return lendingAmount;
    }

    public void setLendingAmount(String lendingAmount) {
        this.lendingAmount = lendingAmount;
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Boolean accessors follow the JavaBean is/set pattern, so bean introspection sees a property
     * named needCalRate even though the field is isNeedCalRate; the value stays false unless
     * setNeedCalRate(true) is called.
     */
    public boolean isNeedCalRate() {
        return isNeedCalRate;
    }

    public void setNeedCalRate(boolean needCalRate) {
        isNeedCalRate = needCalRate;
    }

    /**
     * Builds the text by plain concatenation in field order, so a null field shows as the bare
     * word null; a fresh instance prints settlementCurrency=null through requestCode=null,
     * followed by isNeedCalRate=false.
     */
    @Override
    public String toString() {
        return "IBOCalculationInputValue [settlementCurrency=" + settlementCurrency + ", tradingDate=" + tradingDate
                + ", settlementSpeedName=" + settlementSpeedName + ", fixedLendingRateType=" + fixedLendingRateType
                + ", tradingSectionClass=" + tradingSectionClass + ", period=" + period + ", offeredRate=" + offeredRate
                + ", lendingAmount=" + lendingAmount + ", requestCode=" + requestCode + ", isNeedCalRate="
                + isNeedCalRate + "]";
    }
}
