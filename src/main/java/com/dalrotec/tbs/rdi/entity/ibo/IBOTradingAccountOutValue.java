/*
 * Holds the trader, institution, trading-account and capital-account details of one trading party
 * as a mutable bean of eighteen strings, filled through setters and read through getters with no
 * checks or conversion. The two yes/no flags are strings rather than booleans, so their accepted
 * values are set by whoever fills the bean, not by this class. toString is the only member that
 * combines fields, quoting each value for logs.
 */
package com.dalrotec.tbs.rdi.entity.ibo;

public class IBOTradingAccountOutValue {

    /**
     * 交易方机构交易员代码
     */
    private String trdrCd;

    /**
     * 是否境内跨境交易
     */
    private String isCrossBorderTradeFlage;

    /**
     * 是否境内境外代理
     */
    private String isOverseasAgencyFlag;

    /**
     * 交易账户代码
     */
    private String trdAcntCd;

    /**
     * Capital Account Name
     */
    private String cptlacntNm;

    /**
     * Capital Account No
     */
    private String cptlAcntNo;

    /**
     * Borrowing Limit Flag 拆借限额标识码
     */
    private String lndngPrmmF;

    /**
     * 交易方机构代码
     */
    private String instnCd;

    /**
     * 交易方 DALROTEC 代码
     */
    private String instnDalrotecCd;

    /**
     * 交易方机构简称
     */
    private String instnCnshrtNm;

    /**
     * 交易方机构简称（英文）
     */
    private String instnEnshrtNm;

    /**
     * 交易账户简称
     */
    private String acntCnshrtNm;

    /**
     * 交易账户简称（英文）
     */
    private String acntEnshrtNm;

    /**
     * 交易方交易员名称
     */
    private String trdrNm;

    /**
     * Quote Party Type Indicator 报价方类型标识码
     */
    private String quotePartyTypeIndicator;

    /**
     * 交易账户业务类型标识码
     */
    private String trdAcntBsnsIndctr;

    /**
     * Kept and reported like every other field; nothing in the class gives it a format or a range.
     */
    private String prd;

    /**
     * 交易员所属部类
     */
    private String traderSection;

    public String getTrdrCd() {
        return trdrCd;
    }

    public void setTrdrCd(String trdrCd) {
        this.trdrCd = trdrCd;
    }

    /**
     * Because the field itself starts with "is" and is a String, the JavaBean property name is
     * isCrossBorderTradeFlage, spelling included, not crossBorderTradeFlage; the overseas-agency
     * flag below behaves the same way.
     */
    public String getIsCrossBorderTradeFlage() {
        return isCrossBorderTradeFlage;
    }

    public void setIsCrossBorderTradeFlage(String isCrossBorderTradeFlage) {
        this.isCrossBorderTradeFlage = isCrossBorderTradeFlage;
    }

    public String getIsOverseasAgencyFlag() {
        return isOverseasAgencyFlag;
    }

    public void setIsOverseasAgencyFlag(String isOverseasAgencyFlag) {
        this.isOverseasAgencyFlag = isOverseasAgencyFlag;
    }

    public String getTrdAcntCd() {
        return trdAcntCd;
    }

    public void setTrdAcntCd(String trdAcntCd) {
        this.trdAcntCd = trdAcntCd;
    }

    /**
     * The accessor keeps the lowercase a of the field, so the bean property is cptlacntNm while
     * the account number beside it is cptlAcntNo; renaming either changes the property name seen
     * by name-based tools.
     */
    public String getCptlacntNm() {
        return cptlacntNm;
    }

    public void setCptlacntNm(String cptlacntNm) {
        this.cptlacntNm = cptlacntNm;
    }

    public String getCptlAcntNo() {
        return cptlAcntNo;
    }

    public void setCptlAcntNo(String cptlAcntNo) {
        this.cptlAcntNo = cptlAcntNo;
    }

    /**
     * The limit flag, like the other flags, is plain text, and this class attaches no meaning to
     * any of its values.
     */
    public String getLndngPrmmF() {
        return lndngPrmmF;
    }

    public void setLndngPrmmF(String lndngPrmmF) {
        this.lndngPrmmF = lndngPrmmF;
    }

