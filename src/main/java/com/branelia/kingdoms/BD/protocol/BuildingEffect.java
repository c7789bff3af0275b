/*
 * Lists building effect kinds with fixed integer codes in groups: 51 to 60 for totals and bonuses,
 * 71 to 73 for resource speeds, and 101 and 102 for skill and troop ids.
 */
package com.branelia.kingdoms.BD.protocol;

public enum BuildingEffect {
    BUILDING_EFFECT_POP_TOTAL(51), 
    BUILDING_EFFECT_ARM_TOTAL(53), 
    BUILDING_EFFECT_STORE_TOTAL(54), 
    BUILDING_EFFECT_CELLAR_TOTAL(55), 
    BUILDING_EFFECT_FIEF_TOTAL(56), 
    BUILDING_EFFECT_SCALE_VALUE(57), 
    BUILDING_EFFECT_SITE_TOTAL(58), 
    BUILDING_EFFECT_REVIVE_COUNT(59), 
    BUILDING_EFFECT_ARM_HP_ADD(60), 
    BUILDING_EFFECT_MONEY_SPEED(71), 
    BUILDING_EFFECT_FOOD_SPEED(72), 
    BUILDING_EFFECT_WOOD_SPEED(73), 
    BUILDING_EFFECT_BATTLE_SKILLID(101), 
    BUILDING_EFFECT_ARMID(102);

    public final int code;

    BuildingEffect(int code) {
        this.code = code;
    }
    
    public int getCode() {
		return code;
	}
}
