/*
 * Holds three text values with plain accessors and no toString override; two of them, ptyInstnCd
 * and cpInstnCd, match fields of IbdTxnStmntInputValue by name and type.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

public class IbdTxnStmntOutValue {

    private String ptyInstnCd;      //本方机构代码
    private String cpInstnCd;       //交易对手方机构代码
    private String mtchCndtnIndctr; //配对条件指示符

    public String getPtyInstnCd() {
        return ptyInstnCd;
    }

    public void setPtyInstnCd(String ptyInstnCd) {
        this.ptyInstnCd = ptyInstnCd;
    }

    public String getCpInstnCd() {
        return cpInstnCd;
    }

    public void setCpInstnCd(String cpInstnCd) {
        this.cpInstnCd = cpInstnCd;
    }

    public String getMtchCndtnIndctr() {
        return mtchCndtnIndctr;
    }

    public void setMtchCndtnIndctr(String mtchCndtnIndctr) {
        this.mtchCndtnIndctr = mtchCndtnIndctr;
    }
}
