/*
 * Holds the inputs for an rdv settlement-date calculation as a mutable bean with no logic of its
 * own. A caller fills the fields through the setters and passes the object on, and a reader gets
 * back exactly what was set. The count fields are primitive ints that read 0 until set, while the
 * string and Date fields read null, so a reader cannot tell an unset count from a real zero.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.Date;

/**
 * 说明: rdv结算日计算输入值
 */
public class RdvInputValue {

    private String  cntrctName;      //合约代码
    /**
     * Because the type is int and not Integer, a caller that never sets this still gets 0, which
     * downstream date arithmetic would treat as a real offset of zero days.
     */
    private int     valueDateCount;  //起息日天数
    private int     fxPerEffecDateCount;//首个交换生效日天数
    private int     fxFixingDateCount;//首个交换定盘日天数
    private String  fixPymentPeriod; //固定支付频率
    private String  floatPymentDateAdj;//浮动支付日调整          
    private String  floatPymentPeriod;//浮动支付频率          
    /**
     * The Date getters and setters pass the same mutable object in and out, so calling setTime on
     * a returned date also changes the date this object holds.
     */
    private Date  valueDate;         //起息日
    /**
     * Kept as raw text; nothing here parses it or checks it against maturityDate, so keeping the
     * two consistent is up to whoever fills the object.
     */
    private String period;         //期限          
    private Date  maturityDate;         //到期日
    private Date  fstPerEffecDate;      //首个交换生效日
    private String type;         //合约类型



    public String getCntrctName() {
        return cntrctName;
    }

    public void setCntrctName(String cntrctName) {
        this.cntrctName = cntrctName;
    }

    public int getValueDateCount() {
        return valueDateCount;
    }

    public void setValueDateCount(int valueDateCount) {
        this.valueDateCount = valueDateCount;
    }

    public int getFxPerEffecDateCount() {
        return fxPerEffecDateCount;
    }

    public void setFxPerEffecDateCount(int fxPerEffecDateCount) {
        this.fxPerEffecDateCount = fxPerEffecDateCount;
    }

    public int getFxFixingDateCount() {
        return fxFixingDateCount;
    }

    public void setFxFixingDateCount(int fxFixingDateCount) {
        this.fxFixingDateCount = fxFixingDateCount;
    }

    public String getFixPymentPeriod() {
        return fixPymentPeriod;
    }

    public void setFixPymentPeriod(String fixPymentPeriod) {
        this.fixPymentPeriod = fixPymentPeriod;
    }

    public String getFloatPymentDateAdj() {
        return floatPymentDateAdj;
    }

    public void setFloatPymentDateAdj(String floatPymentDateAdj) {
        this.floatPymentDateAdj = floatPymentDateAdj;
    }

    public String getFloatPymentPeriod() {
        return floatPymentPeriod;
    }

    public void setFloatPymentPeriod(String floatPymentPeriod) {
        this.floatPymentPeriod = floatPymentPeriod;
    }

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
