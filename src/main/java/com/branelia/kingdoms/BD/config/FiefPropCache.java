/*
 * Holds the fief property rows from prop_fief.csv keyed by id, and answers which ids have a given
 * effect type at or above a step threshold.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.BuildingProperty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FiefPropCache extends CsvCache {
    @Override
    public Object toKey(Object obj) {
        BuildingProperty effect = (BuildingProperty) obj;
        return Integer.valueOf(effect.getId());
    }

    @Override
    public Object parseLine(String line) {
        return BuildingProperty.parse(line);
    }

    @Override
    public String getFileName() {
        return "prop_fief.csv";
    }

    /**
     * Keeps the rows whose effect type matches and whose step is at least stepLimit, then returns
     * their ids sorted by step from highest to lowest.
     */
    public List<Integer> findFiefIds(int effectType, int stepLimit) {
        List<BuildingProperty> all = new ArrayList();
        for (Map.Entry me : (Set<Map.Entry>) entries.entrySet()) {
            BuildingProperty effect = (BuildingProperty) me.getValue();
            if (effect.getEffectType() == effectType && effect.getStep() >= stepLimit) {
                all.add(effect);
            }
        }
        // The sort is descending, e.g. with steps 3, 5 and 1 and a stepLimit of 2, the row with
        // step 1 is dropped and the ids come back ordered by step 5, then step 3.
        Collections.sort(all, new Comparator<BuildingProperty>() {
            @Override
            public int compare(BuildingProperty o1, BuildingProperty o2) {
                return o2.getStep() - o1.getStep();
            }
        });
        List<Integer> list = new ArrayList();
        for (BuildingProperty cl : all) {
            list.add(Integer.valueOf(cl.getId()));
        }
        return list;
    }
}
