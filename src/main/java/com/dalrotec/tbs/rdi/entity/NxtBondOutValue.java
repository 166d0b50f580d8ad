/*
 * Carries one bond's data as 24 plain fields with getters and setters: five are java.util.Date and
 * the rest String, including couponRate, faceVl and issuePrc, which are kept as text. Nothing here
 * parses, validates or derives one field from another. Each setter stores exactly what it is given
 * and each getter hands it back, so formats are whatever the filler chose. toString dumps every
 * field in declaration order.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.Date;

public class NxtBondOutValue {
    private String bondNm;
    private String bondCd;
    private String bondEnFullNm;
    private String ccyCd;
    /**
     * The five Date fields (this one, issueDt, startDt, frstCpnDt and nextPymntDt) have no
     * defaults and stay null until set.
     */
    private Date mrtyDt;
    /**
     * Held as a String, so arithmetic on it needs the caller to parse it, and a value that is not
     * a number is stored without complaint.
     */
    private String couponRate;
    private String isrCnFullNm;
    private String cstdnInstnCd;
    private String faceVl;
    private String cpnTp;
    private String issuePrc;
    private Date issueDt;
    private Date startDt;
    private Date frstCpnDt;
    private Date nextPymntDt;
    private String bondTypeId;
    private String bondTpNm;
    private String bondSt;
    private String optnEmbdF;
    /**
     * A single String; this class does not split it into separate indicators.
     */
    private String bondIndicatorList;
    private String cmuIssueCd;
    /**
     * Not computed from any of the date fields; it holds whatever string was set.
     */
    private String ttm;
    private String bondId;
    private String bondTp;

    public String getBondNm() {
        return bondNm;
    }

    public void setBondNm(String bondNm) {
        this.bondNm = bondNm;
    }

    public String getBondCd() {
        return bondCd;
    }

    public void setBondCd(String bondCd) {
        this.bondCd = bondCd;
    }

    public String getBondEnFullNm() {
        return bondEnFullNm;
    }

    public void setBondEnFullNm(String bondEnFullNm) {
        this.bondEnFullNm = bondEnFullNm;
    }

    public String getCcyCd() {
        return ccyCd;
    }

    public void setCcyCd(String ccyCd) {
        this.ccyCd = ccyCd;
    }

    /**
     * Returns the stored Date object itself; since Date is mutable, a caller calling setTime on it
     * changes this object's value too.
     */
    public Date getMrtyDt() {
        return mrtyDt;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here.
     */
    public void setMrtyDt(Date mrtyDt) {
        this.mrtyDt = mrtyDt;
    }

    public String getCouponRate() {
        return couponRate;
    }

    public void setCouponRate(String couponRate) {
        this.couponRate = couponRate;
    }

    public String getIsrCnFullNm() {
        return isrCnFullNm;
    }

    public void setIsrCnFullNm(String isrCnFullNm) {
        this.isrCnFullNm = isrCnFullNm;
    }

    public String getCstdnInstnCd() {
        return cstdnInstnCd;
    }

    public void setCstdnInstnCd(String cstdnInstnCd) {
        this.cstdnInstnCd = cstdnInstnCd;
    }

    public String getFaceVl() {
        return faceVl;
    }

    public void setFaceVl(String faceVl) {
        this.faceVl = faceVl;
    }

    public String getCpnTp() {
        return cpnTp;
    }

    /**
     * Accepts any string; nothing checks it against couponRate.
     */
    public void setCpnTp(String cpnTp) {
        this.cpnTp = cpnTp;
    }

    public String getIssuePrc() {
        return issuePrc;
    }

    /**
     * Like couponRate, the price is kept as text and not checked as a number.
     */
    public void setIssuePrc(String issuePrc) {
        this.issuePrc = issuePrc;
    }

    public Date getIssueDt() {
        return issueDt;
    }

    public void setIssueDt(Date issueDt) {
        this.issueDt = issueDt;
    }

    public Date getStartDt() {
        return startDt;
    }

    public void setStartDt(Date startDt) {
        this.startDt = startDt;
    }

    public Date getFrstCpnDt() {
        return frstCpnDt;
    }

    public void setFrstCpnDt(Date frstCpnDt) {
        this.frstCpnDt = frstCpnDt;
    }

    public Date getNextPymntDt() {
        return nextPymntDt;
    }

    public void setNextPymntDt(Date nextPymntDt) {
        this.nextPymntDt = nextPymntDt;
    }

    public String getBondTypeId() {
        return bondTypeId;
    }

    public void setBondTypeId(String bondTypeId) {
        this.bondTypeId = bondTypeId;
    }

    public String getBondTpNm() {
        return bondTpNm;
    }

    public void setBondTpNm(String bondTpNm) {
        this.bondTpNm = bondTpNm;
    }

    public String getBondSt() {
        return bondSt;
    }

    /**
     * Any string is accepted; no set of allowed states is enforced here.
     */
    public void setBondSt(String bondSt) {
        this.bondSt = bondSt;
    }

    public String getOptnEmbdF() {
        return optnEmbdF;
    }

    public void setOptnEmbdF(String optnEmbdF) {
        this.optnEmbdF = optnEmbdF;
    }

    public String getBondIndicatorList() {
        return bondIndicatorList;
    }

    public void setBondIndicatorList(String bondIndicatorList) {
        this.bondIndicatorList = bondIndicatorList;
    }

    public String getCmuIssueCd() {
        return cmuIssueCd;
    }

    public void setCmuIssueCd(String cmuIssueCd) {
        this.cmuIssueCd = cmuIssueCd;
    }

    public String getTtm() {
        return ttm;
    }

    public void setTtm(String ttm) {
        this.ttm = ttm;
    }

    public String getBondId() {
        return bondId;
    }

    public void setBondId(String bondId) {
        this.bondId = bondId;
    }

    public String getBondTp() {
        return bondTp;
    }

    public void setBondTp(String bondTp) {
        this.bondTp = bondTp;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes but Date fields are not, so a null bondNm
        // prints as bondNm='null' while a null mrtyDt prints as mrtyDt=null; dates use
        // Date.toString, which renders in the JVM's default time zone.
        return "NxtBondOutValue{" +
                "bondNm='" + bondNm + '\'' +
                ", bondCd='" + bondCd + '\'' +
                ", bondEnFullNm='" + bondEnFullNm + '\'' +
                ", ccyCd='" + ccyCd + '\'' +
                ", mrtyDt=" + mrtyDt +
                ", couponRate='" + couponRate + '\'' +
                ", isrCnFullNm='" + isrCnFullNm + '\'' +
                ", cstdnInstnCd='" + cstdnInstnCd + '\'' +
                ", faceVl='" + faceVl + '\'' +
                ", cpnTp='" + cpnTp + '\'' +
                ", issuePrc='" + issuePrc + '\'' +
                ", issueDt=" + issueDt +
                ", startDt=" + startDt +
                ", frstCpnDt=" + frstCpnDt +
                ", nextPymntDt=" + nextPymntDt +
                ", bondTypeId='" + bondTypeId + '\'' +
                ", bondTpNm='" + bondTpNm + '\'' +
                ", bondSt='" + bondSt + '\'' +
                ", optnEmbdF='" + optnEmbdF + '\'' +
                ", bondIndicatorList='" + bondIndicatorList + '\'' +
                ", cmuIssueCd='" + cmuIssueCd + '\'' +
                ", ttm='" + ttm + '\'' +
                ", bondId='" + bondId + '\'' +
                ", bondTp='" + bondTp + '\'' +
                '}';
    }
}
