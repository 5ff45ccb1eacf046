package com.elnera.sdk;

/**
 * One throttle shared by the whole process: each caller shares the last accepted click time.
 */
public class ClickThrottle {

	/** A fast click interval */
	private static final short FAST_CLICK_INTERNAL_IN_MC = 800;

	/** Last click time in mc second */
	private static long sLastClickTimeInMC = 0L;

	/** Indicate is a rapid click action or not */
	public static boolean isRapidClick() {
		long currentTimeInMc = System.currentTimeMillis();
		long diffInMc = currentTimeInMc - sLastClickTimeInMC;
		// A click within 800 ms of the last accepted one is rejected and leaves the stored time as
		// it was; a zero or negative gap, such as after a clock change, is accepted.
		if (0 < diffInMc && diffInMc < FAST_CLICK_INTERNAL_IN_MC) {
			return true;
		} else {
			sLastClickTimeInMC = currentTimeInMc;
			return false;
		}
	}
}
