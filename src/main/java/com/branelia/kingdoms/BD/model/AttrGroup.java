/*
 * Builds one named group per type in a fixed type list, each holding the type, a display name and
 * a level list taken from a cache. loadAll walks allTypes in order: it creates a group, names it
 * through gradeName and fetches its levels from CacheMgr.attrLevelCache, keyed by the type's code
 * and a text from CacheMgr.dict. After that the groups are plain holders, and their setters
 * overwrite fields without checks.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.AttrType;
import java.util.ArrayList;
import java.util.List;

public class AttrGroup {
    private String name;
    private AttrType type;
    private List<Integer> levels;

    /**
     * Picks a fixed name per type through the switch and puts a fixed prefix in front of it; a
     * type with no case leaves name empty, so only the prefix is returned.
     */
    private String gradeName(AttrType type) {
        String name = "";
        switch (type) {
        case ATTR_TYPE_MONEY:
            name = "金矿";
            break;
        case ATTR_TYPE_FOOD:
            name = "农田";
            break;
        case ATTR_TYPE_WOOD:
            name = "木材矿";
            break;
        case ATTR_TYPE_MATERIAL_0:
            name = "雪晶矿";
            break;
        case ATTR_TYPE_MATERIAL_1:
            name = "魂晶矿";
            break;
        case ATTR_TYPE_MATERIAL_2:
            name = "风晶矿";
            break;
        case ATTR_TYPE_MATERIAL_3:
            name = "光晶矿";
            break;
        case ATTR_TYPE_MATERIAL_4:
            name = "沙晶矿";
            break;
        case ATTR_TYPE_MATERIAL_5:
            name = "泪晶矿";
            break;
        case ATTR_TYPE_MATERIAL_6:
            name = "水晶矿";
            break;
        }
        return "高级" + name;
    }

    /**
     * The order of this array is the order of the list that loadAll returns.
     */
    private static final AttrType[] allTypes = {
            AttrType.ATTR_TYPE_MONEY,
            AttrType.ATTR_TYPE_FOOD,
            AttrType.ATTR_TYPE_MATERIAL_0,
            AttrType.ATTR_TYPE_MATERIAL_1,
            AttrType.ATTR_TYPE_MATERIAL_2,
            AttrType.ATTR_TYPE_MATERIAL_3,
            AttrType.ATTR_TYPE_MATERIAL_4,
            AttrType.ATTR_TYPE_MATERIAL_5,
            AttrType.ATTR_TYPE_MATERIAL_6};

    /**
     * Each call builds new groups, so changing one result does not affect the groups from another
     * call.
     */
    public static List<AttrGroup> loadAll() {
        AttrGroup group;
        List<AttrGroup> list = new ArrayList<AttrGroup>();
        for (int i = 0; i<allTypes.length; i++) {
            group = new AttrGroup();
            group.setType(allTypes[i]);
            group.setName(group.gradeName(allTypes[i]));
            // The second key is looked up from the dictionary again on every iteration, with the
            // same arguments each time.
            group.setLevels(CacheMgr.attrLevelCache.getLevelList(allTypes[i].code, CacheMgr.dict.getText(1419, 2)));
            list.add(group);
        }
        return list;
    }

    public String getName() {
        return name;
    }

    public AttrType getType() {
        return type;
    }

    public void setType(AttrType type) {
        this.type = type;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevels(List<Integer> levels) {
        this.levels = levels;
    }

    public List<Integer> getLevels() {
        return levels;
    }
}
