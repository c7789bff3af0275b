package com.branelia.kingdoms.BD.model;

/**
 * Something in a player's city list that belongs to a user: the user's id, and the user's record
 * once it has been loaded.
 */
public class UserItem {
	protected int userId;
	protected RecordWrapper user;

	public int getUserId() {
		return userId;
	}

	public RecordWrapper getUser() {
		return user;
	}

	public void setUser(RecordWrapper user) {
		this.user = user;
	}
}
