/*
 * Holds one trading-account lookup result as twenty string fields covering settlement-account
 * binding flags, business qualifications, institution and account names, trader details and serial
 * ids. It is a pure bean: setters store and getters return the raw strings with no parsing or
 * checks, and every field reads null until set. Unlike the other value types nearby, it defines no
 * toString, so logging an instance prints only the class name and hash code.
 */
package com.dalrotec.tbs.rdi.entity;

public class TradingAccountOutValue {

    /**
     * The four binding flags are strings, not booleans, so any yes or no coding is agreed between
     * producer and consumer; nothing here limits the allowed values.
     */
    private String bindingCDCDVPAccountFlag;
    private String bindingCDCNODVPAccountFlag;
    private String bindingSHCHDVPAccountFlag;
    private String bindingSHCHNODVPAccountFlag;
    /**
     * Despite the name this holds a single string, not a collection, and any separator inside it
     * is not parsed here.
     */
    private String businessQualificationsTypeSet;
    /**
     * The field name starts lowercase and then uppercase, so its accessors are getcDC and setcDC
     * with a lowercase letter after get and set; renaming them changes the method names every
     * caller uses.
     */
    private String cDCBondConnectPreferredIndicator;
    private String institutionChineseShortName;
    private String institutionCode;
    private String institutionEnglishShortName;
    private String masterTradingAccountCategory;
    private String sHCHBondConnectPreferredIndicator;
    private String tradeAccountChineseShortName;
    private String tradeAccountEnglishShortName;
    private String traderSection;
    private String trdrNm;
    /**
     * These two codes carry the same names as the pair in TradingAccountInputValue.TradingAccount;
     * nothing here links a result to a request entry, so any matching is done by comparing these
     * strings.
     */
    private String tradingAccountCode;
    private String traderCode;
    /**
     * The serial ids are strings, so comparing or sorting them is textual; for example "10" sorts
     * before "9".
     */
    private String institutionSrNoId;
    private String tradeAccountSrNoId;
    private String traderSrNoId;

    public String getBindingCDCDVPAccountFlag() {
        return bindingCDCDVPAccountFlag;
    }

    public void setBindingCDCDVPAccountFlag(String bindingCDCDVPAccountFlag) {
        this.bindingCDCDVPAccountFlag = bindingCDCDVPAccountFlag;
    }

    public String getBindingCDCNODVPAccountFlag() {
        return bindingCDCNODVPAccountFlag;
    }

    public void setBindingCDCNODVPAccountFlag(String bindingCDCNODVPAccountFlag) {
        this.bindingCDCNODVPAccountFlag = bindingCDCNODVPAccountFlag;
    }

    public String getBindingSHCHDVPAccountFlag() {
        return bindingSHCHDVPAccountFlag;
    }

    public void setBindingSHCHDVPAccountFlag(String bindingSHCHDVPAccountFlag) {
        this.bindingSHCHDVPAccountFlag = bindingSHCHDVPAccountFlag;
    }

    public String getBindingSHCHNODVPAccountFlag() {
        return bindingSHCHNODVPAccountFlag;
    }

    public void setBindingSHCHNODVPAccountFlag(String bindingSHCHNODVPAccountFlag) {
        this.bindingSHCHNODVPAccountFlag = bindingSHCHNODVPAccountFlag;
    }

    public String getBusinessQualificationsTypeSet() {
        return businessQualificationsTypeSet;
    }

    public void setBusinessQualificationsTypeSet(String businessQualificationsTypeSet) {
        this.businessQualificationsTypeSet = businessQualificationsTypeSet;
    }

    public String getcDCBondConnectPreferredIndicator() {
        return cDCBondConnectPreferredIndicator;
    }

    public void setcDCBondConnectPreferredIndicator(String cDCBondConnectPreferredIndicator) {
        this.cDCBondConnectPreferredIndicator = cDCBondConnectPreferredIndicator;
    }

    public String getInstitutionChineseShortName() {
        return institutionChineseShortName;
    }

    public void setInstitutionChineseShortName(String institutionChineseShortName) {
        this.institutionChineseShortName = institutionChineseShortName;
    }

    public String getInstitutionCode() {
        return institutionCode;
    }

    public void setInstitutionCode(String institutionCode) {
        this.institutionCode = institutionCode;
    }

    public String getInstitutionEnglishShortName() {
        return institutionEnglishShortName;
    }

    public void setInstitutionEnglishShortName(String institutionEnglishShortName) {
        this.institutionEnglishShortName = institutionEnglishShortName;
    }

    public String getMasterTradingAccountCategory() {
        return masterTradingAccountCategory;
    }

    public void setMasterTradingAccountCategory(String masterTradingAccountCategory) {
        this.masterTradingAccountCategory = masterTradingAccountCategory;
    }

    public String getsHCHBondConnectPreferredIndicator() {
        return sHCHBondConnectPreferredIndicator;
    }

    public void setsHCHBondConnectPreferredIndicator(String sHCHBondConnectPreferredIndicator) {
        this.sHCHBondConnectPreferredIndicator = sHCHBondConnectPreferredIndicator;
    }

    public String getTradeAccountChineseShortName() {
        return tradeAccountChineseShortName;
    }

    public void setTradeAccountChineseShortName(String tradeAccountChineseShortName) {
        this.tradeAccountChineseShortName = tradeAccountChineseShortName;
    }

    public String getTradeAccountEnglishShortName() {
        return tradeAccountEnglishShortName;
    }

    public void setTradeAccountEnglishShortName(String tradeAccountEnglishShortName) {
        this.tradeAccountEnglishShortName = tradeAccountEnglishShortName;
    }

    public String getTraderSection() {
        return traderSection;
    }

    public void setTraderSection(String traderSection) {
        this.traderSection = traderSection;
    }

    /**
     * trdrNm is the only abbreviated name among these fields; keep it as it is, because renaming
     * it would also rename its getter and setter.
     */
    public String getTrdrNm() {
        return trdrNm;
    }

    public void setTrdrNm(String trdrNm) {
        this.trdrNm = trdrNm;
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

    public String getInstitutionSrNoId() {
        return institutionSrNoId;
    }

    public void setInstitutionSrNoId(String institutionSrNoId) {
        this.institutionSrNoId = institutionSrNoId;
    }

    public String getTradeAccountSrNoId() {
        return tradeAccountSrNoId;
    }

    public void setTradeAccountSrNoId(String tradeAccountSrNoId) {
        this.tradeAccountSrNoId = tradeAccountSrNoId;
    }

    public String getTraderSrNoId() {
        return traderSrNoId;
    }

    public void setTraderSrNoId(String traderSrNoId) {
        this.traderSrNoId = traderSrNoId;
    }
}
