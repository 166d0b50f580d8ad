/*
 * Enum of the fix server compId strings, each paired with a constant. getTargetCompIDEum maps an
 * incoming hyphenated string back to its constant, and getValue and toString return that
 * hyphenated string.
 */
package com.dalrotec.tbs.rdi.enums;

public enum TargetCompID {
    //fix服务端的compId
	DALROTEC_TRADING_INFI_1("DALROTEC-TRADING-INFI-1"),
    DALROTEC_TRADING_INFI_2("DALROTEC-TRADING-INFI-2"),
    DALROTEC_TRADING_INFI_3("DALROTEC-TRADING-INFI-3"),
    DALROTEC_TRADING_INFI_4("DALROTEC-TRADING-INFI-4"),
    DALROTEC_TRADING_INFI_5("DALROTEC-TRADING-INFI-5"),
    DALROTEC_TRADING_INFI_6("DALROTEC-TRADING-INFI-6"),
    DALROTEC_TRADING_INFI_7("DALROTEC-TRADING-INFI-7");
	
	private final String value;

	TargetCompID(String value) {
        this.value = value;
    }
	
	 /**
	  * Scans the constants in order and compares the input against each hyphenated value, not the
	  * constant name. For example, "DALROTEC-TRADING-INFI-3" gives DALROTEC_TRADING_INFI_3, while
	  * "DALROTEC_TRADING_INFI_3" matches nothing and gives null. A null input throws
	  * NullPointerException, because equals is called on it.
	  */
	 public static TargetCompID getTargetCompIDEum(String targetCompIDStr) {
	        for (TargetCompID targetCompID : TargetCompID.values()) {
	        	if (targetCompIDStr.equals(targetCompID.getValue())) {
	            	return targetCompID;
	            }
	        }
	        return null;
	    }
	 
	 public String getValue() {
	        return value;
	    }

	    /**
	     * Printing yields the wire string, e.g. DALROTEC-TRADING-INFI-1, while valueOf still expects
	     * the constant name DALROTEC_TRADING_INFI_1.
	     */
	    @Override
	    public String toString() {
	        return value;
	    }

}
