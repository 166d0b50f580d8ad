/*
 * Holds seven String parameters of a request, read and written through plain accessors and printed
 * by toString.
 */
package com.dalrotec.tbs.rdi.entity;

public class ParamInputValue {
    /*报文的平台标识*/
    private String pltfrmIndctr;
    /*报文的产品代码*/
    private String prdctCd;
    /**
     * Like the other fields, qtTp, dtCnfrm and the two sender IDs start null and are not
     * validated; dtCnfrm is text, not a parsed date.
     */
    private String qtTp;
    private String dtCnfrm;
    private String senderCompID;
    private String senderSubID;
    /**
     * One String for the whole query; nothing here parses it into separate parameters.
     */
    private String queryParameter;

    public String getDtCnfrm() {
        return dtCnfrm;
    }

    public void setDtCnfrm(String dtCnfrm) {
        this.dtCnfrm = dtCnfrm;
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
    public String getPltfrmIndctr() {
        return pltfrmIndctr;
    }

    public void setPltfrmIndctr(String pltfrmIndctr) {
        this.pltfrmIndctr = pltfrmIndctr;
    }

    public String getSenderCompID() {
        return senderCompID;
    }

    public void setSenderCompID(String senderCompID) {
        this.senderCompID = senderCompID;
    }

    public String getSenderSubID() {
        return senderSubID;
    }

    public void setSenderSubID(String senderSubID) {
        this.senderSubID = senderSubID;
    }

    public String getQueryParameter() {
        return queryParameter;
    }

    public void setQueryParameter(String queryParameter) {
        this.queryParameter = queryParameter;
    }

    @Override
    public String toString() {
        // Values print unquoted inside brackets, e.g. ParamInputValue [pltfrmIndctr=X, ...], so a
        // null field and the text null look the same.
        return "ParamInputValue [pltfrmIndctr=" + pltfrmIndctr + ", prdctCd=" + prdctCd + ", qtTp=" + qtTp
                + ", dtCnfrm=" + dtCnfrm + ", senderCompID=" + senderCompID + ", senderSubID=" + senderSubID
                + ", queryParameter=" + queryParameter + "]";
    }


}
