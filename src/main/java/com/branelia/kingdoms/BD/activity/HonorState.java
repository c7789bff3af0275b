package com.branelia.kingdoms.BD.activity;

import java.util.HashSet;
import java.util.Set;

/**
 * The honor rankings (HonorRank values) in which the player holds an honor, as the activity list
 * marks them.
 */
public class HonorState {

	private final Set<Integer> ranks = new HashSet<Integer>();

	public boolean hasHonor(int rank) {
		return ranks.contains(rank);
	}

	public void setHonor(int rank, boolean has) {
		if (has)
			ranks.add(rank);
		else
			ranks.remove(rank);
	}
}
