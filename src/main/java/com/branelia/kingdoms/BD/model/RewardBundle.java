/*
 * Keeps a primary territory apart from a list of other territories, both built from an
 * ItemListMessage.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ItemListMessage;

import java.util.ArrayList;
import java.util.List;

public class RewardBundle {
	private OwnedTerritory primary;
	private List<OwnedTerritory> items;
	
	/**
	 * Returns null for a null message. The head becomes the primary only if present, and items is
	 * a non-null list after parsing, empty when the message has none.
	 */
	public static RewardBundle parse(ItemListMessage data) throws GameException{
		if (data == null)
			return null;
		RewardBundle bundle = new RewardBundle();
		if (data.hasHead())
			bundle.setPrimary(OwnedTerritory.fromData(data.getHead()));
		List<OwnedTerritory> items = new ArrayList<OwnedTerritory>();
		if (data.hasItems()){
			for (int i=0;i<data.getItemCount(); i++)
				items.add(OwnedTerritory.fromData(data.getItem(i)));
		}
		bundle.setItems(items);
		return bundle;
	}
	public OwnedTerritory getPrimary() {
		return primary;
	}
	public void setPrimary(OwnedTerritory primary) {
		this.primary = primary;
	}
	public void setItems(List<OwnedTerritory> items) {
		this.items = items;
	}
	
	/**
	 * When items is null, callers get a new empty list each time, so changes to it are not stored.
	 */
	public List<OwnedTerritory> getItems() {
		return items == null ? new ArrayList<OwnedTerritory>() : items;
	}
	/**
	 * Puts the primary first, then the list: primary P with items [A, B] gives [P, A, B].
	 */
	public List<OwnedTerritory> getAllItems(){
		List<OwnedTerritory> list = new ArrayList<OwnedTerritory>();
		if (primary != null)
			list.add(primary);
		if (items != null)
			list.addAll(items);
		return list;
	}
	
	/**
	 * Counts the list only, not the primary.
	 */
	public int getItemCount(){
		return getItems().size();
	}
}
