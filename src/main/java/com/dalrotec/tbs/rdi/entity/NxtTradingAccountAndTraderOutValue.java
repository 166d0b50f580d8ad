/*
 * Holds a response made of one trading account and a list of further accounts in
 * cpTradingAccounts, all of the inner type NxtTradingAccount, which carries thirteen String
 * fields. Callers create accounts with generateAccount, fill them with setters, then attach them
 * with setTradingAccount and setCpTradingAccounts. toString prints the response with each account
 * nested.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.List;

public class NxtTradingAccountAndTraderOutValue {
    /**
     * Null until setTradingAccount is called; toString then prints tradingAccount=null.
     */
    private NxtTradingAccount tradingAccount;
    /**
     * No list is created here, so it stays null until set; a caller must supply the whole list,
     * since there is no add method to append to it.
     */
    private List<NxtTradingAccount> cpTradingAccounts;

    /**
     * A non-static inner class: every instance is bound to an enclosing
     * NxtTradingAccountAndTraderOutValue, so outside this class it is made with generateAccount or
     * outer.new NxtTradingAccount().
     */
    public class NxtTradingAccount {
        /**
         * dalrotecInstnCd and instnCd are separate fields; nothing here ties one to the other.
         */
        private String dalrotecInstnCd;
        private String trdngAcntCd;
        private String trdngAcntCnShrtNm;
        private String trdngAcntEnShrtNm;
        private String instnCd;
        private String instnCnShrtNm;
        private String instnEnShrtNm;
        private String mstrTrdngAcntCtgry;
        private String trdCd;
        private String trdNm;
        /**
         * A single String; this class does not split or deduplicate its contents.
         */
        private String bsnsQlfctnsTpSet;
        /**
         * Same name as a field in NxtTradingAccountAndTraderInputValue, but nothing in this class
         * copies values from a request; whoever fills the account must set it.
         */
        private String cstdnInstnCd;
        private String cptlAcntNo;

        public String getDalrotecInstnCd() {
            return dalrotecInstnCd;
        }

        public void setDalrotecInstnCd(String dalrotecInstnCd) {
            this.dalrotecInstnCd = dalrotecInstnCd;
        }

        public String getTrdngAcntCd() {
            return trdngAcntCd;
        }

        public void setTrdngAcntCd(String trdngAcntCd) {
            this.trdngAcntCd = trdngAcntCd;
        }

        public String getTrdngAcntCnShrtNm() {
            return trdngAcntCnShrtNm;
        }

        public void setTrdngAcntCnShrtNm(String trdngAcntCnShrtNm) {
            this.trdngAcntCnShrtNm = trdngAcntCnShrtNm;
        }

        public String getTrdngAcntEnShrtNm() {
            return trdngAcntEnShrtNm;
        }

        public void setTrdngAcntEnShrtNm(String trdngAcntEnShrtNm) {
            this.trdngAcntEnShrtNm = trdngAcntEnShrtNm;
        }

        public String getInstnCd() {
            return instnCd;
        }

        public void setInstnCd(String instnCd) {
            this.instnCd = instnCd;
        }

        public String getInstnCnShrtNm() {
            return instnCnShrtNm;
        }

        public void setInstnCnShrtNm(String instnCnShrtNm) {
            this.instnCnShrtNm = instnCnShrtNm;
        }

        public String getInstnEnShrtNm() {
            return instnEnShrtNm;
        }

        public void setInstnEnShrtNm(String instnEnShrtNm) {
            this.instnEnShrtNm = instnEnShrtNm;
        }

        public String getMstrTrdngAcntCtgry() {
            return mstrTrdngAcntCtgry;
        }

        public void setMstrTrdngAcntCtgry(String mstrTrdngAcntCtgry) {
            this.mstrTrdngAcntCtgry = mstrTrdngAcntCtgry;
        }

        public String getTrdCd() {
            return trdCd;
        }

        public void setTrdCd(String trdCd) {
            this.trdCd = trdCd;
        }

        public String getTrdNm() {
            return trdNm;
        }

        public void setTrdNm(String trdNm) {
            this.trdNm = trdNm;
        }

        public String getBsnsQlfctnsTpSet() {
            return bsnsQlfctnsTpSet;
        }

        public void setBsnsQlfctnsTpSet(String bsnsQlfctnsTpSet) {
            this.bsnsQlfctnsTpSet = bsnsQlfctnsTpSet;
        }

        public String getCstdnInstnCd() {
            return cstdnInstnCd;
        }

        public void setCstdnInstnCd(String cstdnInstnCd) {
            this.cstdnInstnCd = cstdnInstnCd;
        }

        public String getCptlAcntNo() {
            return cptlAcntNo;
        }

        public void setCptlAcntNo(String cptlAcntNo) {
            this.cptlAcntNo = cptlAcntNo;
        }

        @Override
        public String toString() {
            // Every field is quoted, so a null prints as 'null' in quotes and looks the same as
            // the literal text null.
            return "NxtTradingAccount{" +
                    "dalrotecInstnCd='" + dalrotecInstnCd + '\'' +
                    ", trdngAcntCd='" + trdngAcntCd + '\'' +
                    ", trdngAcntCnShrtNm='" + trdngAcntCnShrtNm + '\'' +
                    ", trdngAcntEnShrtNm='" + trdngAcntEnShrtNm + '\'' +
                    ", instnCd='" + instnCd + '\'' +
                    ", instnCnShrtNm='" + instnCnShrtNm + '\'' +
                    ", instnEnShrtNm='" + instnEnShrtNm + '\'' +
                    ", mstrTrdngAcntCtgry='" + mstrTrdngAcntCtgry + '\'' +
                    ", trdCd='" + trdCd + '\'' +
                    ", trdNm='" + trdNm + '\'' +
                    ", bsnsQlfctnsTpSet='" + bsnsQlfctnsTpSet + '\'' +
                    ", cstdnInstnCd='" + cstdnInstnCd + '\'' +
                    ", cptlAcntNo='" + cptlAcntNo + '\'' +
                    '}';
        }
    }

    public NxtTradingAccount getTradingAccount() {
        return tradingAccount;
    }

    public void setTradingAccount(NxtTradingAccount tradingAccount) {
        this.tradingAccount = tradingAccount;
    }

    /**
     * Returns the stored list reference, so changes made through it alter this response.
     */
    public List<NxtTradingAccount> getCpTradingAccounts() {
        return cpTradingAccounts;
    }

    public void setCpTradingAccounts(List<NxtTradingAccount> cpTradingAccounts) {
        this.cpTradingAccounts = cpTradingAccounts;
    }

    /**
     * The returned account is not attached to this response; it shows up in the getters and
     * toString only after setTradingAccount or inclusion in the list passed to
     * setCpTradingAccounts.
     */
    public NxtTradingAccount generateAccount() {
        return new NxtTradingAccount();
    }

    @Override
    public String toString() {
        // Both members print through their own toString, e.g.
        // tradingAccount=NxtTradingAccount{...}, cpTradingAccounts=[NxtTradingAccount{...}, ...],
        // or null when unset.
        return "NxtTradingAccountAndTraderOutValue{" +
                "tradingAccount=" + tradingAccount +
                ", cpTradingAccounts=" + cpTradingAccounts +
                '}';
    }
}
