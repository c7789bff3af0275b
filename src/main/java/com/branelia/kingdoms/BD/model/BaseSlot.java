package com.branelia.kingdoms.BD.model;

/**
 * A ranked slot: which rank it holds (rankId, also its id), the score, a title and whether it is
 * locked. Subclasses tell their kind by getType.
 */
public abstract class BaseSlot extends UserItem {
	protected int rankId;
	protected int score;
	protected String title;
	protected boolean locked;

	public abstract int getType();

	public int getId() {
		return rankId;
	}

	public void setRankId(int rankId) {
		this.rankId = rankId;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}
}
