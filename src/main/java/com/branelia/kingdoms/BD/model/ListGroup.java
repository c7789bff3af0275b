/*
 * A titled list of garrison units with a priority fixed at construction; title and items stay null
 * until their setters are called.
 */
package com.branelia.kingdoms.BD.model;

import java.util.List;

public class ListGroup {

	private String title;
	
	private List<GarrisonUnit> items;
	
	private int priority;
	
	public ListGroup(int priority) {
		this.priority = priority;
	}
	
	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setItems(List<GarrisonUnit> items) {
		this.items = items;
	}

	public List<GarrisonUnit> getItems() {
		return items;
	}

	public int getPriority() {
		return priority;
	}
}
