/*
 * Bundles three text values with a list of MngngEnty objects as one request, exposed through plain
 * accessors.
 */
package com.dalrotec.tbs.rdi.entity.ibd;

import java.util.List;

public class IbdMngngEntyInputValue {

    private String pltfrmIndctr;
    private String prdctCd;
    private String qtTp;
    private List<MngngEnty> mngngEntyList;

    /**
     * The list is printed through its own toString. Because MngngEnty does not override toString,
     * each element shows as its class name and hash code rather than its fields, and a null list
     * prints as null.
     */
    @Override
    public String toString() {
        return "IbdMngngEntyInputValue [" +
                "pltfrmIndctr=" + pltfrmIndctr +
                ", prdctCd=" + prdctCd +
                ", qtTp=" + qtTp +
                ", mngngEntyList=" + mngngEntyList +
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

    public List<MngngEnty> getMngngEntyList() {
        return mngngEntyList;
    }

    public void setMngngEntyList(List<MngngEnty> mngngEntyList) {
        this.mngngEntyList = mngngEntyList;
    }
}