    public String getInstnCd() {
        return instnCd;
    }

    public void setInstnCd(String instnCd) {
        this.instnCd = instnCd;
    }

    public String getInstnCnshrtNm() {
        return instnCnshrtNm;
    }

    public void setInstnCnshrtNm(String instnCnshrtNm) {
        this.instnCnshrtNm = instnCnshrtNm;
    }

    public String getInstnEnshrtNm() {
        return instnEnshrtNm;
    }

    public void setInstnEnshrtNm(String instnEnshrtNm) {
        this.instnEnshrtNm = instnEnshrtNm;
    }

    public String getAcntCnshrtNm() {
        return acntCnshrtNm;
    }

    public void setAcntCnshrtNm(String acntCnshrtNm) {
        this.acntCnshrtNm = acntCnshrtNm;
    }

    public String getAcntEnshrtNm() {
        return acntEnshrtNm;
    }

    public void setAcntEnshrtNm(String acntEnshrtNm) {
        this.acntEnshrtNm = acntEnshrtNm;
    }

    public String getTrdrNm() {
        return trdrNm;
    }

    public void setTrdrNm(String trdrNm) {
        this.trdrNm = trdrNm;
    }

    public String getQuotePartyTypeIndicator() {
        return quotePartyTypeIndicator;
    }

    public void setQuotePartyTypeIndicator(String quotePartyTypeIndicator) {
        this.quotePartyTypeIndicator = quotePartyTypeIndicator;
    }

    /**
     * instnDalrotecCd is separate from instnCd; both are stored independently and nothing keeps
     * them in step.
     */
    public String getInstnDalrotecCd() {
        return instnDalrotecCd;
    }

    public void setInstnDalrotecCd(String instnDalrotecCd) {
        this.instnDalrotecCd = instnDalrotecCd;
    }

    public String getTrdAcntBsnsIndctr() {
        return trdAcntBsnsIndctr;
    }

    public void setTrdAcntBsnsIndctr(String trdAcntBsnsIndctr) {
        this.trdAcntBsnsIndctr = trdAcntBsnsIndctr;
    }

    public String getPrd() {
        return prd;
    }

    public void setPrd(String prd) {
        this.prd = prd;
    }

    /**
     * traderSection is stored apart from any section value given on input; nothing here copies or
     * compares the two.
     */
    public String getTraderSection() {
        return traderSection;
    }

    public void setTraderSection(String traderSection) {
        this.traderSection = traderSection;
    }

    /**
     * Wraps each value in single quotes, so a null field prints as 'null' and looks the same as
     * the text null; a fresh instance prints trdrCd='null', isCrossBorderTradeFlage='null' and so
     * on for all eighteen fields, whereas IBOTradingAccountInputValue prints its values without
     * quotes.
     */
    @Override
    public String toString() {
        return "IBOTradingAccountOutValue{" +
                "trdrCd='" + trdrCd + '\'' +
                ", isCrossBorderTradeFlage='" + isCrossBorderTradeFlage + '\'' +
                ", isOverseasAgencyFlag='" + isOverseasAgencyFlag + '\'' +
                ", trdAcntCd='" + trdAcntCd + '\'' +
                ", cptlacntNm='" + cptlacntNm + '\'' +
                ", cptlAcntNo='" + cptlAcntNo + '\'' +
                ", lndngPrmmF='" + lndngPrmmF + '\'' +
                ", instnCd='" + instnCd + '\'' +
                ", instnDalrotecCd='" + instnDalrotecCd + '\'' +
                ", instnCnshrtNm='" + instnCnshrtNm + '\'' +
                ", instnEnshrtNm='" + instnEnshrtNm + '\'' +
                ", acntCnshrtNm='" + acntCnshrtNm + '\'' +
                ", acntEnshrtNm='" + acntEnshrtNm + '\'' +
                ", trdrNm='" + trdrNm + '\'' +
                ", quotePartyTypeIndicator='" + quotePartyTypeIndicator + '\'' +
                ", trdAcntBsnsIndctr='" + trdAcntBsnsIndctr + '\'' +
                ", prd='" + prd + '\'' +
                ", traderSection='" + traderSection + '\'' +
                '}';
    }
}
