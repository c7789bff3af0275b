/*
 * Holds a player profile built from a building message: rank, level, an optional guild detail and
 * three lists of ids, items and skills. fromProto fills every list, using an empty one when its
 * section is absent. isUnlocked and isAvailable read the guild detail, so it must be set before
 * they are called. getSortedIds orders the ids by that detail, and removeItem and removeSkill
 * change the stored lists in place.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.BuildingInfo2;
import com.branelia.kingdoms.BD.protocol.DiMessage;
import com.branelia.kingdoms.BD.protocol.GuildDetailResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class PlayerProfile{
	private int rank;
	private int level;
	private GuildDetail info;
	private List<Integer> ids;
	private List<DbBodyPart> itemList;
	private List<RankSlot> skillList;
	/**
	 * An id is the count field of the response's detail.
	 */
	public static int idOf(GuildDetailResponse r){
		return r.getDetail().getCount();
	}
	
	/**
	 * Rank comes from the base value and level from the message id; without city info the guild
	 * detail stays null.
	 */
	public static PlayerProfile fromProto(BuildingInfo2 rep) throws GameException{
		if(rep==null){
			return null;
		} else {
			PlayerProfile playerProfile = new PlayerProfile();
			playerProfile.setRank(rep.getBase().getValue());
			playerProfile.setLevel(rep.getId());
			if(rep.hasCityInfo())
				playerProfile.setInfo(GuildDetail.fromMessage(rep.getCityInfo().getList()));
			if(rep.hasUpgrade())
				playerProfile.setIds(idsOf(rep.getUpgrade().getList()));
			else
				playerProfile.setIds(new	ArrayList<Integer>());
			if(rep.hasProduction())
				playerProfile.setItemList(DbBodyPart.parseList(rep.getProduction().getList()));
			else
				playerProfile.setItemList( new ArrayList<DbBodyPart>());
			if(rep.hasDefense())
				playerProfile.setSkillList(RankSlot.fromMessageList(rep.getDefense().getList()));
			else
				playerProfile.setSkillList(new ArrayList<RankSlot>());
			return playerProfile;
		}
	}
	
	
	
	/**
	 * One id per message, in message order.
	 */
	public static List<Integer> idsOf(List<DiMessage> r){
		List<Integer> list = new ArrayList<Integer>();
		if(r!=null){
			for(DiMessage ele : r){
				list.add(idOf(ele.getResponse()));
			}
			return list;
		}else {
			return list;
		}
	}
	
	

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	/**
	 * A null detail is ignored, so a detail once set is never cleared through here.
	 */
	public void setInfo(GuildDetail info) {
		if(info != null)
			this.info = info;
	}
	
	/**
	 * The lists are shared, not copied. Info is only replaced when the other profile has one.
	 */
	public void copyFrom(PlayerProfile r){
		if(r != null){
			setInfo(r.getInfo());
			setIds(r.getIds());
			setItemList(r.getItemList());
			setSkillList(r.getSkillList());
			rank = r.getRank();
			level = r.getLevel();
		};
	}

	public void setIds(List<Integer> ids) {
		this.ids = ids;
	}

	
	
	public GuildDetail getInfo() {
		return info;
	}

	public void setItemList(List<DbBodyPart> itemList) {
		this.itemList = itemList;
	}
	
	/**
	 * List.contains matches by equals, so any Integer of the same value is found.
	 */
	public boolean containsId(int id){
		if(ids == null)
			return false;
		return ids.contains(new Integer(id));
	}

	/** Whether the id is in this profile's id list. */
	public boolean contains(Integer id) {
		return ids != null && ids.contains(id);
	}

	/**
	 * While ids is null this returns a new empty list on each call, so adding to it does not reach
	 * the profile.
	 */
	public List<Integer> getIds() {
		if(ids == null){
			return new ArrayList<Integer>();
		}else{
			return ids;
		}
	}

	public void setSkillList(List<RankSlot> skillList) {
		this.skillList = skillList;
	}

	/**
	 * Needs info set.
	 */
	public boolean isUnlocked(int n) {
		return info.hasMemberFlag(n);
	}

	/**
	 * Sorts the stored list itself under its lock; without info the order is left as stored.
	 */
	public List<Integer> getSortedIds() {
		synchronized (ids) {
			if(info!= null)
				Collections.sort(ids, new Comparator<Integer>() {
					public int	compare(Integer o1, Integer o2) {
						return compareIds(o1, o2);
					}
				});
			return ids;
		}
	}
	
	// Open ids first, then ids with the member flag, then by id
	private int compareIds(Integer o1, Integer o2) {
		// Ties return 0 and Collections.sort is stable, so open ids, and flagged ids, keep their
		// stored order among themselves. Example: ids 4, 9, 2, 7 with 9 open and 7 flagged sort to
		// 9, 7, 2, 4.
		if (info.isOpen(o1) && !info.isOpen(o2)) {
            return -1;
        }
		else if (!info.isOpen(o1) && info.isOpen(o2)) {
            return 1;
        } 
		else if (info.isOpen(o1) && info.isOpen(o2)) {
            return 0;
        } 
		else if (info.hasMemberFlag(o1) && !info.hasMemberFlag(o2)) {
            return -1;
        } 
		else if (!info.hasMemberFlag(o1) && info.hasMemberFlag(o2)) {
            return 1;
        } 
		else if (info.hasMemberFlag(o1) && info.hasMemberFlag(o2)) {
            return 0;
        } 
		else {
            return o1.intValue() - o2.intValue();
        }
	}


	public boolean isAvailable(int n) {
		return info.isOpen(n);
	}

	public List<DbBodyPart> getItemList() {
		if(itemList == null){
			return new ArrayList<DbBodyPart>();
		}else{
			return itemList;
		}
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public List<RankSlot> getSkillList() {
		if(skillList == null){
			return new ArrayList<RankSlot>();
		}else{
			return skillList;
		}
	}

	/**
	 * Removes only the first item with this id, through the iterator so the list can shrink
	 * mid-loop; no match leaves it unchanged.
	 */
	public void removeItem(int matId) {
		if(itemList == null || itemList.isEmpty())
			return;
		Iterator<DbBodyPart> ite = itemList.iterator();
		while(ite.hasNext()){
			if(ite.next().getId() == matId){
				ite.remove();
				break;
			}
		}
	}

	public int getRank() {
		return rank;
	}

	/**
	 * Same rule as removeItem, for skills.
	 */
	public void removeSkill(int matId) {
		if(skillList == null || skillList.isEmpty())
			return;
		Iterator<RankSlot> ite = skillList.iterator();
		while(ite.hasNext()){
			if(ite.next().getId() == matId){
				ite.remove();
				break;
			}
		}
	}
}
