/*
 * Serves as the element type of the list in IbdMngngEntyInputValue, holding five text values with
 * plain accessors only. It declares no toString, which is why IbdMngngEntyInputValue.toString
 * shows these elements as a class name and hash code; adding one here would change that output.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

public class MngngEnty {

    private String instnCd;           //机构代码
    private String trdrCd;            //交易员代码
    private String trdrNm;            //交易员名称
    private String mngngEntyCnNm;     //管理实体中文名称
    private String qtPtyTpIndctr;     //    报价方类型指示符

    public String getInstnCd() {
        return instnCd;
    }

    public void setInstnCd(String instnCd) {
        this.instnCd = instnCd;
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

    public String getQtPtyTpIndctr() {
        return qtPtyTpIndctr;
    }

    public void setQtPtyTpIndctr(String qtPtyTpIndctr) {
        this.qtPtyTpIndctr = qtPtyTpIndctr;
    }
}
