/*
 * Carries a product code, a qtTp value and a list of bond codes as request input. bonds stays null
 * until setBonds is called, and each Bond wraps a single code.
 */
package com.dalrotec.tbs.rdi.entity;

import java.util.List;

public class BondInputValue {
    private String prdctCd;
    private String qtTp;
    private List<Bond> bonds;

    /**
     * Non-static, with only a one-argument constructor, so a Bond must be created as outer.new
     * Bond(code).
     */
    public class Bond {
        private String bondCd;

        public Bond(String bondCd) {
            this.bondCd = bondCd;
        }

        public String getBondCd() {
            return bondCd;
        }

        public void setBondCd(String bondCd) {
            this.bondCd = bondCd;
        }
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

    public List<Bond> getBonds() {
        return bonds;
    }

    public void setBonds(List<Bond> bonds) {
        this.bonds = bonds;
    }
}
