/*
 * Pairs a trade mode with a market for a timeout setting. The no-argument constructor fills both
 * from Constants, while the two-argument one stores whatever it is given, including null.
 */
package com.dalrotec.tbs.rdi.entity;

import com.dalrotec.tbs.rdi.constants.Constants;

public class TimeOutParam {


    private String tradeMode;

    private String market;



    public String getMarket() {
        return market;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public String getTradeMode() {
        return tradeMode;
    }

    public void setTradeMode(String tradeMode) {
        this.tradeMode = tradeMode;
    }

    @Override
    public String toString() {
        return "TimeOutParam{" +
                "tradeMode='" + tradeMode + '\'' +
                ", market='" + market + '\'' +
                '}';
    }

    /**
     * The defaults come from Constants.QDM and Constants.CBT_MARKET, so changing those constants
     * changes every instance built this way.
     */
    public TimeOutParam() {
        this.tradeMode = Constants.QDM;
        this.market = Constants.CBT_MARKET;
    }

    public TimeOutParam(String tradeMode, String market) {
        this.tradeMode = tradeMode;
        this.market = market;
    }
}
