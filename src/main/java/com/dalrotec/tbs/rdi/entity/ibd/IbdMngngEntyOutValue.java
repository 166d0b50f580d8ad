/*
 * Holds seventeen text values, each with a getter and setter, and has no other behaviour. Five of
 * its fields, instnCd, trdrCd, trdrNm, mngngEntyCnNm and qtPtyTpIndctr, share their name and type
 * with MngngEnty, yet neither class extends or converts to the other, so the caller has to copy
 * data between them field by field. The class declares no toString, so logging an instance shows
 * only its class name and hash code.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

public class IbdMngngEntyOutValue {

    private String instnCd;         //机构代码
    private String instnCnShrtNm;   //机构中文简称
    private String instnEnShrtNm;   //机构英文简称
    /**
     * This field is spelled trdngAcntCd while its two neighbours start with trdAcnt. The accessors
     * follow the field name, so callers must use getTrdngAcntCd and setTrdngAcntCd.
     */
    private String trdngAcntCd;     //交易账户代码
    private String trdAcntCnShrtNm; //交易账户中文简称
    private String trdAcntEnShrtNm; //交易账户英文简称
    private String trdrCd;          //交易员代码
    private String trdrNm;          //交易员名称
    private String mngngEntyNo;     //管理实体号码
    private String mngngEntyCnNm;   //管理实体中文名称
    private String mngngEntyMngdLine; //     管理实体授信额度
    /**
     * The trailing F is part of the name and carries through to getSprtOvrsStlmntSpdF and
     * setSprtOvrsStlmntSpdF, so any code that maps by name must include it.
     */
    private String sprtOvrsStlmntSpdF;  //     支持境外清算速度标识
    private String qtPtyTpIndctr;     //    报价方类型指示符
    private String cptlAcntNo;        //    资金账户号码
    private String tgtCpTp;           //    目标交易对手类型
    private String st;                //    状态
    private String usrIdntyIndctr;    //    用户身份指示符





    public String getInstnCd() {
        return instnCd;
    }

    public void setInstnCd(String instnCd) {
        this.instnCd = instnCd;
    }

    public String getInstnCnShrtNm() {
        return instnCnShrtNm;
    }

    public void setInstnCnShrtNm(String instnCnShrtNm) {
        this.instnCnShrtNm = instnCnShrtNm;
    }

    public String getInstnEnShrtNm() {
        return instnEnShrtNm;
    }

    public void setInstnEnShrtNm(String instnEnShrtNm) {
        this.instnEnShrtNm = instnEnShrtNm;
    }

    public String getTrdngAcntCd() {
        return trdngAcntCd;
    }

    public void setTrdngAcntCd(String trdngAcntCd) {
        this.trdngAcntCd = trdngAcntCd;
    }

    public String getTrdAcntCnShrtNm() {
        return trdAcntCnShrtNm;
    }

    public void setTrdAcntCnShrtNm(String trdAcntCnShrtNm) {
        this.trdAcntCnShrtNm = trdAcntCnShrtNm;
    }

    public String getTrdAcntEnShrtNm() {
        return trdAcntEnShrtNm;
    }

    public void setTrdAcntEnShrtNm(String trdAcntEnShrtNm) {
        this.trdAcntEnShrtNm = trdAcntEnShrtNm;
    }

    public String getTrdrCd() {
        return trdrCd;
    }

    public void setTrdrCd(String trdrCd) {
        this.trdrCd = trdrCd;
    }

    public String getTrdrNm() {
        return trdrNm;
    }

    public void setTrdrNm(String trdrNm) {
        this.trdrNm = trdrNm;
    }

    public String getMngngEntyCnNm() {
        return mngngEntyCnNm;
    }

    public void setMngngEntyCnNm(String mngngEntyCnNm) {
        this.mngngEntyCnNm = mngngEntyCnNm;
    }

    public String getMngngEntyMngdLine() {
        return mngngEntyMngdLine;
    }

    public void setMngngEntyMngdLine(String mngngEntyMngdLine) {
        this.mngngEntyMngdLine = mngngEntyMngdLine;
    }

    public String getSprtOvrsStlmntSpdF() {
        return sprtOvrsStlmntSpdF;
    }

    public void setSprtOvrsStlmntSpdF(String sprtOvrsStlmntSpdF) {
        this.sprtOvrsStlmntSpdF = sprtOvrsStlmntSpdF;
    }

    /**
     * The accessors for mngngEntyNo sit here, after those of sprtOvrsStlmntSpdF, rather than in
     * field declaration order, so look a field's accessors up by name instead of by position.
     */
    public String getMngngEntyNo() {
        return mngngEntyNo;
    }

    public void setMngngEntyNo(String mngngEntyNo) {
        this.mngngEntyNo = mngngEntyNo;
    }

    public String getQtPtyTpIndctr() {
        return qtPtyTpIndctr;
    }

    public void setQtPtyTpIndctr(String qtPtyTpIndctr) {
        this.qtPtyTpIndctr = qtPtyTpIndctr;
    }

    public String getCptlAcntNo() {
        return cptlAcntNo;
    }

    public void setCptlAcntNo(String cptlAcntNo) {
        this.cptlAcntNo = cptlAcntNo;
    }

    public String getTgtCpTp() {
        return tgtCpTp;
    }

    public void setTgtCpTp(String tgtCpTp) {
        this.tgtCpTp = tgtCpTp;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }

    public String getUsrIdntyIndctr() {
        return usrIdntyIndctr;
    }

    public void setUsrIdntyIndctr(String usrIdntyIndctr) {
        this.usrIdntyIndctr = usrIdntyIndctr;
    }
}
