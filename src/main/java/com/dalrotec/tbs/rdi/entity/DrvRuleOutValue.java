/*
 * Holds a set of rule-derived dates plus a period string, each null until its setter runs. No
 * field is computed from or checked against another here; for example, nothing ensures that
 * maturityDate falls after valueDate.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.Date;

/**
 * drv规则输出
 */
public class DrvRuleOutValue {
    private Date valueDate; //起息日
    /**
     * period is free text; this class neither parses it nor derives maturityDate from it.
     */
    private String period; //期限
    private Date maturityDate; //到期日期
    /**
     * All Date fields are held by reference, so later changes to a Date passed to a setter also
     * change the value this object returns.
     */
    private Date fstPerEffecDate;  //首期生效日
    private Date fstFixingDate; //首次定盘日
    private Date floatingLegFirstRegularPaymentDate; //浮动端首次定期支付日期
    private Date fixingLegFirstRegularPaymentDate; //固定端首次定期支付日期

    public Date getValueDate() {
        return valueDate;
    }

    public void setValueDate(Date valueDate) {
        this.valueDate = valueDate;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public Date getMaturityDate() {
        return maturityDate;
    }

    public void setMaturityDate(Date maturityDate) {
        this.maturityDate = maturityDate;
    }

    public Date getFstPerEffecDate() {
        return fstPerEffecDate;
    }

    public void setFstPerEffecDate(Date fstPerEffecDate) {
        this.fstPerEffecDate = fstPerEffecDate;
    }

    public Date getFstFixingDate() {
        return fstFixingDate;
    }

    public void setFstFixingDate(Date fstFixingDate) {
        this.fstFixingDate = fstFixingDate;
    }

    public Date getFloatingLegFirstRegularPaymentDate() {
        return floatingLegFirstRegularPaymentDate;
    }

    public void setFloatingLegFirstRegularPaymentDate(Date floatingLegFirstRegularPaymentDate) {
        this.floatingLegFirstRegularPaymentDate = floatingLegFirstRegularPaymentDate;
    }

    public Date getFixingLegFirstRegularPaymentDate() {
        return fixingLegFirstRegularPaymentDate;
    }

    public void setFixingLegFirstRegularPaymentDate(Date fixingLegFirstRegularPaymentDate) {
        this.fixingLegFirstRegularPaymentDate = fixingLegFirstRegularPaymentDate;
    }
}
