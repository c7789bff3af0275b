package com.branelia.kingdoms.BD.model;

/**
 * A relation from one user to another: both ids, and both users' records once they are loaded.
 */
public class UserRelation extends UserItem {
	private int targetId;
	private RecordWrapper target;

	public int getTargetId() {
		return targetId;
	}

	public void setTarget(RecordWrapper target) {
		this.target = target;
	}
}
