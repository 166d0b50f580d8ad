/*
 * Holds five text values for one request, with plain accessors and a toString that prints all of
 * them.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

public class IbdTxnStmntInputValue {

    private String pltfrmIndctr;
    private String prdctCd;
    private String qtTp;
    /**
     * ptyInstnCd and cpInstnCd have the same names and type as the first two fields of
     * IbdTxnStmntOutValue, with no shared supertype, so values have to be copied across one at a
     * time.
     */
    private String ptyInstnCd;
    private String cpInstnCd;

    /**
     * Unset fields print as the text null, so a fresh instance prints IbdTxnStmntInputValue
     * [pltfrmIndctr=null, prdctCd=null, qtTp=null, ptyInstnCd=null, cpInstnCd=null].
     */
    @Override
    public String toString() {
        return "IbdTxnStmntInputValue [" +
                "pltfrmIndctr=" + pltfrmIndctr +
                ", prdctCd=" + prdctCd +
                ", qtTp=" + qtTp +
                ", ptyInstnCd=" + ptyInstnCd +
                ", cpInstnCd=" + cpInstnCd +
                "]";
    }

    public String getPltfrmIndctr() {
        return pltfrmIndctr;
    }

    public void setPltfrmIndctr(String pltfrmIndctr) {
        this.pltfrmIndctr = pltfrmIndctr;
    }

    public String getPrdctCd() {
        return prdctCd;
    }

    public void setPrdctCd(String prdctCd) {
        this.prdctCd = prdctCd;
    }

    public String getQtTp() {
        return qtTp;
    }

    public void setQtTp(String qtTp) {
        this.qtTp = qtTp;
    }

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
}
