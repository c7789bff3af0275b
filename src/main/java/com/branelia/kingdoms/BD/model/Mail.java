/*
 * Wraps a MachineStatInfo record as a mail message by mapping mail properties onto that record's
 * fields: kind to level, category to power, time to exp, content to name, and level to rank. Mails
 * sort by getRank, which reads the exp field, so their order follows the stored time. Slot, read
 * state and title are kept on the Mail itself, not in the record.
 */
package com.branelia.kingdoms.BD.model;

import java.io.Serializable;

import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.protocol.MachineStatInfo;

public class Mail implements Serializable, Comparable {
	private String title = null;
	private int slot;
	private boolean read = true;
	private MachineStatInfo data;

	/**
	 * Stores the time in whole seconds, cast to int, taken from GameContext's clock.
	 */
	public Mail(int category, int slot, String content, int level){
		data = new MachineStatInfo();
		setKind(1).setCategory(category).setSlot(slot).
			setTime((int)(GameContext.currentTimeMillis() / 1000)).
			setContent(content).setLevel(level);
	}

	/**
	 * Leaves data null, so every getter returns 0 or an empty string and every record setter does
	 * nothing until setData is called, as wrap does.
	 */
	private Mail(){
	}

	/**
	 * Uses the two records' ids as the category and the slot.
	 */
	public Mail(RecordWrapper cityState, RecordWrapper player, String content,
			int level) {
		this(cityState.getId().intValue(), player.getId().intValue(), content,
				level);
	}

	/**
	 * Compares stored times: ranks 1200 and 1000 give 200, so the later mail sorts after the
	 * earlier one.
	 */
	public int compareOrder(Mail mail) {
		return getRank() - mail.getRank();
	}

	public long getId() {
		return null == data ? 0 : data.getTimestamp();
	}

	public boolean isRead() {
		return read;
	}

	public int getAmount() {
		return null == data ? 0 : data.getPower();
	}

	public String getContent() {
		return null == data ? "" : data.getName();
	}

	public int getKind() {
		return null == data ? 0 : data.getRank();
	}

	public int getRank() {
		return null == data ? 0 : data.getExp();
	}

	public int getSlot() {
		return slot;
	}

	public Mail setSlot(int mailSlot) {
		this.slot = mailSlot;
		return this;
	}
	
	public Mail setTitle(String title) {
		this.title = title;
		return this;
	}
	
	public int getPriority() {
		return null == data ? 0 : data.getLevel();
	}

	/**
	 * Returns null for a null record; otherwise the slot comes from the current player's mail
	 * slot, not from the record.
	 */
	public static Mail wrap(MachineStatInfo ms, boolean read) {
		if (null==ms){
			return null;
		}else{
			Mail mail = new Mail();
			mail.setData(ms);
			mail.setRead(read);
			mail.setSlot(CityState.player.getMailSlot());
			return mail;
		}
	}

	public Mail setLevel(int level){
		if (null != data) data.setRank(level);
		return this;
	}

	public Mail setTime(int time){
		if (null != data) data.setExp(time);
		return this;
	}

	public Mail setKind(int kind){
		if (null != data) data.setLevel(kind);
		return this;
	}

	public Mail setCategory(int category){
		if (null != data) data.setPower(category);
		return this;
	}

	public Mail setContent(String content){
		if (null != data) data.setName(content);
		return this;
	}

	public void setData(MachineStatInfo data) {
		this.data = data;
	}

	public void setRead(boolean read) {
		this.read = read;
	}
	
	@Override
	public int compareTo(Object rhs) {
		return compareOrder((Mail) rhs);
	}

	public String getTitle(){
		return title;
	}
	
	/**
	 * Uses the same fields as equals except the id, so equal mails still share a hash; title and
	 * read state are left out of both.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + getAmount();
		result = prime * result + getContent().hashCode();
		result = prime * result + getRank();
		result = prime * result + getSlot();
		result = prime * result + getPriority();
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		Mail other = (Mail) obj;
		if (getId() != other.getId())
			return false;
		if (getAmount() != other.getAmount())
			return false;
		if (!getContent().equals(other.getContent()))
			return false;
		if (getRank() != other.getRank())
			return false;
		if (getSlot() != other.getSlot())
			return false;
		if (getPriority()!= other.getPriority())
			return false;
		return true;
	}
}
