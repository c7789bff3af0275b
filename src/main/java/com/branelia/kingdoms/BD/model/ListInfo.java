/*
 * Holds an id, a name and a list of GeoPoint items; setItems keeps the given list reference, so
 * getItems returns that same list.
 */
package com.branelia.kingdoms.BD.model;

import java.util.ArrayList;

public class ListInfo {
	private int id;
	private String name;
	private ArrayList<GeoPoint> items;

	public ArrayList<GeoPoint> getItems() {
		return items;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setItems(ArrayList<GeoPoint> items) {
		this.items = items;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
