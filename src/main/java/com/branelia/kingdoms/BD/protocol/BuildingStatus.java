/*
 * Lists building status kinds, each tied to a fixed int code, and converts between the two:
 * getCode and the public code field go from constant to number, and fromCode goes back.
 */
package com.branelia.kingdoms.BD.protocol;

public enum BuildingStatus{
	
	/**
	 * Codes come in groups: 20 to 29 for the ADD_SPEED kinds, 100 to 102 for the CD kinds, and 220
	 * to 229 for the SPEED_CARD kinds, each 200 above its ADD_SPEED partner; 501 stands alone.
	 */
	BUILDING_STATUS_MONEY_ADD_SPEED(20),	
	BUILDING_STATUS_FOOD_ADD_SPEED(21),	
	BUILDING_STATUS_WOOD_ADD_SPEED(22),	
	BUILDING_STATUS_MATERIAL0_ADD_SPEED(23),	
	BUILDING_STATUS_MATERIAL1_ADD_SPEED(24),	
	BUILDING_STATUS_MATERIAL2_ADD_SPEED(25),	
	BUILDING_STATUS_MATERIAL3_ADD_SPEED(26),	
	BUILDING_STATUS_MATERIAL4_ADD_SPEED(27),	
	BUILDING_STATUS_MATERIAL5_ADD_SPEED(28),	
	BUILDING_STATUS_MATERIAL6_ADD_SPEED(29),	
	BUILDING_STATUS_DRAFT_CD(100),	
	BUILDING_STATUS_RESET_CD(101),	
	BUILDING_STATUS_REVIVE_CD(102),	
	BUILDING_STATUS_MONEY_SPEED_CARD(220),	
	BUILDING_STATUS_FOOD_SPEED_CARD(221),	
	BUILDING_STATUS_WOOD_SPEED_CARD(222),	
	BUILDING_STATUS_MATERIAL0_SPEED_CARD(223),	
	BUILDING_STATUS_MATERIAL1_SPEED_CARD(224),	
	BUILDING_STATUS_MATERIAL2_SPEED_CARD(225),	
	BUILDING_STATUS_MATERIAL3_SPEED_CARD(226),	
	BUILDING_STATUS_MATERIAL4_SPEED_CARD(227),	
	BUILDING_STATUS_MATERIAL5_SPEED_CARD(228),	
	BUILDING_STATUS_MATERIAL6_SPEED_CARD(229),	
	BUILDING_STATUS_POP_ADD(501);	
		
	public final int code;
		
	BuildingStatus(final int code){
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
		
	/**
	 * Maps by an explicit switch, not by scanning values(), so a new constant also needs its own
	 * case here or fromCode will not find it.
	 */
	public static BuildingStatus fromCode(final int code){
		switch(code){
			case 20 :
				return BUILDING_STATUS_MONEY_ADD_SPEED;
			case 21 :
				return BUILDING_STATUS_FOOD_ADD_SPEED;
			case 22 :
				return BUILDING_STATUS_WOOD_ADD_SPEED;
			case 23 :
				return BUILDING_STATUS_MATERIAL0_ADD_SPEED;
			case 24 :
				return BUILDING_STATUS_MATERIAL1_ADD_SPEED;
			case 25 :
				return BUILDING_STATUS_MATERIAL2_ADD_SPEED;
			case 26 :
				return BUILDING_STATUS_MATERIAL3_ADD_SPEED;
			case 27 :
				return BUILDING_STATUS_MATERIAL4_ADD_SPEED;
			case 28 :
				return BUILDING_STATUS_MATERIAL5_ADD_SPEED;
			case 29 :
				return BUILDING_STATUS_MATERIAL6_ADD_SPEED;
			case 100 :
				return BUILDING_STATUS_DRAFT_CD;
			case 101 :
				return BUILDING_STATUS_RESET_CD;
			case 102 :
				return BUILDING_STATUS_REVIVE_CD;
			case 220 :
				return BUILDING_STATUS_MONEY_SPEED_CARD;
			case 221 :
				return BUILDING_STATUS_FOOD_SPEED_CARD;
			case 222 :
				return BUILDING_STATUS_WOOD_SPEED_CARD;
			case 223 :
				return BUILDING_STATUS_MATERIAL0_SPEED_CARD;
			case 224 :
				return BUILDING_STATUS_MATERIAL1_SPEED_CARD;
			case 225 :
				return BUILDING_STATUS_MATERIAL2_SPEED_CARD;
			case 226 :
				return BUILDING_STATUS_MATERIAL3_SPEED_CARD;
			case 227 :
				return BUILDING_STATUS_MATERIAL4_SPEED_CARD;
			case 228 :
				return BUILDING_STATUS_MATERIAL5_SPEED_CARD;
			case 229 :
				return BUILDING_STATUS_MATERIAL6_SPEED_CARD;
			case 501 :
				return BUILDING_STATUS_POP_ADD;
		}
		// Any code without a case yields null, for example 30 or 200, so callers must check the
		// result before using it; fromCode(221) returns BUILDING_STATUS_FOOD_SPEED_CARD.
		return null;
	}

}
