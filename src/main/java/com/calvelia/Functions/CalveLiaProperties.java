package com.calvelia.Functions;

/**
 * Build properties shared by the com.calvelia part.
 */
public class CalveLiaProperties {

	/** True only in the paid app; this build is the free app com.wellalix.symbols. */
	public static boolean IsProVersion = false;
}
