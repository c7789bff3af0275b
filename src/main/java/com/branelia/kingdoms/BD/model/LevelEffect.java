/*
 * One row of level-effect data with three integer columns read from a message. CityBuilding sums
 * bonusValue times either its level or extraValue across such rows, choosing by baseValue.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class LevelEffect {
    private int baseValue;
    private int bonusValue;
    private int extraValue;
    
    /**
     * Columns are read base, bonus, extra from one shared buffer. Reordering the calls changes
     * which field each number lands in.
     */
    public static LevelEffect parse(String msg){
		StringBuilder aMessage = new StringBuilder(msg);
		LevelEffect innerContent = new LevelEffect();
		innerContent.setBaseValue(TextUtil.readInt(aMessage));
		innerContent.setBonusValue(TextUtil.readInt(aMessage));
		innerContent.setExtraValue(TextUtil.readInt(aMessage));
		return innerContent;
	}
    
	public int getBaseValue() {
		return baseValue;
	}
	public void setBaseValue(int baseValue) {
		this.baseValue = baseValue;
	}
	public int getBonusValue() {
		return bonusValue;
	}
	public void setBonusValue(int bonusValue) {
		this.bonusValue = bonusValue;
	}
	public int getExtraValue() {
		return extraValue;
	}
	public void setExtraValue(int extraValue) {
		this.extraValue = extraValue;
	}
    

    /** The first column: the guild level a unit row needs (the table's key). */
    public int getRequiredLevel() {
        return baseValue;
    }
}
