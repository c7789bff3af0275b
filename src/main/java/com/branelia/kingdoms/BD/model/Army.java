/*
 * Builds armies from battle snapshot messages and combines them. fromMachineSnapshot fills a new
 * Army from the header, and mergeByGroup folds all armies that share a group id into one fresh
 * Army through mergeFrom, which sums unit counts by type id. The status code drives sorting and
 * the four location predicates. copy duplicates each unit but shares the leader and location
 * objects with the source.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BattleSnapshot;
import com.branelia.kingdoms.BD.protocol.MachineSnapshotMessage;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Army implements Comparable{
	private long armyId;
	private long targetId;
	private long sourceId;
	private int level;
	private int status;
	private long startTime;
	private int groupId;
	private OwnedTerritory leader;
	private List<GarrisonUnit> items;
	
	private RecordWrapper location;

	/**
	 * Header fields land under different names: begin time becomes the army id, end time the
	 * target id, and so on. Without a defender block the unit list is empty, not null.
	 */
	public static Army fromMachineSnapshot(MachineSnapshotMessage msg) throws GameException{
		Army army = new Army(); 
		BattleSnapshot header = msg.getHeader();
		army.setArmyId(header.getBeginTime());
		army.setTargetId(header.getEndTime());
		army.setSourceId(header.getDuration());
		army.setLevel(header.getRound());
		army.setStatus(header.getScore());
		army.setStartTime(header.getBonus());
		army.setGroupId(header.getLevel());
		
		if(header.hasAttacker()){
			army.setLeader(OwnedTerritory.fromData(header.getAttacker()));
		}
		if(header.hasDefender()){
			army.setItems(GarrisonUnit.parseAll(header.getDefender()));
		}else{
			army.setItems(new ArrayList<GarrisonUnit>());
		}
		return army;
	}
	
	/**
	 * Gives one merged Army per distinct group id, or an empty list for null or empty input.
	 * Output order follows HashSet iteration, not input order. Example: groups 1, 2, 1 give two
	 * armies, and the group-1 army sums the first and third.
	 */
	public static List<Army> mergeByGroup(List<Army> armies){
		List<Army> groups = new ArrayList<Army>();
		if(ListUtil.isEmpty(armies)){
			return groups;
		}
		
		Set<Integer> groupIds = new HashSet<Integer>();
		for(Army a : armies){
			groupIds.add(a.getGroupId());
		}
		for(Integer i : groupIds){
			Army g = new Army();
			for(Army a : armies){
				if(a.getGroupId() == i){
					g.mergeFrom(a);
				}
			}
			groups.add(g);
		}
		
		return groups;
	}
	
	/**
	 * compareTo uses this, so sorting puts armies in ascending status order.
	 */
	public int compareStatus(Army t) {
		return getStatus() - t.getStatus();
	}
	
	public long getArmyId() {
		return armyId;
	}
	public void setLevel(int level) {
		this.level = level;
	}
	public void setArmyId(long armyId) {
		this.armyId = armyId;
	}
	public void setLocation(RecordWrapper location) {
		this.location = location;
	}
	public void setLeader(OwnedTerritory leader) {
		this.leader = leader;
	}
	public void setItems(List<GarrisonUnit> items) {
		this.items = items;
	}
	public long getTargetId() {
		return targetId;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public void setTargetId(long targetId) {
		this.targetId = targetId;
	}
	/**
	 * Id, target, start time and leader are taken only while still zero or null, and level keeps
	 * the larger value. Source and group ids always take the other army's value.
	 */
	public void mergeFrom(Army code){
		if(0 == getArmyId()){
			setArmyId(code.getArmyId());
		}
		if(0 == getTargetId()){
			setTargetId(code.getTargetId());
		}
		
		setSourceId(code.getSourceId());
		if(getLevel() < code.getLevel()){
			setLevel(code.getLevel());
		}
		
		// A status of 0 or 2 is overwritten; any other status is kept.
		if(0 == getStatus() || 2 == getStatus()){
			setStatus(code.getStatus());
		}
		
		if(0 == getStartTime()){
			setStartTime(code.getStartTime());
		}
		
		setGroupId(code.getGroupId());
		if(null == getLeader()){
			setLeader(code.getLeader());
		}
		
		// getItems returns a throwaway list when the field is null, so the field must hold a real
		// list before anything is added to it.
		if(ListUtil.isEmpty(getItems())){
			setItems(new ArrayList<GarrisonUnit>());
		}
		
		if(ListUtil.isEmpty(code.getItems())){
			return;
		}
		
		if(ListUtil.isEmpty(getItems())){
			for(GarrisonUnit unit : code.getItems()){
				GarrisonUnit u = unit.copy();
				getItems().add(u);
			}
		}else{
			// Units with a matching type id add their counts, and unmatched types are appended as
			// copies. Example: 5x10 here, with 5x3 and 7x2 from the other army, gives 5x13 and
			// 7x2.
			for(GarrisonUnit unit : code.getItems()){
				boolean done = false;
				for(GarrisonUnit u : getItems()){
					if(u.getTypeId() == unit.getTypeId()){
						done = true;
						u.addCount(unit.getCount());
						break;
					}
				}
				if(!done){
					GarrisonUnit u = unit.copy();
					getItems().add(u);
				}
			}
			
		}
	}	
	
	public long getSourceId() {
		return sourceId;
	}

	public void setGroupId(int groupId) {
		this.groupId = groupId;
	}

	public void setSourceId(long sourceId) {
		this.sourceId = sourceId;
	}

	@Override
	public int compareTo(Object another) {
		Army t = (Army)another;
		return this.compareStatus(t);
	}

	public int getLevel() {
		return level;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public int getStatus() {
		return status;
	}
	
	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof Army && armyId == ((Army)o).getArmyId();
	}

	public long getStartTime() {
		return startTime;
	}

	public int getGroupId() {
		return groupId;
	}

	public OwnedTerritory getLeader() {
		return leader;
	}

	/** An army goes by its leading hero's name; empty without a leader. */
	public String getName() {
		return leader == null ? "" : leader.getDisplayName();
	}

	public List<GarrisonUnit> getItems() {
		return items == null ? new ArrayList<GarrisonUnit>() : items;
	}

	public RecordWrapper getLocation() {
		return location;
	}
	
	/**
	 * Each status code sets one flag from each pair: 1 and 3 are outbound, 2 and 4 are returning,
	 * 1 and 2 are at home, 3 and 4 are abroad.
	 */
	public boolean isOutbound(){
		return 1 == status || 3 == status;
	}
	
	public boolean isReturning(){
		return 2 == status || 4 == status;
	}
	
	public boolean isAtHome(){
		return 1 == status || 2 == status;
	}
	
	public boolean isAbroad(){
		return 3 == status || 4 == status;
	}
	
	/**
	 * Each unit adds its count, the literal and the troop name, followed by a comma. The trailing
	 * comma is then removed.
	 */
	public String describeItems() {
		if (!ListUtil.isEmpty(items)) {
			StringBuilder t = new StringBuilder();

			for (GarrisonUnit i : items) {
				t.append(i.getCount()).append("名").append(i.getTroopInfo().getName()).append(",");
			}
			if (t.length() > 0) {
				t.deleteCharAt(t.length() - 1);
			}
			return t.toString();
		}

		return "";
	}
	
	/**
	 * Copying the units lets a merge into the copy leave the original counts unchanged.
	 */
	public Army copy(){
		Army dst = new Army();
		dst.setArmyId(armyId);
		dst.setTargetId(targetId);
		dst.setSourceId(sourceId);
		dst.setLevel(level);
		dst.setStatus(status);
		dst.setStartTime(startTime);
		dst.setGroupId(groupId);
		dst.setLeader(leader);
		dst.setLocation(location);
		List<GarrisonUnit> units = new ArrayList<GarrisonUnit>();
		for(GarrisonUnit u : items){
			units.add(u.copy());
		}
		dst.setItems(units);
		return dst;
	}
}
