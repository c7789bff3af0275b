/*
 * Represents a count of one troop type together with its looked-up ItemTemplate, and converts to
 * and from CountInfo3 messages. parseAll turns a list message into units and drops the entries
 * parseEntry rejects. toMessages writes back only units with a positive count. Equality and
 * hashing use only the type id and count, so reserve, order and template have no effect on them.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.CountInfo3;
import com.branelia.kingdoms.BD.protocol.MListMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GarrisonUnit implements Serializable{

	private int reserve;
	
	private int typeId;
	
	private int count;
	
	private ItemTemplate troopInfo;
	
	// display position in the troop list; the message carries none, callers set it
	private int order;
	
	private GarrisonUnit(){}
	
	/**
	 * A type id of -1 skips the template lookup, and a failed lookup is ignored, so troopInfo can
	 * stay null; isHero then returns false.
	 */
	public GarrisonUnit(int typeId, int count){
		this.typeId = typeId;
		this.count = count;
		if(this.typeId != -1){
			try {
				troopInfo = (ItemTemplate) CacheMgr.troopPropTable.getEntry(Integer.valueOf(typeId));
			}
			catch (GameException e) {
			}
		}
	}
	
	/**
	 * In the message, count carries the type id and total carries the number of troops. A type id
	 * under 100 returns null, which parseAll skips. A lookup failure here is thrown to the caller
	 * instead of being ignored.
	 */
	public static GarrisonUnit parseEntry(CountInfo3 r) throws GameException{
		GarrisonUnit entry = null;
		if(r.getCount() < 100)
			return null;
		entry = new GarrisonUnit();
		entry.setTypeId(r.getCount());
		entry.setCount(r.getTotal());
		entry.setTroopInfo((ItemTemplate) CacheMgr.troopPropTable.getEntry(r.getCount()));
		return entry;
	}
	
	public static List<GarrisonUnit> parseAll(MListMessage msg) throws GameException{
		List<GarrisonUnit> list = new ArrayList<GarrisonUnit>();
		if(msg == null)
			return list;
		GarrisonUnit entry;
		List<CountInfo3> messageList = msg.getItems();
		for(CountInfo3 cr : messageList){
			entry = parseEntry(cr);
			if(entry != null)
				list.add(entry);
		}
		return list;
	}
	
	/**
	 * Units with a count of 0 or less are left out; for example, counts 4, 0 and -1 give one
	 * message.
	 */
	public static List<CountInfo3> toMessages(List<GarrisonUnit> list){
		List<CountInfo3> messageList = new ArrayList<CountInfo3>();
		if(list == null || list.isEmpty())
			return messageList;
		CountInfo3 r;
		for(GarrisonUnit entry : list){
			if(entry.getCount() > 0){
				r = new CountInfo3();
				r.setCount(entry.getTypeId());
				r.setTotal(entry.getCount());
				messageList.add(r);
			}
		}
		return messageList;
	}
	
	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int type) {
		this.typeId = type;
	}

	public void setTroopInfo(ItemTemplate troopInfo) {
		this.troopInfo = troopInfo;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}
	
	public ItemTemplate getTroopInfo(){
		return troopInfo;
	}
	
	public void addCount(int value){
		this.count += value;
	}
	
	public int getReserve() {
		return reserve;
	}

	public void setReserve(int reserve) {
		this.reserve = reserve;
	}

	public int getOrder() {
		return order;
	}

	public void setOrder(int order) {
		this.order = order;
	}
	
	/**
	 * The copy keeps the type, the count and the same template object, but its reserve and order
	 * start at 0.
	 */
	public GarrisonUnit copy(){
		GarrisonUnit copy = new GarrisonUnit();
		copy.setTypeId(typeId);
		copy.setCount(count);
		copy.setTroopInfo(troopInfo);
		return copy;
	}
	
	@Override
	public boolean equals(Object obj){
		if(obj != null && obj instanceof GarrisonUnit){
			GarrisonUnit other = (GarrisonUnit)obj;
			return other.getTypeId() == typeId && other.getCount() == count;
		}
		return false;
	}

	@Override
	public int hashCode(){
		return 31 * typeId + count;
	}

	public boolean isHero(){
		return troopInfo == null ? false : troopInfo.isUnlockSet();
	}
	
}
