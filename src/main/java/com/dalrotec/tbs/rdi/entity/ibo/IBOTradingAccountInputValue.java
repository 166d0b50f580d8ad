/*
 * Groups the trader, trading account, capital account, quoting party, trading section and quote
 * direction for one lookup as a mutable bean of seven strings with no validation.
 * IBOTradingAccountOutValue in this package declares fields with the same names trdrCd, trdAcntCd,
 * cptlAcntNo and quotePartyTypeIndicator, and tradingSectionClass also appears on
 * IBOCalculationInputValue.
 */
package com.dalrotec.tbs.rdi.entity.ibo;

public class IBOTradingAccountInputValue {

    /**
     * 交易员代码
     */
    private String trdrCd;

    /**
     * 交易账户代码
     */
    private String trdAcntCd;

    /**
     * 资金账户类型
     */
    private String cptlAcntTp;

    /**
     * 报价方类型
     */
    private String quotePartyTypeIndicator;

    /**
     * 交易部类
     */
    private String tradingSectionClass;

    /**
     * 资金账户号
     */
    private String cptlAcntNo;

    /**
     * 报价方向
     */
    private String qtDir;

    public String getTrdrCd() {
        return trdrCd;
    }

    public void setTrdrCd(String trdrCd) {
        this.trdrCd = trdrCd;
    }

    public String getTrdAcntCd() {
        return trdAcntCd;
    }

    public void setTrdAcntCd(String trdAcntCd) {
        this.trdAcntCd = trdAcntCd;
    }

    public String getCptlAcntTp() {
        return cptlAcntTp;
    }

    public void setCptlAcntTp(String cptlAcntTp) {
        this.cptlAcntTp = cptlAcntTp;
    }

    public String getQuotePartyTypeIndicator() {
        return quotePartyTypeIndicator;
    }

    public void setQuotePartyTypeIndicator(String quotePartyTypeIndicator) {
        this.quotePartyTypeIndicator = quotePartyTypeIndicator;
    }

    public String getCptlAcntNo() {
        return cptlAcntNo;
    }

    public void setCptlAcntNo(String cptlAcntNo) {
        this.cptlAcntNo = cptlAcntNo;
    }

    public String getQtDir() {
        return qtDir;
    }

    public void setQtDir(String qtDir) {
        this.qtDir = qtDir;
    }

    /**
     * These accessors sit after the others, but toString still follows field declaration order,
     * placing tradingSectionClass between quotePartyTypeIndicator and cptlAcntNo.
     */
    public String getTradingSectionClass() {
        return tradingSectionClass;
    }

    public void setTradingSectionClass(String tradingSectionClass) {
        this.tradingSectionClass = tradingSectionClass;
    }

    /**
     * Null values appear as the bare word null, with no quoting.
     */
    @Override
    public String toString() {
        return "IBOTradingAccountInputValue [trdrCd=" + trdrCd + ", trdAcntCd=" + trdAcntCd + ", cptlAcntTp="
                + cptlAcntTp + ", quotePartyTypeIndicator=" + quotePartyTypeIndicator + ", tradingSectionClass="
                + tradingSectionClass + ", cptlAcntNo=" + cptlAcntNo + ", qtDir=" + qtDir + "]";
    }
}
