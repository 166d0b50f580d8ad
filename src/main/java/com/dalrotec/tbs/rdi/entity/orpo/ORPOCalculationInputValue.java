/*
 * Mutable holder for the inputs of a repo calculation: a bond code, a settlement speed and repo
 * maturity held as ints, and rate, price, yield and amount values held as BigDecimal. Every field
 * has a plain getter and setter with no checks. Until set, the BigDecimal fields read as null and
 * the int fields as 0, so a caller gets no error for a missing value.
 */
package com.dalrotec.tbs.rdi.entity.orpo;

import java.math.BigDecimal;

public class ORPOCalculationInputValue {
	/*
	 * 债券代码
	 */
	private String bondCode;
	/*
	 * 结算速度
	 */
	private int settlementSpeed;
	/*
	 * 正回购利率
	 */
	private BigDecimal repoRate;
	/*
	 * 回购到期日
	 */
	private int repoMaturity;
	/*
	 * 首次净价
	 */
	private BigDecimal firstNetPrc;
	/*
	 * 首次到期收益率
	 */
	private BigDecimal firstYield;
	/*
	 * 到期净价
	 */
	private BigDecimal dueNetPrice;
	/*
	 * 到期收益率
	 */
	private BigDecimal dueYield;
	/*
	 * 金额
	 */
	private BigDecimal amnt;
	
	public String getBondCode() {
		return bondCode;
	}
	public void setBondCode(String bondCode) {
		this.bondCode = bondCode;
	}
	/**
	 * An unset speed returns 0, which cannot be told apart from a speed that was explicitly set to
	 * 0.
	 */
	public int getSettlementSpeed() {
		return settlementSpeed;
	}
	public void setSettlementSpeed(int settlementSpeed) {
		this.settlementSpeed = settlementSpeed;
	}
	public BigDecimal getRepoRate() {
		return repoRate;
	}
	public void setRepoRate(BigDecimal repoRate) {
		this.repoRate = repoRate;
	}
	/**
	 * Maturity is kept as a bare int rather than a date, and nothing here limits its range; unset,
	 * it reads as 0.
	 */
	public int getRepoMaturity() {
		return repoMaturity;
	}
	public void setRepoMaturity(int repoMaturity) {
		this.repoMaturity = repoMaturity;
	}
	public BigDecimal getFirstNetPrc() {
		return firstNetPrc;
	}
	public void setFirstNetPrc(BigDecimal firstNetPrc) {
		this.firstNetPrc = firstNetPrc;
	}
	public BigDecimal getFirstYield() {
		return firstYield;
	}
	public void setFirstYield(BigDecimal firstYield) {
		this.firstYield = firstYield;
	}
	public BigDecimal getDueNetPrice() {
		return dueNetPrice;
	}
	public void setDueNetPrice(BigDecimal dueNetPrice) {
		this.dueNetPrice = dueNetPrice;
	}
	public BigDecimal getDueYield() {
		return dueYield;
	}
	public void setDueYield(BigDecimal dueYield) {
		this.dueYield = dueYield;
	}
	public BigDecimal getAmnt() {
		return amnt;
	}
	public void setAmnt(BigDecimal amnt) {
		this.amnt = amnt;
	}
	@Override
	public String toString() {
		// String concatenation turns any unset BigDecimal into the text null, so a partly filled
		// object still prints without throwing.
		return "ORPOCalculationInputValue [bondCode=" + bondCode + ", settlementSpeed=" + settlementSpeed
				+ ", repoRate=" + repoRate + ", repoMaturity=" + repoMaturity + ", firstNetPrc=" + firstNetPrc
				+ ", firstYield=" + firstYield + ", dueNetPrice=" + dueNetPrice + ", dueYield=" + dueYield + ", amnt="
				+ amnt + "]";
	}
	
}
