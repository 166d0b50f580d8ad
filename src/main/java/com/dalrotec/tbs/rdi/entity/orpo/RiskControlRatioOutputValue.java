/*
 * Holds the result of checking one quote: the quote code, a status string and a failure reason.
 * All three are plain Strings set and read through accessors, with no validation or defaults.
 */
package com.dalrotec.tbs.rdi.entity.orpo;

public class RiskControlRatioOutputValue {

	/*
	 * 报价编号
	 */
	private String qtCd;
	/*
	 * 校验状态
	 */
	private String resultStatus;
	/*
	 * 校验失败原因
	 */
	private String failReason;
	public String getQtCd() {
		return qtCd;
	}
	public void setQtCd(String qtCd) {
		this.qtCd = qtCd;
	}
	public String getResultStatus() {
		return resultStatus;
	}
	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}
	public String getFailReason() {
		return failReason;
	}
	public void setFailReason(String failReason) {
		this.failReason = failReason;
	}
	@Override
	public String toString() {
		// String concatenation prints a null field as the text null, so an unset failReason shows
		// as failReason=null.
		return "RiskControlRatioOutputValue [qtCd=" + qtCd + ", resultStatus=" + resultStatus + ", failReason="
				+ failReason + "]";
	}

}
