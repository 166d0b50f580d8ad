/*
 * Holds the result of a basket calculation: basket totals, a settlement date and speed name, and
 * one BondCalResultInfo row per bond, all as strings. A caller creates the output, gets rows from
 * generateBondCalResultInfo, fills them and adds them through getBondList. Settlement date and
 * speed name are stored only on the outer object. Each row reads them back through its enclosing
 * instance, so every row of one output reports the same two values.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算输出Dto
 */
public class BbxCalOutputValue {
    /**
     * Basket-level fields are set independently of the rows; nothing here sums row amounts or
     * interest into them, so keeping totals consistent with bondList falls to the caller.
     */
    private String bondBasketCd;
    private String bondBasketAmnt;
    private String bondBasketAllPrc;
    private String bondBasketPrc;
    private String bondBasketStlmntAmnt;
    private String bondBasketTotlAcrdIntrst;
    private String bondBasketYld;
    /**
     * stlmntDt and stlmntSpdNm are read both by the outer getters and by the row getters of the
     * same names.
     */
    private String stlmntDt;
    private String stlmntSpdNm;
    /**
     * Non-static inner class: each row is bound to the output that created it and can read that
     * output's fields. Create rows with generateBondCalResultInfo or output.new
     * BondCalResultInfo().
     */
    public class BondCalResultInfo{
        private String bondCode;
        private String amnt;
        private String allPrc;
        private String exrcsYld;
        private String yldToMrty;
        private String netPrice;
        private String acrdIntrst;
        private String stlmntAmnt;
        private String totlAcrdIntrst;


        public String getBondCode() {
            return bondCode;
        }

        public void setBondCode(String bondCode) {
            this.bondCode = bondCode;
        }

        public String getAmnt() {
            return amnt;
        }

        public void setAmnt(String amnt) {
            this.amnt = amnt;
        }

        public String getAllPrc() {
            return allPrc;
        }

        public void setAllPrc(String allPrc) {
            this.allPrc = allPrc;
        }

        public String getExrcsYld() {
            return exrcsYld;
        }

        public void setExrcsYld(String exrcsYld) {
            this.exrcsYld = exrcsYld;
        }

        public String getYldToMrty() {
            return yldToMrty;
        }

        public void setYldToMrty(String yldToMrty) {
            this.yldToMrty = yldToMrty;
        }

        public String getNetPrice() {
            return netPrice;
        }

        public void setNetPrice(String netPrice) {
            this.netPrice = netPrice;
        }

        public String getAcrdIntrst() {
            return acrdIntrst;
        }

        public void setAcrdIntrst(String acrdIntrst) {
            this.acrdIntrst = acrdIntrst;
        }

        public String getStlmntAmnt() {
            return stlmntAmnt;
        }

        public void setStlmntAmnt(String stlmntAmnt) {
            this.stlmntAmnt = stlmntAmnt;
        }

        /**
         * Returns the enclosing output's stlmntDt, not a field of the row. The row has no matching
         * setter, so calling setStlmntDt on the outer object changes what every row bound to it
         * returns.
         */
        public String getStlmntDt() {
            return stlmntDt;
        }

        /**
         * Likewise returns the enclosing output's stlmntSpdNm, so a row moved into another list
         * still reports the value of the output that created it.
         */
        public String getStlmntSpdNm() {
            return stlmntSpdNm;
        }

        public String getTotlAcrdIntrst() {
            return totlAcrdIntrst;
        }

        public void setTotlAcrdIntrst(String totlAcrdIntrst) {
            this.totlAcrdIntrst = totlAcrdIntrst;
        }

        /**
         * Prints only the row's own nine fields; the shared settlement date and speed name appear
         * only in the outer toString.
         */
        @Override
        public String toString() {
            return "BondCalResultInfo [bondCode=" + bondCode + ", amnt=" + amnt + ", allPrc=" + allPrc + ", exrcsYld="
                    + exrcsYld + ", yldToMrty=" + yldToMrty + ", netPrice=" + netPrice + ", acrdIntrst=" + acrdIntrst
                    + ", stlmntAmnt=" + stlmntAmnt + ", totlAcrdIntrst=" + totlAcrdIntrst + "]";
        }
    }



    /**
     * Starts empty and is package-private; the getter returns this same list, so rows added
     * through it are kept here.
     */
    List<BondCalResultInfo> bondList = new ArrayList<>();

    /**
     * Creates an empty row bound to this output, without adding it to bondList.
     */
    public BondCalResultInfo generateBondCalResultInfo(){
        return new BondCalResultInfo();
    }

    public String getStlmntDt() {
        return stlmntDt;
    }

    public void setStlmntDt(String stlmntDt) {
        this.stlmntDt = stlmntDt;
    }

    public String getStlmntSpdNm() {
        return stlmntSpdNm;
    }

    public void setStlmntSpdNm(String stlmntSpdNm) {
        this.stlmntSpdNm = stlmntSpdNm;
    }

    public String getBondBasketCd() {
        return bondBasketCd;
    }

    public void setBondBasketCd(String bondBasketCd) {
        this.bondBasketCd = bondBasketCd;
    }

    public String getBondBasketAmnt() {
        return bondBasketAmnt;
    }

    public void setBondBasketAmnt(String bondBasketAmnt) {
        this.bondBasketAmnt = bondBasketAmnt;
    }

    public String getBondBasketAllPrc() {
        return bondBasketAllPrc;
    }

    public void setBondBasketAllPrc(String bondBasketAllPrc) {
        this.bondBasketAllPrc = bondBasketAllPrc;
    }

    public String getBondBasketPrc() {
        return bondBasketPrc;
    }

    public void setBondBasketPrc(String bondBasketPrc) {
        this.bondBasketPrc = bondBasketPrc;
    }

    public String getBondBasketStlmntAmnt() {
        return bondBasketStlmntAmnt;
    }

    public void setBondBasketStlmntAmnt(String bondBasketStlmntAmnt) {
        this.bondBasketStlmntAmnt = bondBasketStlmntAmnt;
    }

    public String getBondBasketTotlAcrdIntrst() {
        return bondBasketTotlAcrdIntrst;
    }

    public void setBondBasketTotlAcrdIntrst(String bondBasketTotlAcrdIntrst) {
        this.bondBasketTotlAcrdIntrst = bondBasketTotlAcrdIntrst;
    }

    public String getBondBasketYld() {
        return bondBasketYld;
    }

    public void setBondBasketYld(String bondBasketYld) {
        this.bondBasketYld = bondBasketYld;
    }

    public List<BondCalResultInfo> getBondList() {
        return bondList;
    }

    /**
     * Installs the caller's list as is. Each row in it stays bound to the output that created it,
     * so its getStlmntDt reads that output, not this one.
     */
    public void setBondList(List<BondCalResultInfo> bondList) {
        this.bondList = bondList;
    }

    @Override
    public String toString() {
        return "BbxCalOutputValue [bondBasketCd=" + bondBasketCd + ", bondBasketAmnt=" + bondBasketAmnt
                + ", bondBasketAllPrc=" + bondBasketAllPrc + ", bondBasketPrc=" + bondBasketPrc
                + ", bondBasketStlmntAmnt=" + bondBasketStlmntAmnt + ", bondBasketTotlAcrdIntrst="
                + bondBasketTotlAcrdIntrst + ", bondBasketYld=" + bondBasketYld + ", stlmntDt=" + stlmntDt
                + ", stlmntSpdNm=" + stlmntSpdNm + ", bondList=" + bondList + "]";
    }


}
