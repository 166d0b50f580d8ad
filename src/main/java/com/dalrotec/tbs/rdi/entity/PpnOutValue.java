/*
 * Holds four String fields, each stored and returned unchanged by plain accessors, all null until
 * set.
 */
package com.dalrotec.tbs.rdi.entity;

/**
 * 交易平台/接口服务/PPN接口/输出数据
 * Trading platform/interface service/PPN API/output data
 */
public class PpnOutValue {
    /**
     * optionInvestor and optionDirectionalBondCode are free text; nothing checks them against
     * bondCode.
     */
    private String optionInvestor;
    private String optionDirectionalBondCode;

    /*债券代码*/
    private String bondCode;
    /*交易账户代码*/
    private String trdngAcntCd;

    public String getOptionInvestor() {
        return optionInvestor;
    }

    public void setOptionInvestor(String optionInvestor) {
        this.optionInvestor = optionInvestor;
    }

    public String getOptionDirectionalBondCode() {
        return optionDirectionalBondCode;
    }

    public void setOptionDirectionalBondCode(String optionDirectionalBondCode) {
        this.optionDirectionalBondCode = optionDirectionalBondCode;
    }

    /**
     * Named bondCode here while PpnInputValue uses bondCd; whoever builds this object must copy
     * the value across.
     */
    public String getBondCode() {
        return bondCode;
    }

    public void setBondCode(String bondCode) {
        this.bondCode = bondCode;
    }

    public String getTrdngAcntCd() {
        return trdngAcntCd;
    }

    public void setTrdngAcntCd(String trdngAcntCd) {
        this.trdngAcntCd = trdngAcntCd;
    }
}
