/*
 * Stores integer attributes, each keyed by an AttrType code, in one of two lists that a subclass
 * supplies: RewardRequest entries from getBaseAttrs or ValuePair entries from getBonusAttrs. Reads
 * and writes both check getBonusAttrs first and use that list whenever it is non-null, so one call
 * never touches both lists. The named getters and setters only bind a fixed AttrType to that
 * choice. The static helpers classify raw integer codes without touching either list.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.protocol.RewardRequest;
import com.branelia.kingdoms.BD.protocol.ValuePair;

import java.util.List;

// 按属性类型在属性列表中读写数值的实体基类；第二个列表存在时优先使用它
public abstract class AttributeContainer {  
	
	/**
	 * Money, food and the seven materials, the same codes that isFoodOrMoney and isMaterial
	 * accept; the array is public and not final, so callers can replace it or change its entries.
	 */
	public AttrType[] attributeTypes = { AttrType.ATTR_TYPE_MONEY,
			AttrType.ATTR_TYPE_FOOD, AttrType.ATTR_TYPE_MATERIAL_0,
			AttrType.ATTR_TYPE_MATERIAL_1, AttrType.ATTR_TYPE_MATERIAL_2,
			AttrType.ATTR_TYPE_MATERIAL_3, AttrType.ATTR_TYPE_MATERIAL_4,
			AttrType.ATTR_TYPE_MATERIAL_5, AttrType.ATTR_TYPE_MATERIAL_6};

	/**
	 * Linear scan that returns the value of the first entry whose code maps to attrType, so later
	 * duplicates are ignored. A null list or no match gives 0, so a missing attribute reads the
	 * same as one stored as zero.
	 */
	private int getValueFromList(AttrType attrType, List<RewardRequest> list){
        if (list != null)
            for (RewardRequest entry : list)
                if (AttrType.fromCode(entry.getFirst()) == attrType)
                    return entry.getSecond();
        
        return 0;
	}
    
    /**
     * Picks the list the same way getAttr does, so a value set here is the one getAttr returns;
     * while a bonus list exists, the base list is left unchanged even if it holds the type.
     */
    private void setAttrValue(AttrType attrType, int val) {
        if (getBonusAttrs() != null)
            setBonusValueInList(attrType, getBonusAttrs(), val);
        else
            setValueInList(attrType, getBaseAttrs(), val);
    }
	/**
	 * Updates the first matching entry in place and returns; only when nothing matches is a new
	 * entry with the type's code appended. A null list turns the call into a no-op, so the value
	 * is dropped, and a list that refuses add will throw.
	 */
	private void setValueInList(AttrType attrType, List<RewardRequest> list, int val){
        if (list != null) {
            for (RewardRequest entry : list) {
                if (AttrType.fromCode(entry.getFirst()) == attrType) {
                	entry.setSecond(Integer.valueOf(val));
                    return;
                }
            }   
            list.add(new RewardRequest().setFirst(Integer.valueOf(attrType.getCode())).setSecond(
                    Integer.valueOf(val)));
        }
	}
    
    /**
     * Same lookup as getValueFromList but over ValuePair entries: the first match wins, and a null
     * list or no match gives 0.
     */
    private int getBonusValueFromList(AttrType attrType, List<ValuePair> list){
        if (list != null)
            for (ValuePair entry : list)
                if (AttrType.fromCode(entry.getFirstValue()) == attrType)
                    return entry.getSecondValue();
        
        return 0;
	}
    /**
     * Mirror of setValueInList for ValuePair entries: update the first match, else append, and do
     * nothing on a null list.
     */
    private void setBonusValueInList(AttrType attrType, List<ValuePair> list, int val){
        if (list != null) {
            for (ValuePair entry : list) {
                if (AttrType.fromCode(entry.getFirstValue()) == attrType) {
                    entry.setSecondValue(Integer.valueOf(val));
                    return;
                }
            }   
            list.add(new ValuePair().setFirstValue(Integer.valueOf(attrType.getCode())).setSecondValue(
                    Integer.valueOf(val)));
        }
	}
	
	/**
	 * True for every code numerically below the hero-experience code, so the result follows the
	 * ordering of codes in AttrType rather than a fixed set.
	 */
	public static boolean isNonHeroType(int attrType) {
		return attrType < AttrType.ATTR_TYPE_HERO_EXP.code;
	}
    
    public static boolean isFoodOrMoney(int attrType) {
        return attrType == AttrType.ATTR_TYPE_FOOD.code || attrType == AttrType.ATTR_TYPE_MONEY.code;
    }
    
    public static boolean isMaterial(int attrType) {
        return attrType == AttrType.ATTR_TYPE_MATERIAL_0.code || attrType == AttrType.ATTR_TYPE_MATERIAL_1.code || attrType == AttrType.ATTR_TYPE_MATERIAL_2.code
                || attrType == AttrType.ATTR_TYPE_MATERIAL_3.code || attrType == AttrType.ATTR_TYPE_MATERIAL_4.code || attrType == AttrType.ATTR_TYPE_MATERIAL_5.code || attrType == AttrType.ATTR_TYPE_MATERIAL_6.code;
    }

    /**
     * Does not fall back between lists: if the bonus list exists but lacks the type, 0 comes back
     * even when the base list has it. Example: bonus list holds only money 5 and base list holds
     * food 7; getMoney() returns 5 and getFood() returns 0.
     */
    public int getAttr(AttrType attrType) {
        if (getBonusAttrs() == null)
            return getValueFromList(attrType, getBaseAttrs());
        else
            return getBonusValueFromList(attrType, getBonusAttrs());
    }

    protected abstract List<RewardRequest> getBaseAttrs();

    /**
     * Returning null here sends every read and write to getBaseAttrs.
     */
    protected abstract List<ValuePair> getBonusAttrs();
    
    
    
    /**
     * Setters overwrite rather than add; to increase a value, read it first, e.g. getExp() gives
     * 40, then setExp(40 + 10) stores 50.
     */
    public void setExp(int exp){
        setAttrValue(AttrType.ATTR_TYPE_EXP, exp);
    }
    public int getExp() {
        return getAttr(AttrType.ATTR_TYPE_EXP);
    }
    public void setExploit(int exploit){
        setAttrValue(AttrType.ATTR_TYPE_EXPLOIT, exploit);
    }
    public int getExploit() {
        return getAttr(AttrType.ATTR_TYPE_EXPLOIT);
    }
    public void setScore(int score){
        setAttrValue(AttrType.ATTR_TYPE_SCORE, score);
    }
    public int getScore() {
        return getAttr(AttrType.ATTR_TYPE_SCORE);
    }
    public void setLevel(int level){
        setAttrValue(AttrType.ATTR_TYPE_LEVEL, level);
    }
    public int getLevel() {
        return getAttr(AttrType.ATTR_TYPE_LEVEL);
    }
    public void setCurrency(int currency){
        setAttrValue(AttrType.ATTR_TYPE_CURRENCY, currency);
    }
    public int getCurrency() {
        return getAttr(AttrType.ATTR_TYPE_CURRENCY);
    }
    public void setMoney(int money){
        setAttrValue(AttrType.ATTR_TYPE_MONEY, money);
    }
    public int getMoney() {
        return getAttr(AttrType.ATTR_TYPE_MONEY);
    }
    public void setFood(int food) {
        setAttrValue(AttrType.ATTR_TYPE_FOOD, food);
    }
    public int getFood() {
        return getAttr(AttrType.ATTR_TYPE_FOOD);
    }
    public void setWood(int wood) {
        setAttrValue(AttrType.ATTR_TYPE_WOOD, wood);
    }
    public int getWood() {
        return getAttr(AttrType.ATTR_TYPE_WOOD);
    }
    public void setMaterial0(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_0, mat);
    }
    public int getMaterial0() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_0);
    }
    public void setMaterial1(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_1, mat);
    }
    public int getMaterial1() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_1);
    }
    public void setMaterial2(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_2, mat);
    }
    public int getMaterial2() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_2);
    }
    public void setMaterial3(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_3, mat);
    }
    public int getMaterial3() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_3);
    }
    public void setMaterial4(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_4, mat);
    }
    public int getMaterial4() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_4);
    }
    public void setMaterial5(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_5, mat);
    }
    public int getMaterial5() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_5);
    }
    public void setMaterial6(int mat) {
        setAttrValue(AttrType.ATTR_TYPE_MATERIAL_6, mat);
    }
    public int getMaterial6() {
        return getAttr(AttrType.ATTR_TYPE_MATERIAL_6);
    }
    public void setHeroExp(int heroExp) {
        setAttrValue(AttrType.ATTR_TYPE_HERO_EXP, heroExp);
    }
    public int getHeroExp() {
        return getAttr(AttrType.ATTR_TYPE_HERO_EXP);
    }
    public void setHeroStamina(int hs) {
        setAttrValue(AttrType.ATTR_TYPE_HERO_STAMINA, hs);
    }
    public int getHeroStamina() {
        return getAttr(AttrType.ATTR_TYPE_HERO_STAMINA);
    }
    public void setHeroType(int hs) {
        setAttrValue(AttrType.ATTR_TYPE_HERO_TYPE, hs);
    }
    public int getHeroType() {
        return getAttr(AttrType.ATTR_TYPE_HERO_TYPE);
    }
    public int getGuildCredit() {
        return getAttr(AttrType.ATTR_TYPE_GUILD_CREDIT);
    }
    public int getGuildPrestige() {
        return getAttr(AttrType.ATTR_TYPE_GUILD_PRESTIGE);
    }
}
