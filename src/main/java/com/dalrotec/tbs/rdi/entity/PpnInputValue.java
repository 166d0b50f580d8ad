/*
 * Holds a bond code and an account code, set either through the two-argument constructor or
 * through setters.
 */
package com.dalrotec.tbs.rdi.entity;

/**
 * 交易平台/接口服务/PPN接口/输入数据
 * Trading platform/API service/PPN API/Input data
 */
public class PpnInputValue {

    /*债券代码*/
    private String bondCd;
    /*交易账户代码*/
    private String trdngAcntCd;

    public String getBondCd() {
        return bondCd;
    }

    public void setBondCd(String bondCd) {
        this.bondCd = bondCd;
    }

    public String getTrdngAcntCd() {
        return trdngAcntCd;
    }

    public void setTrdngAcntCd(String trdngAcntCd) {
        this.trdngAcntCd = trdngAcntCd;
    }

    public PpnInputValue(String bondCd, String trdngAcntCd) {
        this.bondCd = bondCd;
        this.trdngAcntCd = trdngAcntCd;
    }

    /**
     * Declaring the two-argument constructor removes the implicit default one, so this one is what
     * allows new PpnInputValue(), with both fields null.
     */
    public PpnInputValue() {
    }
}
