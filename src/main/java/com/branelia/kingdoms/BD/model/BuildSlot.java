/*
 * Builds a slot record from a ChatMessage by copying its fields into differently named ones:
 * channel to type id, text to name, sender to level, recipient to status and time to cost. Flags
 * go both into duration and into the country lookup that supplies the template. The rest of the
 * class is getters, setters and status checks.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.protocol.ChatMessage;

public class BuildSlot {
	protected int typeId;
	protected String name;
	protected int level;
	protected int status;
	protected int cost;
	protected TitledCount template;
	protected int duration;
	protected long finishTime;
	protected int count;

	/**
	 * A null record gives null; otherwise the Integer fields are unboxed with intValue, so a null
	 * field in the record throws NullPointerException.
	 */
	public static BuildSlot fromRecord(ChatMessage r) {
		if (r == null)
			return null;

		BuildSlot bs = new BuildSlot();
		bs.setTypeId(r.getChannel().intValue());
		bs.setName(r.getText());
		bs.setLevel(r.getSender());
		bs.setStatus(r.getRecipient().intValue());
		bs.setCost(r.getTime().intValue());
        bs.setDuration(r.getFlags().intValue());
        bs.setTemplate(CacheMgr.country.getByCountry(r.getFlags().intValue()));
		return bs;
	}
	
	

	public void setTemplate(TitledCount template) {
		this.template = template;
	}



	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public void setName(String name) {
		this.name = name;
	}



	public void setLevel(int level) {
		this.level = level;
	}

	public int getTypeId() {
		return typeId;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getName() {
		return name;
	}
	
	public boolean hasStatus(int status) {
		return this.status == status;
	}

	public int getLevel() {
		return level;
	}

	

	public void setCost(int cost) {
		this.cost = cost;
	}

	public int getStatus() {
		return status;
	}



	public void setDuration(int duration) {
		this.duration = duration;
	}

	public int getCost() {
		return cost;
	}



	public void setCount(int count) {
		this.count = count;
	}

	public long getFinishTime() {
		return finishTime;
	}



	public int getCount() {
		return count;
	}

	/**
	 * Ready means the status number equals the current player's city id.
	 */
	public boolean isStatusReady() {
		return status == CityState.player.getCityId();
	}

	public boolean hasFinishTime() {
		return finishTime != 0;
	}
	
}
