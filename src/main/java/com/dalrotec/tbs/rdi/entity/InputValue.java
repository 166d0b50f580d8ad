/*
 * Collects settlement and repo parameters together with a list of institution rows, each with a
 * custodian code and several BigDecimal amounts and ratios. The three int fields default to 0 and
 * the object fields to null. institutions has no initial list, so getInstitutions returns null
 * until setInstitutions is called.
 */
package com.dalrotec.tbs.rdi.entity;

import java.math.BigDecimal;
import java.util.List;

public class InputValue {
    private String settlementCurrency;  //结算货币
    private int settlementSpeed; //结算速度
    private BigDecimal repoRate;
    private int repoMaturity;
    /**
     * clngMethod is a raw int; this class defines no allowed values and does not check it.
     */
    private int clngMethod;
    private List<Institution> institutions;

    /**
     * Non-static inner class, so rows are built as input.new Institution() and stay bound to that
     * InputValue.
     */
    public class Institution{
        private String custodianInstitutionCode;
        private BigDecimal nominalVolume;
        /**
         * conversionPro and clngConversionPro are stored independently; neither is derived from
         * the other or from nominalVolume.
         */
        private BigDecimal conversionPro;
        private BigDecimal clngConversionPro;
        /**
         * amount is not computed here from nominalVolume and a ratio; whoever fills the row must
         * set it.
         */
        private BigDecimal amount;

        public String getCustodianInstitutionCode() {
            return custodianInstitutionCode;
        }

        public void setCustodianInstitutionCode(String custodianInstitutionCode) {
            this.custodianInstitutionCode = custodianInstitutionCode;
        }

        public BigDecimal getNominalVolume() {
            return nominalVolume;
        }

        public void setNominalVolume(BigDecimal nominalVolume) {
            this.nominalVolume = nominalVolume;
        }

        public BigDecimal getConversionPro() {
            return conversionPro;
        }

        public void setConversionPro(BigDecimal conversionPro) {
            this.conversionPro = conversionPro;
        }

        public BigDecimal getClngConversionPro() {
            return clngConversionPro;
        }

        public void setClngConversionPro(BigDecimal clngConversionPro) {
            this.clngConversionPro = clngConversionPro;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    public int getSettlementSpeed() {
        return settlementSpeed;
    }

    public void setSettlementSpeed(int settlementSpeed) {
        this.settlementSpeed = settlementSpeed;
    }

    public BigDecimal getRepoRate() {
        return repoRate;
    }

    public void setRepoRate(BigDecimal repoRate) {
        this.repoRate = repoRate;
    }

    public int getRepoMaturity() {
        return repoMaturity;
    }

    public void setRepoMaturity(int repoMaturity) {
        this.repoMaturity = repoMaturity;
    }

    public int getClngMethod() {
        return clngMethod;
    }

    public void setClngMethod(int clngMethod) {
        this.clngMethod = clngMethod;
    }

    public List<Institution> getInstitutions() {
        return institutions;
    }

    public void setInstitutions(List<Institution> institutions) {
        this.institutions = institutions;
    }
}
