/*
 * Resolves user records by id from several sources. The player's own city comes from
 * CityState.player, NPC ids from the NPC prop table, and everyone else from the game server, whose
 * answers are kept in a 500-slot LruCache keyed by id. loadUsers fetches in batches of ten and
 * caches the results. getUserOrFetch and findUser read the cache first, and getUser evicts an id
 * to force a fresh read. The two static filters reorder server answers against an id list.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class UserCache {
	/**
	 * Read only once, when the cache is built; changing it later does not resize userCache.
	 */
	private int capacity = 500;
	private LruCache<Integer, RecordWrapper> userCache = new LruCache<Integer, RecordWrapper>(capacity);

	/**
	 * Output follows the order of ids and repeats a wrapper once per time its id appears; e.g. ids
	 * [3,1] over wrappers [1,3] give [3,1].
	 */
	public static List<RecordWrapper> filterByIds(List<Integer> ids, List<RecordWrapper> unfiltered) {
		List<RecordWrapper> filtered = new ArrayList<RecordWrapper>();
		if (ids == null || unfiltered == null)
			return filtered;
		Iterator<Integer> idIterator = ids.iterator();
		while (idIterator.hasNext()) {
			int id = idIterator.next();
			Iterator<RecordWrapper> cityIterator = unfiltered.iterator();
			while (cityIterator.hasNext()) {
				RecordWrapper wrapper = cityIterator.next();
				if (id == wrapper.getId()) {
					filtered.add(wrapper);
				}
			}
		}
		return filtered;
	}
	
	private List<RecordWrapper> fetchUsers(List ids) throws GameException {
		List<RecordWrapper> users = GameServerApi.getInstance().requestBriefUserInfo(ids);
		return users;
	}

	/**
	 * Output follows the order of unfiltered instead; e.g. ids [3,1] over wrappers [1,3] give
	 * [1,3].
	 */
	public static List<RecordWrapper> filterByIdsOrdered(List<Integer> ids, List<RecordWrapper> unfiltered) {
		List<RecordWrapper> filtered = new ArrayList<RecordWrapper>();
		if (ids == null || unfiltered == null) {
			return filtered;
		}
		Iterator<RecordWrapper> cityIterator = unfiltered.iterator();
		while (cityIterator.hasNext()) {
			RecordWrapper wrapper = cityIterator.next();
			Iterator<Integer> idIterator = ids.iterator();
			while (idIterator.hasNext()) {
				int id = idIterator.next();
				if (id == wrapper.getId()) {
					filtered.add(wrapper);
				}
			}
		}
		return filtered;
	}

	private void cacheUser(RecordWrapper wrapper) {
		userCache.put(wrapper.getId(), wrapper);
	}

	/**
	 * Caches each user, as loadUsers does with the users it fetches.
	 */
	public void cacheUsers(List<RecordWrapper> users) {
		for (RecordWrapper user : users) {
			cacheUser(user);
		}
	}

	/**
	 * Evicting first makes a non-NPC, non-player id go to the server even when it was cached.
	 */
	public RecordWrapper getUser(int id) throws GameException {
		userCache.remove(id);
		return findUser(id);
	}

	public List loadUsers(List ids) throws GameException {
		List users = new ArrayList();
		List toFetch = new ArrayList();
		// Splits ids three ways; player and NPC records are added in id order before any fetched
		// record.
		Iterator iditerator = ids.iterator();
		while (iditerator.hasNext()) {
			Integer id = (Integer)iditerator.next();
			if (id.equals(CityState.player.getCityId())) {
				users.add(CityState.player.toSnapshot());
			}
			else if(RecordWrapper.isNpc(id)){
				users.add(CacheMgr.npcClientPropTable.getRecord(id));	
			}
			else {
				toFetch.add(id);
			}
		}
		// Every remaining id is requested from the server without consulting userCache.
		if (toFetch.size() != 0) {
			int start = 0;
			while (start < toFetch.size()) {
				List<RecordWrapper> fetched;
				// Requests at most ten ids at a time; e.g. 23 ids go out as 10, 10 and 3.
				if (start + 10 <= toFetch.size()) {
					fetched = fetchUsers(toFetch.subList(start, start + 10));
					start += 10;
				}
				else {
					fetched = fetchUsers(toFetch.subList(start, toFetch.size()));
					start = toFetch.size();
				}
				if (fetched != null && !fetched.isEmpty()) {
					Iterator<RecordWrapper> iter = fetched.iterator();
					while (iter.hasNext()) {
						RecordWrapper rw = iter.next();
						users.add(rw);
						cacheUser(rw);
					}
				}
			}
		}
		return users;
	}

	public void updateUser(RecordWrapper newWrapper) {
		if (newWrapper == null) {
			return;
		}
		// Updates the cached instance in place, so code holding that instance sees the new values;
		// an uncached wrapper is stored as it is.
		RecordWrapper cached = userCache.get(newWrapper.getId());
		if (cached != null) {
			cached.setRank(newWrapper.getRank());
			cached.findByName(newWrapper.getTitle());
			cached.setCount(newWrapper.getStartTime());
			cached.setPower(newWrapper.getCreatedAt());
			cached.setState(newWrapper.getMaxSize());
			cached.setRegion(newWrapper.getFlags());
			cached.setSize(newWrapper.getHeight());
			cached.setFlags(newWrapper.getWidth());
		}
		else {
			userCache.put(newWrapper.getId(), newWrapper);
		}
	}

	public RecordWrapper getUserOrFetch(int id) throws GameException {
		RecordWrapper wrapper = null;
		if (id == CityState.player.getCityId()) {
			wrapper = CityState.player.toSnapshot();
		}
		else {
			wrapper = (RecordWrapper) userCache.get(id);
			if (wrapper == null) {
				List ids = new ArrayList();
				ids.add(id);
				List cities = fetchUsers(ids);
				// An empty server reply raises GameException instead of returning null.
				if (cities.size() == 0) {
					throw new GameException("找不到用户，ID " + id);
				}
				wrapper = (RecordWrapper) cities.get(0);
				cacheUser(wrapper);
			}
		}
		return wrapper;
	}

	/**
	 * NPC ids never touch userCache or the server.
	 */
	public RecordWrapper findUser(int id) throws GameException {
		return RecordWrapper.isNpc(id) ? CacheMgr.npcClientPropTable.getRecord(id) : getUserOrFetch(id);
	}

}
