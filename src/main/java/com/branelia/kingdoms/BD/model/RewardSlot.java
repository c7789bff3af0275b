package com.branelia.kingdoms.BD.model;

/**
 * An arena reward reset: when it happens (ms) and the rank limit then. Both stay 0 until set.
 */
public class RewardSlot {
	public long time;
	public int rank;
}
