/*
 * Lazily loaded map of PrefixedDetail rows from holy_fief.csv, keyed by uid. Its queries filter
 * rows by kind and region fields and return uids ordered by detail level. Every query reads
 * through getItems, which loads the file on first use.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.PrefixedDetail;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class HolyFiefTable  extends LazyMapTable{

	@Override
	public Object toKey(Object item) {
		return ((PrefixedDetail)item).getUid();
	}

	@Override
	public Object parseLine(String line) {
		return PrefixedDetail.parse2(line);
	}
	
	@Override
	public String getFileName() {
		return "holy_fief.csv";
	}
	
	/**
	 * Returns an empty string for an unknown id or a failed lookup; rows of kind 1 get a fixed
	 * prefix before their name.
	 */
	public String getFiefName(long id){
		String fiefName = "";
		if(!this.containsFief(id))
			return fiefName;
		
		try {
			PrefixedDetail fief = (PrefixedDetail)getEntry(id);
			fiefName = fief.getKind() == 1 ? "圣都 "+ fief.getName() : fief.getName();
		} catch (GameException e) {
		}
		return fiefName;
	}

	/**
	 * Keeps rows whose kind equals type and whose detail stars equal region, then returns their
	 * uids in ascending detail level; Collections.sort is stable, so rows with equal levels keep
	 * map iteration order.
	 */
	public List<Long> getFiefIdsByTypeAndRegion(byte type, int region){
		List<Long> list = new ArrayList<Long>();
		List<PrefixedDetail> items = new ArrayList<PrefixedDetail>();
		for(PrefixedDetail pf : (Collection<PrefixedDetail>) this.getItems().values()){
			if(pf.getKind() == type && pf.getDetailStars() == region){
				items.add(pf);
			}
		}
		Collections.sort(items, new Comparator(){

			public int compare(Object o1, Object o2) {
				return compareByLevel((PrefixedDetail)o1, (PrefixedDetail)o2);
			}
			
			private int compareByLevel(PrefixedDetail o1, PrefixedDetail o2){
				return o1.getDetailLevel() - o2.getDetailLevel();
			}
			
			
		});
		
		for(PrefixedDetail pd: items){
			list.add(pd.getUid());
		}
		return list;
	}
	
	/**
	 * Fixed to kind 3 and matched against the attribute id instead of detail stars; the ordering
	 * is the same as in getFiefIdsByTypeAndRegion.
	 */
	public List<Long> getFiefIds(int region){
		List<Long> list = new ArrayList<Long>();
		List<PrefixedDetail> items = new ArrayList<PrefixedDetail>();
		for(PrefixedDetail pf : (Collection<PrefixedDetail>) this.getItems().values()){
			if(pf.getKind() == 3 && pf.getAttrId() == region){
				items.add(pf);
			}
		}
		Collections.sort(items, new Comparator(){

			public int compare(Object o1, Object o2) {
				return compareByLevel((PrefixedDetail)o1, (PrefixedDetail)o2);
			}
			
			private int compareByLevel(PrefixedDetail o1, PrefixedDetail o2){
				return o1.getDetailLevel() - o2.getDetailLevel();
			}
			
			
		});
		
		
		for(PrefixedDetail pd: items){
			list.add(pd.getUid());
		}
		return list;
	}
	
	public boolean containsFief(Long uid){
		return getItems().containsKey(uid);
	}
	
	/**
	 * Collects the distinct attribute ids of kind 3 rows and sorts them in ascending order; the
	 * contains check drops duplicates before sorting.
	 */
	public List<Integer> getRegionIds(){
		List<PrefixedDetail> items = new ArrayList<PrefixedDetail>();
		for(PrefixedDetail pf : (Collection<PrefixedDetail>) this.getItems().values()){
			if(pf.getKind() == 3){
				items.add(pf);
			}
		}
		
		List<Integer> list = new ArrayList<Integer>();
		for(PrefixedDetail detail : items){
			if(!list.contains(detail.getAttrId()))
				list.add(detail.getAttrId());
		}
		Collections.sort(list, new Comparator(){

			public int compare(Object o1, Object o2) {
				return compareIds((Integer)o1, (Integer)o2);
			}
			
			private int compareIds(Integer rid1, Integer rid2){
				return rid1 - rid2;
			}
		});
		return list;
	}
}
