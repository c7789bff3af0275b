/*
 * Indexes prop_troop.csv ItemTemplate rows by id and answers questions about single templates and
 * filtered lists of them. Single-id queries go through getEntry and treat a GameException as a
 * negative answer. The list methods walk either the key set or the entries map. Several checks
 * compare template fields with values from other tables in CacheMgr: dict for a level limit and
 * propTroopDescTable for display names.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ItemTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map.Entry;

public class TroopPropTable extends CsvCache{
    
    @Override
    public Object toKey(Object template) {
        return ((ItemTemplate)template).getId();
    }

    @Override
    public Object parseLine(String str) {
        return ItemTemplate.parse(str);
    }

    @Override
    public String getFileName() {
        return "prop_troop.csv";
    }
    
    /**
     * True only when the template's level is above the value CacheMgr.dict gives for key 1409; a
     * failed lookup gives false.
     */
    public boolean loadFile(int id) {
        ItemTemplate template;
        try{
            template = (ItemTemplate)getEntry(id);
            int level = CacheMgr.dict.getInt(1409, 6);
            if(template.getLevel() > level)
                return true;
        }catch(GameException e){
            e.printStackTrace();
        }
        return false;
    }

    public List<ItemTemplate> listTradable() {
        Object[] ids = getKeys();
        List<ItemTemplate> tradable = new ArrayList<ItemTemplate>();
        for (int i = 0; i < ids.length; i++) {
            try {
                // Keys are cast to Integer, so every key here must be an Integer id; ids whose
                // lookup fails are skipped.
                ItemTemplate template = (ItemTemplate) getEntry((Integer)ids[i]);
                if (template.isGradeSet())
                    tradable.add(template);
            } catch (GameException e) {
                continue;
            }
        }
        return tradable;
    }

    /**
     * Id 0 gives false without a lookup; otherwise true only for drop code 1.
     */
    public boolean parseFile(int id) {
        if (id == 0) {
            return false;
        }
        try {
            ItemTemplate template = (ItemTemplate) getEntry(id);
            if (template != null && 1 == template.getDropCode()) {
                return true;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Every template, in the order of the entries map.
     */
    public List<ItemTemplate> getAll() {
        return new ArrayList<ItemTemplate>(entries.values());
    }

    /**
     * Keeps templates whose wood cost is above 0, in map iteration order.
     */
    public List<ItemTemplate> listWithStock() {
        List<ItemTemplate> result = new ArrayList<ItemTemplate>();
        Iterator<Entry<Object, Object>> it = entries.entrySet().iterator();
        while (it.hasNext()) {
            ItemTemplate template = (ItemTemplate) it.next().getValue();
            if (template.getCostWood() > 0)
                result.add(template);
        }
        return result;
    }

    /**
     * Looks up this table. Drop code 2 or 3 counts, and id 0 gives false
     * without a lookup.
     */
    public boolean isMilitary(int troopId) {
        if (troopId == 0) {
            return false;
        }
        ItemTemplate template;
        try {
            template = (ItemTemplate) getEntry(troopId);
            if (2 == template.getDropCode() || 3 == template.getDropCode()) {
                return true;
            }
        } catch (GameException e) {
            e.printStackTrace();
        }
        return false;
    }

    public String getName(int id) {
        String name = null;
        ItemTemplate template = null;
        try {
            template = (ItemTemplate) getEntry(id);
        } catch (GameException e) {
            e.printStackTrace();
        }
        if (template != null) {
            int costStone = template.getCostStone();
            // The template's stone cost serves as the key into the troop description table.
            name = CacheMgr.propTroopDescTable.getName(costStone);
            // Blank names are turned into null, so callers test for a single empty value.
            if(TextUtil.isBlank(name)){
                name = null;
            }
        }
        return name;
    }

}
