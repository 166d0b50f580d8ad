/*
 * Carries the inputs for a trading-account query: platform, product and quote-direction filters
 * plus a list of account and trader code pairs. The list is not initialised, so it reads null
 * until setTradingAccounts is called, and toString then prints tradingAccounts=null.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.List;

public class TradingAccountInputValue {

    /**
     * 说明：交易账户及交易员
     */
    public class TradingAccount {
        private String tradingAccountCode;   //交易账户代码
        private String traderCode;           //交易员代码

        public TradingAccount(String tradingAccountCode, String traderCode) {
            this.tradingAccountCode = tradingAccountCode;
            this.traderCode = traderCode;
        }

        public String getTradingAccountCode() {
            return tradingAccountCode;
        }

        public void setTradingAccountCode(String tradingAccountCode) {
            this.tradingAccountCode = tradingAccountCode;
        }

        public String getTraderCode() {
            return traderCode;
        }

        public void setTraderCode(String traderCode) {
            this.traderCode = traderCode;
        }

        @Override
        public String toString() {
            return "TradingAccount{" +
                    "tradingAccountCode='" + tradingAccountCode + '\'' +
                    ", traderCode='" + traderCode + '\'' +
                    '}';
        }
    }


    private String platformIndicator;   //平台指标
    private String productCode;         //产品代码
    private String quoteType;           //询价方向

    private List<TradingAccount> tradingAccounts;  //交易账户列表

    public String getPlatformIndicator() {
        return platformIndicator;
    }

    public void setPlatformIndicator(String platformIndicator) {
        this.platformIndicator = platformIndicator;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getQuoteType() {
        return quoteType;
    }

    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public List<TradingAccount> getTradingAccounts() {
        return tradingAccounts;
    }

    public void setTradingAccounts(List<TradingAccount> tradingAccounts) {
        this.tradingAccounts = tradingAccounts;
    }

    /**
     * Prints each account through TradingAccount.toString, giving text such as
     * tradingAccounts=[TradingAccount{tradingAccountCode='A1', traderCode='T1'}].
     */
    @Override
    public String toString() {
        return "TradingAccountInputValue{" +
                "platformIndicator='" + platformIndicator + '\'' +
                ", productCode='" + productCode + '\'' +
                ", quoteType='" + quoteType + '\'' +
                ", tradingAccounts=" + tradingAccounts +
                '}';
    }
}
