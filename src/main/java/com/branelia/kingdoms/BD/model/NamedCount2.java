package com.branelia.kingdoms.BD.model;

/**
 * Only getters; nothing in this class assigns the fields.
 */
public class NamedCount2 {

	private String name;
	private int count;

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}

}
