package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;

public class ShopEntry implements Comparable{
	private Item template;
	private int templateId;
	
	private int priority;
	private int subPriority;
	
	private int maxCount;
	private int rewardLimit;
	private int quota;
	
	/**
	 * CSV order is template id, priority, sub-priority, max count, quota, reward limit. A failed
	 * template lookup leaves template null; resolveDiscount and getTimeText use the stored template
	 * id. Integer.valueOf throws NumberFormatException on non-numeric fields.
	 */
	public static ShopEntry parse(String csv){
		ShopEntry entry = new ShopEntry();
		StringBuilder csvb = new StringBuilder(csv);
		int templateId = TextUtil.readInt(csvb);
		entry.setTemplateId(templateId);
		try {
			entry.setTemplate((Item)CacheMgr.propItemTable.getEntry(templateId));
		} catch (GameException e) {
			e.printStackTrace();
		}
		entry.setPriority(Integer.valueOf(TextUtil.readString(csvb)));
		entry.setSubPriority(Integer.valueOf(TextUtil.readString(csvb)));
		entry.setMaxCount(Integer.valueOf(TextUtil.readString(csvb)));
		entry.setQuota(Integer.valueOf(TextUtil.readString(csvb)));
		entry.setRewardLimit(TextUtil.readInt(csvb));
		return entry;
	}
	
	public int getTemplateId() {
		return templateId;
	}
	/**
	 * Ascending by priority, then by sub-priority: (2,1) comes before (2,5), which comes before
	 * (3,1).
	 */
	public int compareOrder(ShopEntry entry){
		if(this.priority == entry.priority)
			return this.subPriority - entry.subPriority;
		else
			return this.priority - entry.priority;
	}
	public void setTemplateId(int templateId) {
		this.templateId = templateId;
	}
	public void setTemplate(Item template) {
		this.template = template;
	}
	public Item getTemplate() {
		return template;
	}
	public void setPriority(int priority) {
		this.priority = priority;
	}
	public int getPriority() {
		return priority;
	}
	public void setMaxCount(int maxCount) {
		this.maxCount = maxCount;
	}
	public int getQuota() {
		return quota;
	}
	public void setSubPriority(int subPriority) {
		this.subPriority = subPriority;
	}
	public int getRewardLimit() {
		return rewardLimit;
	}
	public void setQuota(int quota) {
		this.quota = quota;
	}
	
	/**
	 * A progress rate other than 100 is returned as is. At 100 the range's current value is used,
	 * unless the range is missing or also 100. For example, rate 100 with current 80 gives 80, and
	 * rate 70 gives 70.
	 */
	public int resolveDiscount(){
		int templateId = this.templateId;
		int result = CacheMgr.timeDiscountTable.getRate(templateId);
		if(100 == result){
			ValueRange vr = CacheMgr.dailyDiscountTable.getRange(templateId);
			if(vr == null || 100 == vr.getCurrentValue())
				result = 100;
			else
				result = vr.getCurrentValue();
		}
		return result;
	}
	
	public void setRewardLimit(int rewardLimit) {
		this.rewardLimit = rewardLimit;
	}
	/**
	 * Follows the same checks as resolveDiscount: remaining progress time when the rate is not 100,
	 * time left in the day when only the range differs from 100, and empty otherwise.
	 */
	public String getTimeText(){
		int templateId = this.templateId;
		String result = "";
		if(100 != CacheMgr.timeDiscountTable.getRate(templateId)){
			result = DateUtil.formatDurationFull(CacheMgr.timeDiscountTable.getRemainingTime(templateId));
		}
		else{
			ValueRange entry = CacheMgr.dailyDiscountTable.getRange(templateId);
			if(entry == null || 100 == entry.getCurrentValue())
				result = "";
			else{
				// time left until the end of the day
				int restTime = 24*60*60 - DateUtil.secondsSinceDayStart();
				// At 18:00, 64800 seconds have passed, leaving 86400 - 64800 = 21600.
				result = DateUtil.formatDurationFull(restTime);
			}
		}
		return result;
	}
	
	
	@Override
	public int compareTo(Object o) {
		return this.compareOrder((ShopEntry)o);
	}
}
