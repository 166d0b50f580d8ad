/*
 * Holds request fields, five Strings and a List of Strings, each stored and returned by plain
 * accessors and echoed by toString.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.List;

/**
 * Request fields with no defaults. cpDalrotecInstnCds stays null until it is set, so toString prints
 * "cpDalrotecInstnCds=null" and a caller iterating it without a check throws.
 */
public class NxtTradingAccountAndTraderInputValue {
    /**
     * Every String field starts null and is never defaulted or validated, so a request with an
     * unset code reaches its consumer as null.
     */
    private String channel;
    private String dalrotecInstnCd;
    private String trdCd;
    private String cstdnInstnCd;
    private String cptlAcntNo;
    private List<String> cpDalrotecInstnCds;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDalrotecInstnCd() {
        return dalrotecInstnCd;
    }

    public void setDalrotecInstnCd(String dalrotecInstnCd) {
        this.dalrotecInstnCd = dalrotecInstnCd;
    }

    public String getTrdCd() {
        return trdCd;
    }

    public void setTrdCd(String trdCd) {
        this.trdCd = trdCd;
    }

    public String getCstdnInstnCd() {
        return cstdnInstnCd;
    }

    public void setCstdnInstnCd(String cstdnInstnCd) {
        this.cstdnInstnCd = cstdnInstnCd;
    }

    public String getCptlAcntNo() {
        return cptlAcntNo;
    }

    public void setCptlAcntNo(String cptlAcntNo) {
        this.cptlAcntNo = cptlAcntNo;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this request.
     */
    public List<String> getCpDalrotecInstnCds() {
        return cpDalrotecInstnCds;
    }

    /**
     * Stores the caller's list by reference; later changes the caller makes to it are visible
     * here.
     */
    public void setCpDalrotecInstnCds(List<String> cpDalrotecInstnCds) {
        this.cpDalrotecInstnCds = cpDalrotecInstnCds;
    }

    @Override
    public String toString() {
        // The list prints through List.toString, e.g. cpDalrotecInstnCds=[A, B], with no quotes
        // around elements, unlike the quoted String fields.
        return "NxtTradingAccountAndTraderInputValue{" +
                "channel='" + channel + '\'' +
                ", dalrotecInstnCd='" + dalrotecInstnCd + '\'' +
                ", trdCd='" + trdCd + '\'' +
                ", cstdnInstnCd='" + cstdnInstnCd + '\'' +
                ", cptlAcntNo='" + cptlAcntNo + '\'' +
                ", cpDalrotecInstnCds=" + cpDalrotecInstnCds +
                '}';
    }
}
