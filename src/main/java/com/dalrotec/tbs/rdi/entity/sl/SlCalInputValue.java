/*
 * String-only holder for securities-lending calculation inputs: a date, a period, a rate, a
 * nominal volume and a speed name, with plain accessors and no conversion or validation.
 */
package com.dalrotec.tbs.rdi.entity.sl;

public class SlCalInputValue {
	/**
	 * The date is a raw string; no format is enforced here, so callers must agree on one.
	 */
	private String dtCnfrm;
	private String period;
	/**
	 * The property name is lengdingRate, spelled exactly as here, which matters for any name-based
	 * binding.
	 */
	private String lengdingRate;
	private String nominalVolume;/*名义量*/
	private String speedName;
	public String getDtCnfrm() {
		return dtCnfrm;
	}
	public void setDtCnfrm(String dtCnfrm) {
		this.dtCnfrm = dtCnfrm;
	}
	public String getPeriod() {
		return period;
	}
	public void setPeriod(String period) {
		this.period = period;
	}
	public String getLengdingRate() {
		return lengdingRate;
	}
	public void setLengdingRate(String lengdingRate) {
		this.lengdingRate = lengdingRate;
	}
	public String getNominalVolume() {
		return nominalVolume;
	}
	public void setNominalVolume(String nominalVolume) {
		this.nominalVolume = nominalVolume;
	}
	public String getSpeedName() {
		return speedName;
	}
	public void setSpeedName(String speedName) {
		this.speedName = speedName;
	}
	
	
}
