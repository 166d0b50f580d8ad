/*
 * Mutable result holder for a repo calculation, covering the first leg and the due leg. Each leg
 * carries a net price, a yield, an all-in price, an accrued interest amount and a settlement
 * amount, and the class also holds the repo rate, an instrument string, two settlement dates and a
 * day count. It only stores what a caller sets and computes nothing itself. Reference fields stay
 * null and the day count stays 0 until their setters are called.
 */
package com.dalrotec.tbs.rdi.entity.orpo;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Several names here differ from the input holder: this class has dueNetPrc where the input has
 * dueNetPrice. Copying values between the two by matching property names would therefore leave the
 * due net price unset.
 */
public class ORPOCalculationOutputValue {

	/*
	 * 债券代码
	 */
	private String bondCode;
	/*
	 * 首次净价
	 */
	private BigDecimal firstNetPrc;
	/*
	 * 首次到期收益率
	 */
	private BigDecimal firstYield;
	/*
	 * 首次全价
	 */
	private BigDecimal firsrAllPrc;
	/*
	 * 首次应计利息额
	 */
	private BigDecimal firstAccrdIntrst;
	/*
	 * 首次结算金额
	 */
	private BigDecimal firstSettlementAmnt;
	
	/*
	 * 到期净价
	 */
	private BigDecimal dueNetPrc;
	/*
	 * 到期收益率
	 */
	private BigDecimal dueYield;
	/*
	 * 到期全价
	 */
	private BigDecimal dueAllPrc;
	/*
	 * 到期应计利息额
	 */
	private BigDecimal dueAccrdIntrst;
	/*
	 * 到期结算金额
	 */
	private BigDecimal dueSettlementAmnt;
	/*
	 * 正回购利率
	 */
	private BigDecimal repoRate;
	/*
	 * 标的品种
	 */
	private String instrument;
	/*
	 * 首次结算日
	 */
	private Date firstSettlementDate;
	/*
	 * 到期结算日
	 */
	private Date dueSettlementDate;
	/*
	 * 占款天数
	 */
	private int occupancyDays;
	public String getBondCode() {
		return bondCode;
	}
	public void setBondCode(String bondCode) {
		this.bondCode = bondCode;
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
	/**
	 * Bean-style tools see the property as firsrAllPrc, spelled exactly as here, so any mapping or
	 * serialization by name has to use that spelling.
	 */
	public BigDecimal getFirsrAllPrc() {
		return firsrAllPrc;
	}
	public void setFirsrAllPrc(BigDecimal firsrAllPrc) {
		this.firsrAllPrc = firsrAllPrc;
	}
	public BigDecimal getFirstAccrdIntrst() {
		return firstAccrdIntrst;
	}
	public void setFirstAccrdIntrst(BigDecimal firstAccrdIntrst) {
		this.firstAccrdIntrst = firstAccrdIntrst;
	}
	public BigDecimal getFirstSettlementAmnt() {
		return firstSettlementAmnt;
	}
	public void setFirstSettlementAmnt(BigDecimal firstSettlementAmnt) {
		this.firstSettlementAmnt = firstSettlementAmnt;
	}
	public BigDecimal getDueYield() {
		return dueYield;
	}
	public void setDueYield(BigDecimal dueYield) {
		this.dueYield = dueYield;
	}
	public BigDecimal getDueAllPrc() {
		return dueAllPrc;
	}
	public void setDueAllPrc(BigDecimal dueAllPrc) {
		this.dueAllPrc = dueAllPrc;
	}
	public BigDecimal getDueAccrdIntrst() {
		return dueAccrdIntrst;
	}
	public void setDueAccrdIntrst(BigDecimal dueAccrdIntrst) {
		this.dueAccrdIntrst = dueAccrdIntrst;
	}
	public BigDecimal getDueSettlementAmnt() {
		return dueSettlementAmnt;
	}
	public void setDueSettlementAmnt(BigDecimal dueSettlementAmnt) {
		this.dueSettlementAmnt = dueSettlementAmnt;
	}
	public BigDecimal getRepoRate() {
		return repoRate;
	}
	public void setRepoRate(BigDecimal repoRate) {
		this.repoRate = repoRate;
	}
	public String getInstrument() {
		return instrument;
	}
	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
	/**
	 * The getter returns the stored Date object itself, with no copy, so a caller that changes the
	 * returned Date also changes what this holder reports.
	 */
	public Date getFirstSettlementDate() {
		return firstSettlementDate;
	}
	/**
	 * The setter keeps the caller's Date reference, so a later change to that same Date object
	 * shows up here as well.
	 */
	public void setFirstSettlementDate(Date firstSettlementDate) {
		this.firstSettlementDate = firstSettlementDate;
	}
	public Date getDueSettlementDate() {
		return dueSettlementDate;
	}
	public void setDueSettlementDate(Date dueSettlementDate) {
		this.dueSettlementDate = dueSettlementDate;
	}
	/**
	 * An unset day count reads as 0, just like a real zero-day span.
	 */
	public int getOccupancyDays() {
		return occupancyDays;
	}
	public void setOccupancyDays(int occupancyDays) {
		this.occupancyDays = occupancyDays;
	}
	
	/**
	 * These accessors come after the others but belong to the due-leg fields; the property name is
	 * dueNetPrc.
	 */
	public BigDecimal getDueNetPrc() {
		return dueNetPrc;
	}
	public void setDueNetPrc(BigDecimal dueNetPrc) {
		this.dueNetPrc = dueNetPrc;
	}
	@Override
	public String toString() {
		// Dates print through Date.toString, which uses the JVM default time zone, so the same
		// object can print differently on hosts set to different zones.
		return "ORPOCalculationOutputValue [bondCode=" + bondCode + ", firstNetPrc=" + firstNetPrc + ", firstYield="
				+ firstYield + ", firsrAllPrc=" + firsrAllPrc + ", firstAccrdIntrst=" + firstAccrdIntrst
				+ ", firstSettlementAmnt=" + firstSettlementAmnt + ", dueNetPrc=" + dueNetPrc + ", dueYield=" + dueYield
				+ ", dueAllPrc=" + dueAllPrc + ", dueAccrdIntrst=" + dueAccrdIntrst + ", dueSettlementAmnt="
				+ dueSettlementAmnt + ", repoRate=" + repoRate + ", instrument=" + instrument + ", firstSettlementDate="
				+ firstSettlementDate + ", dueSettlementDate=" + dueSettlementDate + ", occupancyDays=" + occupancyDays
				+ "]";
	}
	
}
