/*
 * Indexes building_prop.csv BuildingLevel records two ways: the inherited cache keys them by
 * getKey, and propsByBuilding groups them by getGroupId in ascending order. Lookups by building
 * and level, and the level-1 records per building type, read from the grouped index. init must run
 * first, since it creates the index that put fills.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildingLevel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class BuildingPropTable extends CsvCache {

	/**
	 * Null until init; every lookup method dereferences it.
	 */
	private TreeMap<Integer, ArrayList<BuildingLevel>> propsByBuilding;
	
	@Override
	public Object toKey(Object value) {
		BuildingLevel obj = (BuildingLevel) value;
		return obj.getKey();
	}

	@Override
	public Object parseLine(String line) {
		return BuildingLevel.parse(line);
	}

	@Override
	public String getFileName() {
		return "building_prop.csv";
	}	
	
	public List<BuildingLevel> getByGroup(int buildingKey) {
		// Returns the stored list itself when present, so callers that modify it change the index.
		return propsByBuilding.containsKey(buildingKey) ? propsByBuilding.get(buildingKey) : new ArrayList<BuildingLevel>();
	}
	
	/**
	 * If a group holds several records with the same level, the last one wins; none gives null.
	 */
	public BuildingLevel getProp(int buildingKey, short level) {
		List<BuildingLevel> buildingProps = getByGroup(buildingKey);
		BuildingLevel prop = null;
		for(BuildingLevel p : buildingProps) {
			if(p.getLevel() == level) {
				prop = p;
			}
		}
		return prop;
	}
	
	/**
	 * Uses each building's level-1 record as its representative, in ascending building-key order.
	 * Buildings with no level-1 record are skipped.
	 */
	public List<BuildingLevel> getPropListByType(short type) {
		List<BuildingLevel> buildingProps = new ArrayList<BuildingLevel>();
		Iterator<Integer> iter = propsByBuilding.keySet().iterator();
		while (iter.hasNext()) {
			int buildingKey = iter.next();
			BuildingLevel prop = parseFile(buildingKey);
			if(prop != null && prop.getTier() == type)
				buildingProps.add(prop);			
		}
		return buildingProps;
	} 
	
	public BuildingLevel parseFile(int buildingKey) {
		BuildingLevel prop = null;
		List<BuildingLevel> buildingProps = getByGroup(buildingKey);
		for(BuildingLevel p : buildingProps) {
			if(p.getLevel() == 1) {
				prop = p;
			}
		}
		return prop;
	}	
	
	@Override
	protected void put(Object data) {
		super.put(data);
		BuildingLevel prop = (BuildingLevel)data;
		if(!propsByBuilding.containsKey(prop.getGroupId())) {
			propsByBuilding.put(prop.getGroupId(), new ArrayList<BuildingLevel>());
		}
		propsByBuilding.get(prop.getGroupId()).add(prop);		
		
	}
	
	@Override
	public void init() throws GameException {
		// The map is created before super.init, because put uses it.
		propsByBuilding = new TreeMap<Integer, ArrayList<BuildingLevel>>();
		super.init();
	}
	
}
