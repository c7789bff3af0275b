/*
 * Builds display records that pair a name, icon string, tooltip and subtitle with a required count
 * and an owned count. The sources are attribute types, officers, garrison units or item templates.
 * Each factory fills the fields through the setters. isEnough and formatOwnedRequired then compare
 * owned against required, and formatOwnedRequired colours the owned figure when it falls short.
 * ofItemChecked also reads the shared item bag and item tables, so its owned count reflects
 * current bag stock.
 */
package com.branelia.kingdoms.BD.model;

import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.AttrType;

public class ItemDisplay {
	private String name;
	private String subtitle;
	private String tooltip;
	private String extra;
	private int required;
	private int owned;
	private int attrType;
	/**
	 * Only ofItemChecked sets this, and only when the bag slot holding the item is bound.
	 */
	private boolean highlighted = false;
	
	public static ItemDisplay ofItem(int attrType, int amount){
		ItemDisplay item = new ItemDisplay();
		item.setAttrType(attrType);
		item.setRequired(amount);
		item.setExtra(Item2.getAttrIcon(attrType));
		item.setName(Item2.getAttrName(attrType));
		item.setExtra(Item2.getAttrIcon(attrType));
		// Attribute types above 100 get owned set to Integer.MAX_VALUE, so isEnough is true for
		// any required amount; other types keep owned at 0.
		if(attrType > 100)
			item.setOwned(Integer.MAX_VALUE);
		return item;
	}
	
	public static ItemDisplay ofGeneral(Officer general){
		ItemDisplay item = new ItemDisplay();
		item.setName(general.getTemplate().getName());
		item.setTooltip(general.getTemplate().getDesc());
		// The subtitle is filled only when the officer has a type; otherwise it stays null.
		if(general.getType() != null)
			item.setSubtitle(general.getType().getTime());
		item.setExtra(general.getTemplate().getIconUrl());
		// With owned fixed at 0 and required at 1, isEnough is false for officer records.
		item.setRequired(1);
		item.setOwned(0);
		item.setAttrType(Integer.MAX_VALUE);
		return item;
	}
	
	public static ItemDisplay ofResource(GarrisonUnit unit){
		ItemDisplay item = new ItemDisplay();
		item.setName(unit.getTroopInfo().getName());
		item.setExtra(unit.getTroopInfo().getIconName());
		item.setRequired(unit.getCount());
		item.setOwned(0);
		return item;
	}
	
	public static ItemDisplay ofItemChecked(int id, int number){
		ItemDisplay item = null;
		// A GameException from the table lookup or bag search is logged and turns the result into
		// null, so callers must check for null.
		try {
			item = new ItemDisplay();
			Item template = (Item)CacheMgr.propItemTable.getEntry(id);
			item.setName(template.getName());
			item.setExtra(template.getIcon());
			item.setRequired(number);
			BagSlot slot = CityState.itemBag.findItem(template);
			// Owned stays 0 when the bag holds none of this item.
			if(slot != null)
				item.setOwned(slot.getQuantity());
			// Only templates with cost 4 get a tooltip and subtitle. These come from the soul prop
			// table entry for the same id, and each is set only when that part of the entry is
			// present.
			if(template.getCost() == 4){
				OwnedTerritory ot = CacheMgr.soulPropTable.getHeroTemplate(id);
				if(ot!=null){
					if(ot.getTemplate() != null)
						item.setTooltip(ot.getTemplate().getDesc());
					if(ot.getType() != null)
						item.setSubtitle(ot.getType().getTime());
				}
			}
			if(slot != null && slot.isBound())
				item.setHighlighted(true);
		} catch (GameException e) {
			Log.e("ShowItem", e.getMessage());
			item = null;
		}
		return item;
	}
	
	public String getName() {
		return name;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setRequired(int required) {
		this.required = required;
	}

	public void setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
	}
	
	public String getExtra() {
		return extra;
	}
	public void setOwned(int owned) {
		this.owned = owned;
	}
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	public void setTooltip(String tooltip) {
		this.tooltip = tooltip;
	}
	public int getRequired() {
		return required;
	}
	public void setAttrType(int attrType) {
		this.attrType = attrType;
	}
	public int getOwned() {
		return owned;
	}
	public int getAttrType() {
		return attrType;
	}
	public String getSubtitle() {
		return subtitle;
	}
	public String getTooltip() {
		return tooltip;
	}
	
	public boolean isEnough(){
		return owned >= required;
	}
	
	public boolean isStaminaType(){
		return attrType == AttrType.ATTR_TYPE_HERO_STAMINA.code;
	}
	
	public String formatOwnedRequired() {
		// Example: owned 3, required 5 gives the 3 coloured with k7_color8 followed by "/5"; owned
		// 5 gives plain "5/5".
		return getOwned() >= getRequired() ?  getOwned() + "/" + getRequired() : TextUtil.colorText(getOwned() + "", R.color.k7_color8) + "/" + getRequired();
	}
}
