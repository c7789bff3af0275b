package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class Vitals {
	private int hp;
	private int attack;
	private int defense;

	public static Vitals parse(String str){
	    Vitals h = new Vitals();
	    StringBuilder sb = new StringBuilder(str);
	    h.setHp(TextUtil.readInt(sb));
	    h.setAttack(TextUtil.readInt(sb));
	    h.setDefense(TextUtil.readInt(sb));
	    return h;
	}

    /**
     * @return the hp
     */
    public int getHp() {
        return hp;
    }

    /**
     * @param hp the hp to set
     */
    public void setHp(int hp) {
        this.hp = hp;
    }

    /**
     * @return the attack
     */
    public int getAttack() {
        return attack;
    }

    /**
     * @param attack the attack to set
     */
    public void setAttack(int attack) {
        this.attack = attack;
    }

    /**
     * @return the defense
     */
    public int getDefense() {
        return defense;
    }

    /**
     * @param defense the defense to set
     */
    public void setDefense(int defense) {
        this.defense = defense;
    }
	
}
