/*
 * Loads unit level requirements from arm_enhance_prop.csv into the ConfigTable list, grouped by
 * index and sorted by type within each index. getPropIds lists the distinct indexes, and
 * ArmyHolder.getTypes passes that list on as its types.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.UnitLevelRequirement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArmEnhancePropTable extends ConfigTable {

    public static String fileName = "arm_enhance_prop.csv";

    @Override
    public Object parseLine(String line) {
        return UnitLevelRequirement.parse(line);
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public long getGroupId(Object r) {
        return ((UnitLevelRequirement)r).getIndex();
    }
    
    /**
     * Returns each distinct index once, in ascending order. The set removes duplicates before
     * sorting.
     */
    public List<Integer> getPropIds(){
    	Set<Integer> propIds = new HashSet<Integer>();
    	// Until init fills the list it is empty, and so is the result. For example, indexes 3, 1,
    	// 3 give [1, 3].
    	for(UnitLevelRequirement record : (ArrayList<UnitLevelRequirement>)getRecords()){
    		propIds.add(record.getIndex());
    	}
    	List<Integer> ids = new ArrayList<Integer>(propIds);
    	Collections.sort(ids);
    	return ids;
    }

    /**
     * Within one index, records are ordered by type.
     */
    @Override
    public long getSortValue(Object r) {
        return ((UnitLevelRequirement)r).getType();
    }
}
