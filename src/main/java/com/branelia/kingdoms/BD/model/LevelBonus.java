/*
 * Expands one text line describing a bonus into a separate LevelBonus for each level the bonus
 * applies to. Each resulting object carries the same type, value, duration and cost, and differs
 * only in its level.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class              LevelBonus {

    private int           bonusType;
    private int           level;
    private int           bonusValue;
    private int           duration;
    private int           cost;
    
    /**
     * The line holds five ints in order: type, level mask, value, duration and cost. Only mask
     * bits 0 to 19 are tested, so at most 20 levels are produced. For example, mask 5 (binary 101)
     * gives levels 1 and 3, and mask 0 gives an empty list.
     */
    public static List<LevelBonus> parseBonuses(String line) {
        List<LevelBonus> bonuses = new ArrayList<LevelBonus>();
        StringBuilder builder = new StringBuilder(line);
        int bonusType = TextUtil.readInt(builder);
        int levMask = TextUtil.readInt(builder);
        int bonusVal = TextUtil.readInt(builder);
        int duration = TextUtil.readInt(builder);
        int cost = TextUtil.readInt(builder);
        // each set bit of the mask stands for one level
        for (int i = 0; i < 20; i++){
            if (TextUtil.hasFlag(levMask, i)){
                // a valid level bonus
                LevelBonus bonus = new LevelBonus();
                bonus.setBonusType(bonusType);
                bonus.setLevel(i + 1); // index starts from 0
                bonus.setBonusValue(bonusVal);
                bonus.setDuration(duration);
                bonus.setCost(cost);
                bonuses.add(bonus);
            }
        }
        return            bonuses;
    }

    public int                getBonusType() {
        return                    bonusType;
    }

    public void               setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public int                getLevel() {
        return                    level;
    }

    public void               setLevel(int level) {
        this.level = level;
    }

    public int                getBonusValue() {
        return                    bonusValue;
    }

    public void               setBonusValue(int bonusValue) {
        this.bonusValue = bonusValue;
    }

    public int                getDuration() {
        return                    duration;
    }

    public void               setDuration(int duration) {
        this.duration = duration;
    }

    public int                getCost() {
        return                    cost;
    }

    public void               setCost(int cost) {
        this.cost = cost;
    }
}
