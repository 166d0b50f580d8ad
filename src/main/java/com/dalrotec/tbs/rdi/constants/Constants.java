package com.dalrotec.tbs.rdi.constants;

public class Constants {
	/** 清算速度可选值 */
	public static final String[] SETTLEMENT_SPEED = { "1", "2", "3", "4", "5" };

	/**
	 * Default wait, in milliseconds, of every synchronous imixSession.request call; the other
	 * waits here are 30 * 1000.
	 */
	public static final long TIME = 5000;

	/** 最新成交行情等待时间 */
	public static final long QDM_CBT_TIME = 30 * 1000;

	/** CBT市场 */
	public static final String CBT_MARKET = "4";

	public static final String QDM = "QDM";

	/** NDM 市场 */
	public static final String NDM = "NDM";

	/** 质押式 */
	public static final String CRPO_MARKET = "6";

	public static final String ORPO_MARKET = "10";

	/** 行情等待时间 */
	public static final long NDM_CRPO_TIME = 30 * 1000;
	public static final long NDM_ORPO_TIME = 30 * 1000;
}
