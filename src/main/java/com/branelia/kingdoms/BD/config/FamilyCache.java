/*
 * Caches brief family (BuildSlot) records by type id in an LRU cache of 100 entries and fetches
 * misses from GameServerApi. getFamilies splits ids into cached and pending, and requests the
 * pending ones 10 at a time. updateFamily merges pushed data into a cached entry in place, so
 * holders of that entry see the change.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.api.GameServerApi;

import java.util.ArrayList;
import java.util.List;

public class FamilyCache {

	private LruCache<Integer, BuildSlot> cache;
	private int cacheSize = 100;

	public FamilyCache() {
		cache = new LruCache<Integer, BuildSlot>(cacheSize);
	}
	
	private List<BuildSlot> fetchFamilies(List list) throws GameException {
		return GameServerApi.getInstance().requestBriefGuildInfo(list);
	}
	
	private void cacheFamily(BuildSlot f) {
		cache.put(f.getTypeId(), f);
	}
	
	/**
	 * A miss fetches this single id and caches it; an empty server reply becomes a GameException.
	 */
	public BuildSlot getFamily(int id) throws GameException {
		BuildSlot f = cache.get(id);
		if(f == null) {
			List list = new ArrayList();
			list.add(Integer.valueOf(id));
			List<BuildSlot> rlt = fetchFamilies(list);
			if(rlt.size() == 0) {
				throw new GameException("找不到家族，ID " + id);
			}

			f = rlt.get(0);
			cacheFamily(f);
		}
		return f;
	}
	
	/**
	 * Cached families come first, then fetched ones in batch order, so the result does not follow
	 * the input order. Ids the server does not return are left out without error.
	 */
	public List getFamilies(List list) throws GameException {
		List ret = new ArrayList();
		int start = 0;
		List<Integer> pending = new ArrayList<Integer>();
		BuildSlot f;
		for (Object obj : list) {
			f = cache.get((Integer)obj);
			if (f != null)
				ret.add(f);
			else
				pending.add((Integer)obj);
		}
		
		if(pending.size() != 0) {
			while(start < pending.size()) {
				List<BuildSlot> fl = null;
				// For example, 23 pending ids give requests of 10, 10 and 3.
				if(start + 10 <= pending.size()) {
					fl = fetchFamilies(pending.subList(start, start + 10));
					start += 10;
				} else {
					fl = fetchFamilies(pending.subList(start, pending.size()));
					start = pending.size();
				}
				
				if(fl != null && !fl.isEmpty()) {
					for(BuildSlot ff : fl) {
						ret.add(ff);
						cacheFamily(ff);
					}
				}
			}

			return ret;
		}
		return ret;
	}

	//更新缓存中的家族信息
	public void updateFamily(BuildSlot newFamily){
		// A null argument is ignored.
		if(newFamily != null){
			BuildSlot oldFamily = cache.get(newFamily.getTypeId());
			// Only level, status, cost and name are copied; other fields of the cached object keep
			// their old values.
			if(oldFamily != null){
				oldFamily.setLevel(newFamily.getLevel());
				oldFamily.setStatus(newFamily.getStatus());
				oldFamily.setCost(newFamily.getCost());
				oldFamily.setName(newFamily.getName());
			}else{
				cacheFamily(newFamily);
			}
		}
	}
}
