/*
 * Holds two dates, a day count, an instrument string, two BigDecimal amounts and a list of
 * Institution entries, each with a custodian code and two BigDecimal amounts of its own. Every
 * value is set and read through plain accessors, and nothing here computes or checks any of them.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class OutValue {

    /**
     * A non-static inner class with no factory method in OutValue, so outside code creates it as
     * outValue.new Institution(); its amounts are separate from the outer ones and are not summed
     * into them.
     */
    public class Institution {
        private String custodianInstitutionCode;
        private BigDecimal crossCustRepurchasesInterest;
        private BigDecimal crossSettlementAmount;

        public String getCustodianInstitutionCode() {
            return custodianInstitutionCode;
        }

        public void setCustodianInstitutionCode(String custodianInstitutionCode) {
            this.custodianInstitutionCode = custodianInstitutionCode;
        }

        public BigDecimal getCrossCustRepurchasesInterest() {
            return crossCustRepurchasesInterest;
        }

        public void setCrossCustRepurchasesInterest(BigDecimal crossCustRepurchasesInterest) {
            this.crossCustRepurchasesInterest = crossCustRepurchasesInterest;
        }

        public BigDecimal getCrossSettlementAmount() {
            return crossSettlementAmount;
        }

        public void setCrossSettlementAmount(BigDecimal crossSettlementAmount) {
            this.crossSettlementAmount = crossSettlementAmount;
        }
    }

    private Date firstSettlementDate;
    /**
     * An int, so it reads 0 until set and an unset value cannot be told from zero days; it is not
     * derived from the two dates.
     */
    private int oppcupancyDays;
    private Date dueSettlementDate;
    private String instrument;
    /**
     * BigDecimal values are stored with whatever scale the setter receives; equals treats 1.0 and
     * 1.00 as different while compareTo treats them as equal.
     */
    private BigDecimal repurchasesInterest;
    private BigDecimal settlementAmount;

    private List<Institution> institutions;

    public int getOppcupancyDays() {
        return oppcupancyDays;
    }

    public void setOppcupancyDays(int oppcupancyDays) {
        this.oppcupancyDays = oppcupancyDays;
    }

    public Date getFirstSettlementDate() {
        return firstSettlementDate;
    }

    public void setFirstSettlementDate(Date firstSettlementDate) {
        this.firstSettlementDate = firstSettlementDate;
    }

    public Date getDueSettlementDate() {
        return dueSettlementDate;
    }

    public void setDueSettlementDate(Date dueSettlementDate) {
        this.dueSettlementDate = dueSettlementDate;
    }

    public String getInstrument() {
        return instrument;
    }

    public void setInstrument(String instrument) {
        this.instrument = instrument;
    }

    public BigDecimal getRepurchasesInterest() {
        return repurchasesInterest;
    }

    public void setRepurchasesInterest(BigDecimal repurchasesInterest) {
        this.repurchasesInterest = repurchasesInterest;
    }

    public BigDecimal getSettlementAmount() {
        return settlementAmount;
    }

    public void setSettlementAmount(BigDecimal settlementAmount) {
        this.settlementAmount = settlementAmount;
    }

    public List<Institution> getInstitutions() {
        return institutions;
    }

    public void setInstitutions(List<Institution> institutions) {
        this.institutions = institutions;
    }
}
