package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Resources2 {
	private int food;
	private int wood;
	private int stone;
	private int gold;

	public static Resources2 parse(String str){
	    Resources2 h = new Resources2();
	    StringBuilder sb = new StringBuilder(str);
	    h.setFood(TextUtil.readInt(sb));
	    h.setWood(TextUtil.readInt(sb));
	    h.setStone(TextUtil.readInt(sb));
	    h.setGold(TextUtil.readInt(sb));
	    return h;
	}

    /**
     * @return the food
     */
    public int getFood() {
        return food;
    }

    /**
     * @param food the food to set
     */
    public void setFood(int food) {
        this.food = food;
    }

    /**
     * @return the wood
     */
    public int getWood() {
        return wood;
    }

    /**
     * @param wood the wood to set
     */
    public void setWood(int wood) {
        this.wood = wood;
    }

    /**
     * @return the stone
     */
    public int getStone() {
        return stone;
    }

    /**
     * @param stone the stone to set
     */
    public void setStone(int stone) {
        this.stone = stone;
    }

    /**
     * @return the gold
     */
    public int getGold() {
        return gold;
    }

    /**
     * @param gold the gold to set
     */
    public void setGold(int gold) {
        this.gold = gold;
    }
	
}
