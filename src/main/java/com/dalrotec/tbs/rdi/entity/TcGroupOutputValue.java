/*
 * Describes one priority-weight group returned by a lookup, as a plain bean with a string form for
 * logging. Unlike the query input, where group ids are Long, grpId here is a String, so matching
 * results to request entries needs an explicit conversion.
 */
package com.dalrotec.tbs.rdi.entity;

/**
 * 说明: 优先权重组别返回值
 */
public class TcGroupOutputValue {

    private String   instnCd;//机构代码
    private String   grpId;  //优先权重组别id
    private String   grpNm;  //优先权重组别名
    private String   frstParamSbcls;//一级标志
    private String   scndParamSbcls;//二级标志
    /**
     * A primitive boolean, so it reads false until set and cannot mark the value as unknown.
     */
    private boolean  hasAcnts;//是否包含账户

    public String getInstnCd() {
        return instnCd;
    }

    public void setInstnCd(String instnCd) {
        this.instnCd = instnCd;
    }

    public String getGrpId() {
        return grpId;
    }

    public void setGrpId(String grpId) {
        this.grpId = grpId;
    }

    public String getGrpNm() {
        return grpNm;
    }

    public void setGrpNm(String grpNm) {
        this.grpNm = grpNm;
    }

    public String getFrstParamSbcls() {
        return frstParamSbcls;
    }

    public void setFrstParamSbcls(String frstParamSbcls) {
        this.frstParamSbcls = frstParamSbcls;
    }

    public String getScndParamSbcls() {
        return scndParamSbcls;
    }

    public void setScndParamSbcls(String scndParamSbcls) {
        this.scndParamSbcls = scndParamSbcls;
    }

    /**
     * Named isHasAcnts because the boolean getter convention prefixes is to the field name.
     */
    public boolean isHasAcnts() {
        return hasAcnts;
    }

    public void setHasAcnts(boolean hasAcnts) {
        this.hasAcnts = hasAcnts;
    }

    @Override
    public String toString() {
        return "TcGroupOutputValue [instnCd=" + instnCd + ", grpId=" + grpId + ", grpNm=" + grpNm + ", frstParamSbcls="
                + frstParamSbcls + ", scndParamSbcls=" + scndParamSbcls + ", hasAcnts=" + hasAcnts + "]";
    }
}
