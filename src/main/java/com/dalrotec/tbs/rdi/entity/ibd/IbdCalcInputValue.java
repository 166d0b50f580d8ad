/*
 * Holds fifteen text fields that together make up one calculation request, filled through setters
 * and read back through matching getters, with no logic beyond storing and printing them. No
 * constructor is declared, so a new instance starts with every field null and a caller sets only
 * what it needs. The same first three fields, pltfrmIndctr, prdctCd and qtTp, also open
 * IbdMngngEntyInputValue and IbdTxnStmntInputValue, but each class declares its own copy and none
 * of them shares a supertype.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

public class IbdCalcInputValue {


    /**
     * Every field is a plain String with no parsing, trimming or range check on set, so each value
     * is stored exactly as given and an empty string stays distinct from null.
     */
    private String pltfrmIndctr;
    private String prdctCd;
    private String qtTp;
    private String dtCnfrm;
    private String stlmntSpd;
    private String dpstPrd;
    private String dpstAmnt;
    private String dpstIntrstRate;
    private String frqncyPymnt;
    private String frstIntrstStlmntDt;
    private String frstCpnDt;
    private String intrstStlmntDtAgrmnt;
    private String cpnDtAgrmnt;
    private String dalrotecInstnCd;
    private String frqncyPymntIntrstMthd;

    /**
     * Lists all fifteen fields in declaration order inside brackets, and string concatenation
     * renders an unset field as the text null. For example, an instance with only prdctCd set to
     * A1 prints IbdCalcInputValue [pltfrmIndctr=null, prdctCd=A1, ...] with null for the other
     * fourteen. A field added to the class must be added here too, or it will be missing from the
     * output.
     */
    @Override
    public String toString() {
        return "IbdCalcInputValue [" +
                "pltfrmIndctr=" + pltfrmIndctr +
                ", prdctCd=" + prdctCd +
                ", qtTp=" + qtTp +
                ", dtCnfrm=" + dtCnfrm +
                ", stlmntSpd=" + stlmntSpd +
                ", dpstPrd=" + dpstPrd +
                ", dpstAmnt=" + dpstAmnt +
                ", dpstIntrstRate=" + dpstIntrstRate +
                ", frqncyPymnt=" + frqncyPymnt +
                ", frstIntrstStlmntDt=" + frstIntrstStlmntDt +
                ", frstCpnDt=" + frstCpnDt +
                ", intrstStlmntDtAgrmnt=" + intrstStlmntDtAgrmnt +
                ", cpnDtAgrmnt=" + cpnDtAgrmnt +
                ", dalrotecInstnCd=" + dalrotecInstnCd +
                ", frqncyPymntIntrstMthd=" + frqncyPymntIntrstMthd +
                "]";
    }

    public String getPltfrmIndctr() {
        return pltfrmIndctr;
    }

    /**
     * Setters only assign the reference; nothing here requires fields to be set together or in any
     * particular order.
     */
    public void setPltfrmIndctr(String pltfrmIndctr) {
        this.pltfrmIndctr = pltfrmIndctr;
    }

    public String getPrdctCd() {
        return prdctCd;
    }

    public void setPrdctCd(String prdctCd) {
        this.prdctCd = prdctCd;
    }

    public String getQtTp() {
        return qtTp;
    }

    public void setQtTp(String qtTp) {
        this.qtTp = qtTp;
    }

    public String getDtCnfrm() {
        return dtCnfrm;
    }

    public void setDtCnfrm(String dtCnfrm) {
        this.dtCnfrm = dtCnfrm;
    }

    public String getStlmntSpd() {
        return stlmntSpd;
    }

    public void setStlmntSpd(String stlmntSpd) {
        this.stlmntSpd = stlmntSpd;
    }

    public String getDpstPrd() {
        return dpstPrd;
    }

    public void setDpstPrd(String dpstPrd) {
        this.dpstPrd = dpstPrd;
    }

    public String getDpstAmnt() {
        return dpstAmnt;
    }

    public void setDpstAmnt(String dpstAmnt) {
        this.dpstAmnt = dpstAmnt;
    }

    public String getDpstIntrstRate() {
        return dpstIntrstRate;
    }

    public void setDpstIntrstRate(String dpstIntrstRate) {
        this.dpstIntrstRate = dpstIntrstRate;
    }

    public String getFrqncyPymnt() {
        return frqncyPymnt;
    }

    public void setFrqncyPymnt(String frqncyPymnt) {
        this.frqncyPymnt = frqncyPymnt;
    }

    public String getFrstIntrstStlmntDt() {
        return frstIntrstStlmntDt;
    }

    public void setFrstIntrstStlmntDt(String frstIntrstStlmntDt) {
        this.frstIntrstStlmntDt = frstIntrstStlmntDt;
    }

    public String getFrstCpnDt() {
        return frstCpnDt;
    }

    public void setFrstCpnDt(String frstCpnDt) {
        this.frstCpnDt = frstCpnDt;
    }

    public String getIntrstStlmntDtAgrmnt() {
        return intrstStlmntDtAgrmnt;
    }

    public void setIntrstStlmntDtAgrmnt(String intrstStlmntDtAgrmnt) {
        this.intrstStlmntDtAgrmnt = intrstStlmntDtAgrmnt;
    }

    public String getCpnDtAgrmnt() {
        return cpnDtAgrmnt;
    }

    public void setCpnDtAgrmnt(String cpnDtAgrmnt) {
        this.cpnDtAgrmnt = cpnDtAgrmnt;
    }

    public String getDalrotecInstnCd() {
        return dalrotecInstnCd;
    }

    public void setDalrotecInstnCd(String dalrotecInstnCd) {
        this.dalrotecInstnCd = dalrotecInstnCd;
    }

    public String getFrqncyPymntIntrstMthd() {
        return frqncyPymntIntrstMthd;
    }

    public void setFrqncyPymntIntrstMthd(String frqncyPymntIntrstMthd) {
        this.frqncyPymntIntrstMthd = frqncyPymntIntrstMthd;
    }


}
