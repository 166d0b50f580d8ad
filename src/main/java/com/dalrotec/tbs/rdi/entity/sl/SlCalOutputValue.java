/*
 * String-only holder for securities-lending calculation results: the two settlement dates, the day
 * count, the fee amount and an instrument. It does no formatting itself, so each value appears
 * exactly as the caller set it, and unset values stay null.
 */
package com.dalrotec.tbs.rdi.entity.sl;

public class SlCalOutputValue {
	
	/**
	 * Dates are stored as text in whatever format the caller supplies.
	 */
	private String firstSettlementDate;
	private String dueSettlementDate;
	
	/**
	 * Unlike the int day count in the repo output, this one is a String, so a value like 7 arrives
	 * as "7" and must be parsed before it can be used in arithmetic.
	 */
	private String occupancyDays; //占款天数
	
	private String lendingFee;//借券费金额
	
	private String instrument;

	public String getFirstSettlementDate() {
		return firstSettlementDate;
	}

	public void setFirstSettlementDate(String firstSettlementDate) {
		this.firstSettlementDate = firstSettlementDate;
	}

	public String getDueSettlementDate() {
		return dueSettlementDate;
	}

	public void setDueSettlementDate(String dueSettlementDate) {
		this.dueSettlementDate = dueSettlementDate;
	}

	public String getOccupancyDays() {
		return occupancyDays;
	}

	public void setOccupancyDays(String occupancyDays) {
		this.occupancyDays = occupancyDays;
	}

	public String getLendingFee() {
		return lendingFee;
	}

	public void setLendingFee(String lendingFee) {
		this.lendingFee = lendingFee;
	}

	@Override
	public String toString() {
		// Each value is wrapped in single quotes; an unset field prints as 'null', and an empty
		// string prints as two quote marks with nothing between them.
		return "SlCalOutputValue{" +
				"firstSettlementDate='" + firstSettlementDate + '\'' +
				", dueSettlementDate='" + dueSettlementDate + '\'' +
				", occupancyDays='" + occupancyDays + '\'' +
				", lendingFee='" + lendingFee + '\'' +
				", instrument='" + instrument + '\'' +
				'}';
	}

	public String getInstrument() {
		return instrument;
	}

	public void setInstrument(String instrument) {
		this.instrument = instrument;
	}
}
