/*
 * Carries one calculation result as six text values plus a list of PymntInfo entries, set and read
 * through plain accessors with no computation of its own and no toString override.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

import java.util.List;

public class IbdCalcOutValue {

    private String instrmnt;                           //工具代码
    private String ocpncyDays;                        //    存续天数
    private String totlAcrdIntrst;                    //    累计应计利息
    private String mrtyWthdrwAmnt;                    //    到期提取金额
    private String frstStlmntDt;                      //    首次结息日
    private String mrtyWthdrwDt;                      //    到期提取日
    /**
     * Unlike the other fields, this list has package access, so classes in the same package can
     * read or replace it without the accessors; it starts null, not empty.
     */
    List<PymntInfo> pymntInfoList;                   //付息信息

    public String getInstrmnt() {
        return instrmnt;
    }

    public void setInstrmnt(String instrmnt) {
        this.instrmnt = instrmnt;
    }

    public String getOcpncyDays() {
        return ocpncyDays;
    }

    public void setOcpncyDays(String ocpncyDays) {
        this.ocpncyDays = ocpncyDays;
    }

    public String getTotlAcrdIntrst() {
        return totlAcrdIntrst;
    }

    public void setTotlAcrdIntrst(String totlAcrdIntrst) {
        this.totlAcrdIntrst = totlAcrdIntrst;
    }

    public String getMrtyWthdrwAmnt() {
        return mrtyWthdrwAmnt;
    }

    public void setMrtyWthdrwAmnt(String mrtyWthdrwAmnt) {
        this.mrtyWthdrwAmnt = mrtyWthdrwAmnt;
    }

    public String getFrstStlmntDt() {
        return frstStlmntDt;
    }

    public void setFrstStlmntDt(String frstStlmntDt) {
        this.frstStlmntDt = frstStlmntDt;
    }

    public String getMrtyWthdrwDt() {
        return mrtyWthdrwDt;
    }

    public void setMrtyWthdrwDt(String mrtyWthdrwDt) {
        this.mrtyWthdrwDt = mrtyWthdrwDt;
    }

    /**
     * The getter and setter pass the list reference through unchanged, so a caller that changes
     * the returned list also changes what this object holds.
     */
    public List<PymntInfo> getPymntInfoList() {
        return pymntInfoList;
    }

    public void setPymntInfoList(List<PymntInfo> pymntInfoList) {
        this.pymntInfoList = pymntInfoList;
    }
}
