/*
 * Holds the results of one calculation as a mutable bean: dates, interest, maturity amount, day
 * count, two instrument suffixes and the rate, each as a string set by whoever produces the
 * result. No arithmetic or formatting happens here, so every value reaches readers exactly as it
 * was set, null included.
 */
package com.dalrotec.tbs.rdi.entity.ibo;

public class IBOCalculationOutputValue {

    /**
     * 首次结算日
     */
    private String firstSettlementDate;

    /**
     * 到期付款日
     */
    private String maturityPaymentDate;

    /**
     * 应计利息
     */
    private String accruedInterest;

    /**
     * 到期金额
     */
    private String maturityAmount;

    /**
     * 占款天数
     */
    private String occupancyDays;

    /**
     * 期限后缀
     */
    private String instrument;

    /**
     * 基准期限后缀
     */
    private String baseInstrument;

    /**
     * 报价利率
     */
    private String offerRate;

    public String getFirstSettlementDate() {
        return firstSettlementDate;
    }

    public void setFirstSettlementDate(String firstSettlementDate) {
        this.firstSettlementDate = firstSettlementDate;
    }

    public String getMaturityPaymentDate() {
        return maturityPaymentDate;
    }

    public void setMaturityPaymentDate(String maturityPaymentDate) {
        this.maturityPaymentDate = maturityPaymentDate;
    }

    /**
     * Accrued interest and maturity amount are independent strings; nothing here derives one from
     * the other or checks that they agree.
     */
    public String getAccruedInterest() {
        return accruedInterest;
    }

    public void setAccruedInterest(String accruedInterest) {
        this.accruedInterest = accruedInterest;
    }

    public String getMaturityAmount() {
        return maturityAmount;
    }

    public void setMaturityAmount(String maturityAmount) {
        this.maturityAmount = maturityAmount;
    }

    public String getOccupancyDays() {
        return occupancyDays;
    }

    public void setOccupancyDays(String occupancyDays) {
        this.occupancyDays = occupancyDays;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public String getBaseInstrument() {
        return baseInstrument;
    }

    public void setBaseInstrument(String baseInstrument) {
        this.baseInstrument = baseInstrument;
    }

    /**
     * The rate property is named offerRate here but offeredRate on IBOCalculationInputValue, so
     * copying between the two beans by matching property names would skip it.
     */
    public String getOfferRate() {
        return offerRate;
    }

    public void setOfferRate(String offerRate) {
        this.offerRate = offerRate;
    }

    /**
     * Prints all eight fields in declaration order, with null fields shown as null.
     */
    @Override
    public String toString() {
        return "IBOCalculationOutputValue [firstSettlementDate=" + firstSettlementDate + ", maturityPaymentDate="
                + maturityPaymentDate + ", accruedInterest=" + accruedInterest + ", maturityAmount=" + maturityAmount
                + ", occupancyDays=" + occupancyDays + ", instrument=" + instrument + ", baseInstrument="
                + baseInstrument + ", offerRate=" + offerRate + "]";
    }
}
