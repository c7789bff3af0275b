package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.MarchInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The player's buff as the server sends it: a level, the marches it covers and the time it ends
 * (server time, seconds).
 */
public class BuffState {

	private int level;
	private List<MarchInfo> entries = new ArrayList<MarchInfo>();
	private long expireTime;
	/** The guild voice auto-set mode the player chose (1 on). */
	private int voiceState;

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A patch of the level; a null value leaves it as it was.
	 */
	public void update(ListPatch<Integer> patch) {
		if (patch.getValue() != null)
			level = patch.getValue().intValue();
	}

	/**
	 * Replaces the entries with the result of the patches applied to an empty list.
	 */
	public synchronized void setEntries(ListPatch<MarchInfo>[] patches) {
		entries = new ArrayList<MarchInfo>();
		updateEntries(patches);
	}

	public synchronized void updateEntries(ListPatch<MarchInfo>[] patches) {
		for (ListPatch<MarchInfo> patch : patches) {
			patch.applyTo(entries);
		}
	}

	public void setExpireTime(long expireTime) {
		this.expireTime = expireTime;
	}

	/**
	 * True until the end time passes.
	 */
	public boolean isActive() {
		return expireTime > GameContext.currentSeconds();
	}

	/**
	 * The first entry, or null when there is none.
	 */
	public synchronized MarchInfo getCurrent() {
		return entries.isEmpty() ? null : entries.get(0);
	}

	public int getVoiceState() {
		return voiceState;
	}

	public void setVoiceState(int voiceState) {
		this.voiceState = voiceState;
	}
}
