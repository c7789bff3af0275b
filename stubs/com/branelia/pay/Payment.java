package com.branelia.pay;

/**
 * Stand-in for the recharge (billing) service, which can't be had here. A purchase started
 * through it never completes: it always answers unpaid, and no gold is added.
 */
public class Payment {
	/** Starts a recharge for the player's account; the answer is always "not paid". */
	public boolean start(int userId) {
		return false;
	}
}
