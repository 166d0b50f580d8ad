/*
 * Plain string-only holder for the inputs of a risk-control ratio lookup: product, trading
 * account, repo method, quote direction, bond, weight, custodian and bond-kind flag. It stores and
 * returns what callers set, with no parsing or checks, and each field is null until set.
 */
package com.dalrotec.tbs.rdi.entity.orpo;

/**
 * There is no toString override, so printing an instance shows only the class name and hash code,
 * not the field values.
 */
public class RiskControlRatioInputValue {
	
	private String productCd;//产品代码
	private String tradeAccountCd;//交易账户代码
	private String settlType;//回购方式
	private String quoteCd;//报价方向
	private String bondCd;//标的债券
	/**
	 * The weight is held as text, so any caller that does arithmetic with it must parse it first,
	 * and that parse fails on null or on a non-numeric value.
	 */
	private String underlyingQty;//标的权重
	private String custodialInstitutionCd;//托管机构
	private String bondNumberIndicator;//标的债券种类标志
	
	
	public String getProductCd() {
		return productCd;
	}
	public void setProductCd(String productCd) {
		this.productCd = productCd;
	}
	public String getSettlType() {
		return settlType;
	}
	public void setSettlType(String settlType) {
		this.settlType = settlType;
	}
	public String getQuoteCd() {
		return quoteCd;
	}
	public void setQuoteCd(String quoteCd) {
		this.quoteCd = quoteCd;
	}
	public String getBondCd() {
		return bondCd;
	}
	public void setBondCd(String bondCd) {
		this.bondCd = bondCd;
	}
	public String getUnderlyingQty() {
		return underlyingQty;
	}
	public void setUnderlyingQty(String underlyingQty) {
		this.underlyingQty = underlyingQty;
	}
	public String getCustodialInstitutionCd() {
		return custodialInstitutionCd;
	}
	public void setCustodialInstitutionCd(String custodialInstitutionCd) {
		this.custodialInstitutionCd = custodialInstitutionCd;
	}
	public String getBondNumberIndicator() {
		return bondNumberIndicator;
	}
	public void setBondNumberIndicator(String bondNumberIndicator) {
		this.bondNumberIndicator = bondNumberIndicator;
	}
	/**
	 * Trading account accessors come last in the class but belong to the second declared field.
	 */
	public String getTradeAccountCd() {
		return tradeAccountCd;
	}
	public void setTradeAccountCd(String tradeAccountCd) {
		this.tradeAccountCd = tradeAccountCd;
	}
	
	
	
	

}
