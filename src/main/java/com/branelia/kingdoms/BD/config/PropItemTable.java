/*
 * Keyed cache of Item rows from prop_item.csv that also keeps an index of items by cost. init
 * loads the file through CsvCache and then files every item under its cost, and the list queries
 * read from the loaded entries.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PropItemTable extends CsvCache {
	
	/**
	 * Filled only by init; loadFile creates an empty list for a cost it has not seen, so a lookup
	 * for any cost returns a list and never null.
	 */
	private HashMap<Integer, List<Item>> itemsByType =  new HashMap<Integer, List<Item>>();
		
	
	@Override
	public Object toKey(Object obj) {
		return ((Item)obj).getId();
	}

	@Override
	public Object parseLine(String line) {
		return Item.parse(line);
	}
	
	@Override
	public String getFileName() {
		return "prop_item.csv";
	}
	
	/**
	 * The new list is stored in the index, so later calls for the same cost return that same list,
	 * and init appends items to it.
	 */
	public List<Item> loadFile(int cost){
		if(!itemsByType.containsKey(cost)){
			itemsByType.put(cost, new ArrayList<Item>());
		}
		return itemsByType.get(cost);
	}
	
	/**
	 * Keeps items whose hasValue is true and sorts them ascending by value, so values 5, 1 and 3
	 * become 1, 3, 5. It reads entries directly, with no lazy load, so init must have run first.
	 */
	public List<Item> getVisibleItemsSorted(){
		List<Item> visibleItems = new ArrayList<Item>();
		Set<Map.Entry<Object, Object>> allItem = entries.entrySet();
		Iterator it = allItem.iterator();
		while(it.hasNext()){
			Map.Entry entry = (Map.Entry)it.next();
			Item item = (Item)entry.getValue();
			if(item.hasValue()){
				visibleItems.add(item);
			}
		}
		Collections.sort(visibleItems, new Comparator(){

			public int compare(Object o1, Object o2) {
				return compareByValue((Item)o1, (Item)o2);
			}
			
			private int compareByValue(Item item1, Item item2){
				return item1.getValue() - item2.getValue();
			}
			
		});
		
		return visibleItems;
		
	}
	
	@Override
	public void init() throws GameException {
		super.init();
		Object[] keys = entries.keySet().toArray();
		for(Object key : keys){
			Item item = (Item)entries.get(key);
			List<Item> list = loadFile(item.getCost());
			list.add(item);
		}
	}

}
