/*
 * Parses a delimited text record into a ranked entry. The fields are read in this order: sort key,
 * title, state code, enabled flag, icon, cost, three descriptions, two counts, progress and level.
 * The state code is bucketed by the threshold fields into four bands, which pick a colour string
 * in getStateColor and a drawable in getStateIcon. compareTo orders entries by sort key, highest
 * first.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;

public class RankedEntry2 implements Comparable{
	private String title;
	private int stateCode;
	private int sortKey;
	private int enabled;	//0-未激活 1-已激活
	private String iconName;
	private int costA;
	private String descA;
	private String descB;
	private String descC;
	private int countA;
	private int countB;
	private int progress;
	private int level;
	
	/**
	 * The bands are: 100 and above, exactly 99, 0 to 98, and below 0; -1 also marks an unset code.
	 */
	private final int  highThreshold = 100;
	private final int  midThreshold  = 99;
	private final int  lowThreshold  = 0;
	private final int  noneValue     = -1;
	
	public static RankedEntry2 parse(String csv){
		RankedEntry2 entry = new RankedEntry2();
		// The sequence of reader calls on this one builder fixes the field order, so it must match
		// the record layout.
		StringBuilder csvb = new StringBuilder(csv);
		entry.setSortKey(TextUtil.readInt(csvb));
		entry.setTitle(TextUtil.readString(csvb));
		entry.setStateCode(TextUtil.readInt(csvb));
		// The fourth field is the enabled flag; isEnabled treats only 1 as enabled.
		entry.setFlag(TextUtil.readInt(csvb));
		entry.setIconName(TextUtil.readString(csvb));
		entry.setCostA(TextUtil.readInt(csvb));
		entry.setDescA(TextUtil.readString(csvb));
		entry.setDescB(TextUtil.readString(csvb));
		entry.setDescC(TextUtil.readString(csvb));
		entry.setCountA(TextUtil.readInt(csvb));
		entry.setCountB(TextUtil.readInt(csvb));
		entry.setProgress(TextUtil.readInt(csvb));
		entry.setLevel(TextUtil.readInt(csvb));
		return entry;
	}
	
	
	public String getStateColor(){
		if(stateCode >= this.highThreshold)
			return "#ee1515";
		// Example: 150 returns the first colour, 99 the second, 50 the third and -1 the last.
		if(stateCode < this.highThreshold && stateCode >= this.midThreshold)
			return "#ffba01";
		if(stateCode < this.midThreshold && stateCode >= this.lowThreshold)
			return "#14b82b";
		return "#afafaf";
	}
	
	public int getProgress() {
		return progress;
	}
	public int compareSortKey(RankedEntry2 entry){
		// Subtracting this key from the other's key puts larger keys first. Example: comparing key
		// 3 with key 8 gives 8 - 3 = 5, which is positive, so 8 sorts ahead of 3.
		return entry.getSortKey() - getSortKey();
	}
	public void setProgress(int progress) {
		this.progress = progress;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getSortKey() {
		return sortKey;
	}
	public void setSortKey(int level) {
		this.sortKey = level;
	}
	public void setIconName(String iconName) {
		this.iconName = iconName;
	}
	public String getTitle() {
		return title;
	}
	public void setStateCode(int matId) {
		this.stateCode = matId;
	}
	public void setDescA(String descA) {
		this.descA = descA;
	}
	public String getIconName() {
		return iconName;
	}
	public void setFlag(int flag) {
		this.enabled = flag;
	}
	public void setDescB(String descB) {
		this.descB = descB;
	}
	public int getCostA() {
		return costA;
	}
	public void setDescC(String descC) {
		this.descC = descC;
	}
	
	public void setCostA(int strength) {
		this.costA = strength;
	}
	
	@Override
	public int compareTo(Object o) {
		return compareSortKey((RankedEntry2)o);
	}


	public String getDescA() {
		return descA;
	}


	public void setCountA(int countA) {
		this.countA = countA;
	}


	public String getDescB() {
		return descB;
	}


	public void setCountB(int countB) {
		this.countB = countB;
	}


	public String getDescC() {
		return descC;
	}


	public void setLevel(int level) {
		this.level = level;
	}


	public int getCountA() {
		return countA;
	}


	public int getCountB() {
		return countB;
	}


	public int getLevel() {
		return level;
	}


	public boolean isEnabled() {
		return enabled == 1;
	}


	public boolean isMaxState() {
		// True for any code of 100 or more, matching the top band of the colour and icon methods.
		return stateCode >= this.highThreshold;
	}


	public boolean isUnset() {
		// Only -1 counts as unset; other negative codes still fall into the lowest band.
		return stateCode == this.noneValue;
	}


	public int getStateIcon() {
		// Uses the same bands as getStateColor, so the two methods must change together.
		if(stateCode >= this.highThreshold)
			return R.drawable.state_bm;
		if(stateCode < this.highThreshold && stateCode >= this.midThreshold)
			return R.drawable.state_fm;
		if(stateCode < this.midThreshold && stateCode >= this.lowThreshold)
			return R.drawable.state_lc;
		return R.drawable.state_wh;
	}
}
