/*
 * Builds the list of available BattleUnits for one general id. The id constructor tries every type
 * from 1 to 19 at level 0. The ItemList3 constructor tries types 1 to 10, using the message's
 * entry for a type when there is one and level 0 when there is not. Only units whose requirement
 * lookup succeeds are kept. equals and hashCode depend on the general id alone.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.IntTriple2;
import com.branelia.kingdoms.BD.protocol.ItemList3;

import java.util.ArrayList;
import java.util.List;

public class General {
    /**
     * Indexed by type minus one, so getSkillName(1) reads the first entry.
     */
    public static final String[] skillNames = new String[] { "生命", "法术防御", "射程", "法术攻击",
            "挥砍攻击", "挥砍防御", "穿刺攻击", "穿刺防御", "出征消耗", "暴击", "", "", "", "", "韧性", "灵巧", "速度", "负重",
            "驻防消耗", "额外血量" };

    private ArrayList<BattleUnit> battleUnits = new ArrayList<BattleUnit>();

    private int generalId;

    public General(int id) {
        generalId = id;
        for (int type = 1; type <= 19; type++) {
            IntTriple2 info = new IntTriple2().setFirst(type).setThird(0).setSecond(
                    0);
            BattleUnit bu = new BattleUnit(info, this.generalId);
            if (bu.isAvailable()) {
                this.battleUnits.add(bu);
            }
        }
    }

    public General(ItemList3 item) {
        boolean contains = false;
        generalId = item.getCount();
        // Only the first entry of a given type is used, and entries with types above 10 are never
        // read.
        for (int type = 1; type <= 10; type++) {
            contains = false;
            for (IntTriple2 info : item.getEntries()) {
                if (info.getFirst() == type) {
                    BattleUnit bu = new BattleUnit(info, this.generalId);
                    if (bu.isAvailable()) {
                        this.battleUnits.add(bu);
                    }
                    contains = true;
                    break;
                }
            }
            // 未找到该类型时按 0 级创建
            if (!contains) {
                IntTriple2 info = new IntTriple2().setFirst(type).setThird(0).setSecond(
                        0);
                BattleUnit bu = new BattleUnit(info, this.generalId);
                if (bu.isAvailable()) {
                    this.battleUnits.add(bu);
                }
            }
        }
    }

    public static String getSkillName(int type) {
        // A type of 0 or less, or one above the array length, throws
        // ArrayIndexOutOfBoundsException.
        return skillNames[type - 1];
    }

    public int getGeneralId() {
        return generalId;
    }

    /**
     * Returns the internal list, so changes made by callers affect this general.
     */
    public List<BattleUnit> getBattleUnits() {
        return this.battleUnits;
    }
    
    @Override
    public boolean equals(Object obj){
        if(this == obj)
            return true;
        if(obj == null)
            return false;
        if(getClass() != obj.getClass())
            return false;
        General other = (General)obj;
        if(other.getGeneralId() != this.getGeneralId())
            return false;
        
        return true;
    }

    @Override
    public int hashCode(){
        return this.generalId + 31;
    }
    
}
