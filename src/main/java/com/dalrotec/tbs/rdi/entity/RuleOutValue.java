/*
 * Carries the output of a rule calculation as plain fields: deal-level dates, a day count, amounts
 * and totals, plus a list of per-institution figures held as Institution objects. Nothing here
 * computes or cross-checks the values, so whether the per-institution amounts add up to the deal
 * totals depends on the code that fills them. Every BigDecimal, Date and list field reads null
 * until set, and oppcupancyDays reads 0.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class RuleOutValue {

    /**
     * 说明：机构值封装类
     */
    public  class Institution {
        private  String custodianInstitutionCode;//托管机构编码
        /**
         * The amounts are BigDecimal, so sums stay exact in decimal, but each stays null until its
         * setter runs, so code that adds them across institutions must handle null first.
         */
        private  BigDecimal crossCustTotalNomianl;//总面值
        private  BigDecimal crossTotalConversionNmVol;//总标准券量
        private  BigDecimal crossCustRepurchasesInterest;//回购利息总额
        private  BigDecimal crossSettlementAmount;//结算金额

        public String getCustodianInstitutionCode() {
            return custodianInstitutionCode;
        }

        public void setCustodianInstitutionCode(String custodianInstitutionCode) {
            this.custodianInstitutionCode = custodianInstitutionCode;
        }

        public BigDecimal getCrossCustTotalNomianl() {
            return crossCustTotalNomianl;
        }

        public void setCrossCustTotalNomianl(BigDecimal crossCustTotalNomianl) {
            this.crossCustTotalNomianl = crossCustTotalNomianl;
        }

        public BigDecimal getCrossTotalConversionNmVol() {
            return crossTotalConversionNmVol;
        }

        public void setCrossTotalConversionNmVol(BigDecimal crossTotalConversionNmVol) {
            this.crossTotalConversionNmVol = crossTotalConversionNmVol;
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


    /**      说明：占款天数       **/
    private int oppcupancyDays;

    /**      说明：一级市场交易首期结算日期       **/
    private Date firstSettlementDate;

    /**      说明：到期日期       **/
    private Date dueSettlementDate;

    /**      说明：债券种类       **/
    private String instrument;

    /**      说明：回购利息       **/
    private BigDecimal repurchasesInterest;

    /**      说明：结算金额       **/
    private BigDecimal settlementAmount;

    /**      说明：总券面金额       **/
    private BigDecimal totalFaceValue;

    /**      说明：标准券总面额       **/
    private BigDecimal totalConversionNmVol;

    /**      说明：每个机构值 组成的集合       **/
    private List<Institution> institutions;

    /**
     * Reads 0 both when the day count was set to 0 and when it was never set.
     */
    public int getOppcupancyDays() {
        return oppcupancyDays;
    }

    public void setOppcupancyDays(int oppcupancyDays) {
        this.oppcupancyDays = oppcupancyDays;
    }

    /**
     * Returns the stored Date itself, so changing the returned object changes this result too.
     */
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

    /**
     * Returns the stored list itself, not a copy, so adding to it changes this object; it is null
     * if setInstitutions was never called.
     */
    public List<Institution> getInstitutions() {
        return institutions;
    }

    /**
     * Stores the caller's list by reference, so later changes the caller makes to that list show
     * up here.
     */
    public void setInstitutions(List<Institution> institutions) {
        this.institutions = institutions;
    }

    public BigDecimal getTotalFaceValue() {
        return totalFaceValue;
    }

    public void setTotalFaceValue(BigDecimal totalFaceValue) {
        this.totalFaceValue = totalFaceValue;
    }

    public BigDecimal getTotalConversionNmVol() {
        return totalConversionNmVol;
    }

    public void setTotalConversionNmVol(BigDecimal totalConversionNmVol) {
        this.totalConversionNmVol = totalConversionNmVol;
    }
}
