/*
 * Holds the descriptive record of one bond, as plain fields with a getter and a setter each and no
 * other logic. Every field starts null. dlstngDt is the only java.util.Date; all the others,
 * nextPymntDay included, are strings kept exactly as set. No toString, equals or hashCode is
 * defined, so instances print and compare by identity.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.Date;

public class BondOutValue {
    private String bondId;
    private String bondCd;
    private String bondCnShrtNm;
    private String bondTp;
    private String bondTpNm;
    private String bondMstrTp;
    private String optnEmbdF;
    private String netStlmntIndctr;
    private String cstdnInstnCd;
    /**
     * The setter stores the Date object passed in and the getter returns that same object, so
     * changing it later through either reference also changes this record.
     */
    private Date dlstngDt;
    /**
     * No field is linked to another; for example, setting bondTp does not fill bondTpNm, and each
     * must be set separately.
     */
    private String ccyCd;

    private String optionSuspension;
    private String bondTypeId;
    private String bondIndicatorList;
    private String traderSection;
    /**
     * pledgeCoefficient is text, so any arithmetic on it requires the reader to parse it; this
     * class does not check that it holds a number.
     */
    private String pledgeCoefficient;

    /**
     * srNoId and nextPymntDay are plain strings, stored without any parsing or format check.
     */
    private String srNoId;
    private String nextPymntDay;
    public String getBondId() {
        return bondId;
    }

    public void setBondId(String bondId) {
        this.bondId = bondId;
    }

    public String getBondCd() {
        return bondCd;
    }

    public void setBondCd(String bondCd) {
        this.bondCd = bondCd;
    }

    public String getBondCnShrtNm() {
        return bondCnShrtNm;
    }

    public void setBondCnShrtNm(String bondCnShrtNm) {
        this.bondCnShrtNm = bondCnShrtNm;
    }

    public String getBondTp() {
        return bondTp;
    }

    public void setBondTp(String bondTp) {
        this.bondTp = bondTp;
    }

    public String getBondTpNm() {
        return bondTpNm;
    }

    public void setBondTpNm(String bondTpNm) {
        this.bondTpNm = bondTpNm;
    }

    public String getBondMstrTp() {
        return bondMstrTp;
    }

    public void setBondMstrTp(String bondMstrTp) {
        this.bondMstrTp = bondMstrTp;
    }

    public String getOptnEmbdF() {
        return optnEmbdF;
    }

    public void setOptnEmbdF(String optnEmbdF) {
        this.optnEmbdF = optnEmbdF;
    }

    public String getNetStlmntIndctr() {
        return netStlmntIndctr;
    }

    public void setNetStlmntIndctr(String netStlmntIndctr) {
        this.netStlmntIndctr = netStlmntIndctr;
    }

    public String getCstdnInstnCd() {
        return cstdnInstnCd;
    }

    public void setCstdnInstnCd(String cstdnInstnCd) {
        this.cstdnInstnCd = cstdnInstnCd;
    }

    public Date getDlstngDt() {
        return dlstngDt;
    }

    public void setDlstngDt(Date dlstngDt) {
        this.dlstngDt = dlstngDt;
    }

    public String getCcyCd() {
        return ccyCd;
    }

    public void setCcyCd(String ccyCd) {
        this.ccyCd = ccyCd;
    }

    public String getOptionSuspension() {
        return optionSuspension;
    }

    public void setOptionSuspension(String optionSuspension) {
        this.optionSuspension = optionSuspension;
    }

    public String getBondTypeId() {
        return bondTypeId;
    }

    public void setBondTypeId(String bondTypeId) {
        this.bondTypeId = bondTypeId;
    }

    public String getBondIndicatorList() {
        return bondIndicatorList;
    }

    public void setBondIndicatorList(String bondIndicatorList) {
        this.bondIndicatorList = bondIndicatorList;
    }

    public String getTraderSection() {
        return traderSection;
    }

    public void setTraderSection(String traderSection) {
        this.traderSection = traderSection;
    }

    public String getPledgeCoefficient() {
        return pledgeCoefficient;
    }

    public void setPledgeCoefficient(String pledgeCoefficient) {
        this.pledgeCoefficient = pledgeCoefficient;
    }

    public String getSrNoId() {
        return srNoId;
    }

    public void setSrNoId(String srNoId) {
        this.srNoId = srNoId;
    }

    public String getNextPymntDay() {
        return nextPymntDay;
    }

    public void setNextPymntDay(String nextPymntDay) {
        this.nextPymntDay = nextPymntDay;
    }
}
