/*
 * Carries one basket calculation request: request-level codes, dates and settlement terms, plus a
 * list of per-bond input rows. A caller builds an instance, gets empty rows from generateBondInfo,
 * fills them and adds them to the list returned by getBondList. Every value, numeric ones
 * included, is kept as the text given, with no parsing or checks, so format rules belong to
 * whoever reads it. toString prints the request fields followed by each bond row.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算输入Dto
 */
public class BbxCalInputValue {
    private String requestCode;
    private String productCode;
    private String bondBasketCode;
    private String calculateDate;
    private String settlementDate;
    private String settlementSpeed;
    private String settlementCurrency;
    /**
     * BondInfo is a non-static inner class, so each row is tied to an enclosing BbxCalInputValue.
     * Outside code creates it with generateBondInfo or outer.new BondInfo(), not with new
     * BondInfo() alone.
     */
    public class BondInfo{
        /**
         * All seven row fields start null and change only through their setters, so a missing
         * price or yield stays null rather than zero.
         */
        private String bondCode;
        private String netPrice;
        private String yieldToMaturity;
        private String exerciseYield;
        private String exchangeRate;
        private String accruedInterest;
        private String amnt;

        public String getBondCode() {
            return bondCode;
        }

        public void setBondCode(String bondCode) {
            this.bondCode = bondCode;
        }

        public String getNetPrice() {
            return netPrice;
        }

        public void setNetPrice(String netPrice) {
            this.netPrice = netPrice;
        }

        public String getYieldToMaturity() {
            return yieldToMaturity;
        }

        public void setYieldToMaturity(String yieldToMaturity) {
            this.yieldToMaturity = yieldToMaturity;
        }

        public String getExerciseYield() {
            return exerciseYield;
        }

        public void setExerciseYield(String exerciseYield) {
            this.exerciseYield = exerciseYield;
        }

        public String getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(String exchangeRate) {
            this.exchangeRate = exchangeRate;
        }

        public String getAccruedInterest() {
            return accruedInterest;
        }

        public void setAccruedInterest(String accruedInterest) {
            this.accruedInterest = accruedInterest;
        }

        public String getAmnt() {
            return amnt;
        }

        public void setAmnt(String amnt) {
            this.amnt = amnt;
        }

        @Override
        public String toString() {
            return "BondInfo [bondCode=" + bondCode + ", netPrice=" + netPrice + ", yieldToMaturity=" + yieldToMaturity
                    + ", exerciseYield=" + exerciseYield + ", exchangeRate=" + exchangeRate + ", accruedInterest="
                    + accruedInterest + ", amnt=" + amnt + "]";
        }
    }
    /**
     * Starts as an empty ArrayList, so getBondList returns a list, not null, unless setBondList is
     * given null. It is package-private, so classes in this package can reach it without the
     * accessors.
     */
    List<BondInfo> bondList = new ArrayList<>();

    /**
     * Returns a new, empty BondInfo bound to this instance; it is not added to bondList, so the
     * caller must add it.
     */
    public BondInfo generateBondInfo(){
        return new BondInfo();
    }

    public String getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(String requestCode) {
        this.requestCode = requestCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getBondBasketCode() {
        return bondBasketCode;
    }

    public void setBondBasketCode(String bondBasketCode) {
        this.bondBasketCode = bondBasketCode;
    }

    public String getCalculateDate() {
        return calculateDate;
    }

    public void setCalculateDate(String calculateDate) {
        this.calculateDate = calculateDate;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(String settlementDate) {
        this.settlementDate = settlementDate;
    }

    public String getSettlementSpeed() {
        return settlementSpeed;
    }

    public void setSettlementSpeed(String settlementSpeed) {
        this.settlementSpeed = settlementSpeed;
    }

    public String getSettlementCurrency() {
        return settlementCurrency;
    }

    public void setSettlementCurrency(String settlementCurrency) {
        this.settlementCurrency = settlementCurrency;
    }

    /**
     * Returns the held list itself, so adding a row to it changes this request directly.
     */
    public List<BondInfo> getBondList() {
        return bondList;
    }

    /**
     * Replaces the whole list reference, and rows added to the previous list are no longer part of
     * this object.
     */
    public void setBondList(List<BondInfo> bondList) {
        this.bondList = bondList;
    }

    /**
     * The bondList part comes from the list's own toString, which calls BondInfo.toString for each
     * row, e.g. "[BondInfo [bondCode=..., ...]]", or "[]" when empty.
     */
    @Override
    public String toString() {
        return "BbxCalInputValue [requestCode=" + requestCode + ", productCode=" + productCode + ", bondBasketCode="
                + bondBasketCode + ", calculateDate=" + calculateDate + ", settlementDate=" + settlementDate
                + ", settlementSpeed=" + settlementSpeed + ", settlementCurrency=" + settlementCurrency + ", bondList="
                + bondList + "]";
    }

}
