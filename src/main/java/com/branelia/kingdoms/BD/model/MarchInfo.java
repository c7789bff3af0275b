/*
 * Holds one march record built from a PlayerStats message. The numeric fields are serialized.
 * target, origin and destination are transient, so after deserialization they are null until set
 * again. The predicates compare the camp ids with CityState.player and pass type and troops
 * through StatCalc's timeout rule before testing them. Equality and hashing use marchId alone.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.PlayerStats;

import java.io.Serializable;

public class MarchInfo implements Serializable
{
    private long marchId;
    private int progress;
    private int ownerCamp;
    private int targetCamp;
    private long startTime;
    private long endTime;
    private int type;
    private int troops;
    private int soldiers;
    private int capacity;
    private int load;
    private ItemProperty route;
    /**
     * Set only through setCarry, never by fromDto, so it stays 0 until a caller fills it. isFull
     * compares against it.
     */
    private int carry;
    // tile id of the fief the march is bound for (the DTO's end time)
    private long cityId;

    /**
     * These references are not serialized.
     */
    private transient BattleTarget2 target;
    private transient RecordWrapper origin;
    private transient RecordWrapper destination;

    /**
     * The message's end time fills both endTime and cityId and also keys the route lookup together
     * with the kind. The march id comes from the message's start time, and startTime comes from
     * its last update.
     */
    public static MarchInfo fromDto(PlayerStats dto)throws GameException{
		MarchInfo mi = new MarchInfo();
		mi.setMarchId(dto.getStartTime());
		mi.setProgress(dto.getLevel());
		mi.setEndTime(dto.getEndTime());
		mi.setCityId(dto.getEndTime());
		mi.setStartTime(dto.getLastUpdate());
		mi.setOwnerCamp(dto.getCount());
		mi.setTargetCamp(dto.getCost());
		mi.setType(dto.getRank());
		mi.setTroops(dto.getSlot());
		mi.setSoldiers(dto.getKind());
		mi.setCapacity(dto.getIndex());
		mi.setLoad(dto.getStatus());
		mi.setRoute(CacheMgr.manorScaleCache.loadScale(dto.getKind(), dto.getEndTime()));
		return mi;
	}

    public long getEndTime() {
		return endTime;
	}

	public void setOwnerCamp(int ownerCamp) {
		this.ownerCamp = ownerCamp;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public void setTarget(BattleTarget2 target) {
		this.target = target;
	}

	public void setOrigin(RecordWrapper origin) {
		this.origin = origin;
	}

	public void setRoute(ItemProperty route) {
		this.route = route;
	}

	public int getOwnerCamp() {
		return ownerCamp;
	}

	public void setTargetCamp(int targetCamp) {
		this.targetCamp = targetCamp;
	}

	public void setMarchId(long marchId) {
		this.marchId = marchId;
	}

	public void setDestination(RecordWrapper destination) {
		this.destination = destination;
	}

	public int getTargetCamp() {
		return targetCamp;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getType() {
		return type;
	}

	public void setSoldiers(int soldiers) {
		this.soldiers = soldiers;
	}

	public long getMarchId() {
		return marchId;
	}

	public void setTroops(int troops) {
		this.troops = troops;
	}

	public int getTroops() {
		return troops;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public int getCapacity() {
		return capacity;
	}

	public void setLoad(int load) {
		this.load = load;
	}

	public int getLoad() {
		return load;
	}

	public void setCarry(int carry) {
		this.carry = carry;
	}

	public long getCityId() {
		return cityId;
	}

	public void setCityId(long cityId) {
		this.cityId = cityId;
	}

	public int getCarry() {
		return carry;
	}

	public void setProgress(int progress) {
		this.progress = progress;
	}

	public int getProgress() {
		return progress;
	}

	public BattleTarget2 getTarget() {
        return target;
    }

    public RecordWrapper getOrigin() {
        return origin;
    }

    public RecordWrapper getDestination() {
        return destination;
    }

    /**
     * Compares with the current player's id, so CityState.player must be set before these checks
     * run.
     */
    public boolean isOwnCamp() {
        return ownerCamp == CityState.player.getCityId();
    }

    public boolean isTargetOwn() {
        return targetCamp == CityState.player.getCityId();
    }

    /**
     * True only for the player's own march whose type and troops, after the timeout rule, still
     * count as active.
     */
    public boolean isAttackingOwnCity() {
        return isOwnCamp()
                && BattleUtil.isActive(StatCalc.applyStatusTimeout(
                getType(), getTroops()));
    }
    
    /**
     * With carry left at 0, this is true only when the timeout result is 0 or less.
     */
    public boolean isFull() {
        return getCarry() >= StatCalc.applyStatusTimeout(
                getType(), getTroops());
    }

    /**
     * Uses instanceof, so subclasses can be equal too, and compares marchId only.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof MarchInfo))
            return false;
        return marchId == ((MarchInfo)o).getMarchId();
    }

    /**
     * Folds the 64-bit marchId into an int, consistent with equals.
     */
    @Override
    public int hashCode() {
        return (int)(marchId ^ (marchId >>> 32));
    }
}
