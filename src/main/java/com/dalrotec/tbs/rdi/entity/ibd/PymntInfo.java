/*
 * Serves as the element type of the list in IbdCalcOutValue, holding two text values and two
 * java.util.Date values behind plain accessors.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

import java.util.Date;

public class PymntInfo {

    private String pymntNo;                     //付息期数
    private Date intrstStlmntDt;               //结息日
    private Date srvcDt;                       //服务日期
    private String acrdIntrst;                 //    应计利息

    public String getPymntNo() {
        return pymntNo;
    }

    public void setPymntNo(String pymntNo) {
        this.pymntNo = pymntNo;
    }

    /**
     * Date is mutable and both the getter and setter pass the same instance through, so calling
     * setTime on a returned date changes the value held here.
     */
    public Date getIntrstStlmntDt() {
        return intrstStlmntDt;
    }

    public void setIntrstStlmntDt(Date intrstStlmntDt) {
        this.intrstStlmntDt = intrstStlmntDt;
    }

    public Date getSrvcDt() {
        return srvcDt;
    }

    public void setSrvcDt(Date srvcDt) {
        this.srvcDt = srvcDt;
    }

    public String getAcrdIntrst() {
        return acrdIntrst;
    }

    public void setAcrdIntrst(String acrdIntrst) {
        this.acrdIntrst = acrdIntrst;
    }
}
