/*
 * Records a spend amount, a timestamp and an army reference. toString renders them as one coloured
 * line: the timestamp formatted with DAY_PARSE_FORMAT, then the amount and the army's name.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;

import java.util.Date;

public class YuanbaoDonation {
	private long updateTime;
	/**
	 * Holds the value from setTimestamp; toString passes it to new Date, which reads it as epoch
	 * milliseconds.
	 */
	private long item;
	private int amount;
	private Army itemRef;
	
	public Army getItem() {
		return itemRef;
	}
	public void setAmount(int amount) {
		this.amount = amount;
	}
	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}
	public void setItem(Army item) {
		this.itemRef = item;
	}
	public int getAmount() {
		return amount;
	}
	public void setTimestamp(long timestamp) {
		this.item = timestamp;
	}
	
	public String toString(){
		StringBuilder sb = new StringBuilder();
		sb.append(DateUtil.DAY_PARSE_FORMAT.format(new Date(item)));
		// itemRef must be set before toString, since its name is read here.
		sb.append("  您花费").append(amount).append("元宝，增援了").append(itemRef.getName());
		return TextUtil.colorText(sb.toString(), R.color.k7_color2);
	}
}
