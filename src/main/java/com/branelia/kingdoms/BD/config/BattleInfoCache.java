/*
 * Keeps the player's battles (MarchInfo objects) in memory, keyed by id, with a separate list of
 * known ids, and persists both by Java serialization to a per-city file. The server pushes id
 * changes through refreshBattleIds, applyUpdate or syncFromServer, and background DefaultInvoker
 * tasks fetch brief battle info in batches of 10 through GameServerApi. Each onFinish stores the
 * results and calls notifyChanged, which posts a UI panel refresh. The put and remove helpers keep
 * every cached id in battleIds, though the list can briefly hold ids with no info yet.
 * getMissingIds finds those ids.
 */
package com.branelia.kingdoms.BD.config;

import android.content.Context;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.StreamUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.hero.BuyGodSoldiers;
import com.branelia.kingdoms.BD.ui.hero.ElBodyPart;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BattleInfoCache implements Serializable {

	/**
	 * Ids the cache tracks; may contain ids whose info has not been fetched, and getBattleInfoList
	 * prunes stale ones.
	 */
	public List<Long> battleIds;
	/**
	 * Cached infos by march id; written only through the synchronized helpers, but getBattleMap
	 * hands out this live map.
	 */
	private Map<Long, MarchInfo> battleInfos;
	/**
	 * Last update type passed to applyUpdate, stored even when the patch is empty.
	 */
	public int mode = 0;

	private BattleInfoCache() {
		battleInfos = new HashMap<Long, MarchInfo>();
		battleIds = new ArrayList<Long>();
	}

	public static BattleInfoCache getInstance(boolean reset) {
		return loadOrCreate(reset, GameContext.getInstance().getContext());
	}

	/**
	 * With reset, or when the cache file is missing, unreadable or of another class, an empty
	 * cache is returned, so callers never get null.
	 */
	public static BattleInfoCache loadOrCreate(boolean reset, Context context) {
		BattleInfoCache cache = null;
		if (reset) {
			cache = new BattleInfoCache();
		} else {
			FileInputStream fileIn = null;
			try {
				fileIn = context.openFileInput("battleInfoCache_v1_"
								+ CityState.player.getCityId());
				ObjectInputStream in = new ObjectInputStream(fileIn);
				cache = (BattleInfoCache) in.readObject();
				in.close();
			} catch (Exception e) {
				cache = new BattleInfoCache();
			} finally {
				StreamUtil.closeQuietly(fileIn);
			}
		}
		return cache;
	}

	public int size() {
		return battleIds.size();
	}

	public synchronized MarchInfo getBattleInfo(long id) {
		return battleInfos.get(id);
	}

	public List<MarchInfo> fetchBattleInfos(List<Long> ids)
			throws GameException {
		return fetchAndStore(ids, true);
	}

	/**
	 * With needStore false the fetched list is returned without touching the cache, so the caller
	 * can still compare against the old entries.
	 */
	public List<MarchInfo> fetchAndStore(List<Long> ids, boolean needStore) throws GameException {
		List<MarchInfo> list = GameServerApi.getInstance()
				.requestBriefBattleInfo(ids);
		if(needStore)
			putBattleInfos(list);
		return list;
	}

	public void addBattleInfo(MarchInfo info) {
		if (info != null) {
			putBattleInfo(info);
			notifyChanged();
		}
	}

	/**
	 * Drops ids that are 0, have no info, or whose type is no longer active, from both the list
	 * and the map. The result is a fresh copy of the map values in HashMap order, not in battleIds
	 * order.
	 */
	public synchronized List<MarchInfo> getBattleInfoList() {
		Iterator<Long> iterator = battleIds.iterator();
		long id;
		MarchInfo info;
		while (iterator.hasNext()) {
			id = iterator.next();
			info = battleInfos.get(id);
			if (id == 0l || info == null || !BattleUtil.isActive(info.getType())) {
				iterator.remove();
				if (battleInfos.containsKey(id))
					battleInfos.remove(id);
			}
		}
		return new ArrayList<MarchInfo>(battleInfos.values());
	}

	/** The active marches (getBattleInfoList). */
	public List<MarchInfo> getMarches() {
		return getBattleInfoList();
	}

	/**
	 * 重新设置最新的battleIds
	 */
	public void refreshBattleIds(ListPatch<Long>[] battles) {
		// New ids are appended without duplicates. An empty or null patch instead wipes the whole
		// cache.
		if (battles != null && battles.length>0) {
			for (int i = 0; i < battles.length; i++) {
				long referenceId = battles[i].getValue();
				if (!battleIds.contains(referenceId)) {
					battleIds.add(referenceId);					
				}
			}
			// A full fetch is started only when nothing is cached yet; otherwise the added ids
			// wait for a later fetch, for example through getMissingIds.
			if(!battleIds.isEmpty() && battleInfos.isEmpty()){
				new BattleIdRefreshTask(new ArrayList<Long>(battleIds)).start();
			}
		} else {
			battleIds.clear();
			battleInfos.clear();
			notifyChanged();
		}
	}

	/**
	 * Fetches in batches of 10 and stores each batch. For example, 23 ids give requests of 10, 10
	 * and 3. allIds is never the live battleIds list.
	 */
	private class BattleIdRefreshTask extends DefaultInvoker {

		private List<Long> allIds;

		public BattleIdRefreshTask(List<Long> ids) {
			this.allIds = ids;		
		}

		/**
		 * Each batch is stored immediately through fetchBattleInfos, and the panel is refreshed
		 * once at the end.
		 */
		@Override
		protected void execute() throws GameException {
			int index = 0;
			while (index < allIds.size()) {
				int end = index + 10;
				if (end > allIds.size()) {
					end = allIds.size();
				}
				fetchBattleInfos(allIds.subList(index, end));
				index = end;
			}
		}

		@Override
		protected void onFinish() {
			notifyChanged();
		}		
		
	}

	/**
	 * Sorts each patch entry by kind: 0 and 1 are new battles, 2 is a removal, and 3 is a
	 * returning march. Ids already tracked are skipped for kinds 0, 1 and 3, so a repeated message
	 * starts no fetch. If nothing changed, no task is started.
	 */
	public void applyUpdate(int type, ListPatch<Long>[] battles, boolean fetchBattle) {
		mode = type;
		if (battles == null || battles.length == 0) {
			return;
		}

		List<Long> addBattles = new ArrayList<Long>();
		List<Long> returnBattles = new ArrayList<Long>();
		List<MarchInfo> removeBattles = new ArrayList<MarchInfo>();

		byte kind;
		long requestId;
		MarchInfo info;
		for (int i = 0; i < battles.length; i++) {
			kind = battles[i].getKind();
			requestId = battles[i].getValue();
			switch (kind) {
			case 0:
			case 1: {
				if (!battleIds.contains(requestId)) {
					battleIds.add(requestId);
					addBattles.add(requestId);
				}
				break;
			}
			case 2: {
				// The info is captured before removal so the task can still notify about and
				// refresh the removed march.
				info = getBattleInfo(requestId);
				if (info != null) {
					removeBattles.add(info);
				}
				removeBattleInfo(requestId);
				break;
			}
			case 3: {
				if (!battleIds.contains(requestId)) {
					battleIds.add(requestId);
					returnBattles.add(requestId);
				}
			}
			}
		}
		if (addBattles.isEmpty() && returnBattles.isEmpty() && removeBattles.isEmpty())
			return;
		
		new BattleInfoLoadTask(addBattles, returnBattles, removeBattles, fetchBattle).start();
		
	}

	/**
	 * Fetches infos for the new, returning and any other uncached ids. When asked, it raises
	 * notifications by comparing the fetched infos with the old cache before the fetched infos are
	 * stored.
	 */
	private class BattleInfoLoadTask extends DefaultInvoker {

		private boolean fetchFromServer;
		private List<Long> addBattles;
		private List<Long> returnBattles;
		private List<MarchInfo> removeBattles;
		private List<MarchInfo> resultList = new ArrayList<MarchInfo>();;
		private List<Long> allIds = new ArrayList<Long>();

		public BattleInfoLoadTask(List<Long> addBattles, List<Long> returnBattles, List<MarchInfo> removeBattles, boolean fetchBattle) {
			this.addBattles = addBattles;
			this.returnBattles = returnBattles;
			this.removeBattles = removeBattles;
			this.fetchFromServer = fetchBattle;
		}
		
		@Override
		protected void execute() throws GameException {
			if(!addBattles.isEmpty())
				allIds.addAll(addBattles);
			if(!returnBattles.isEmpty())
				allIds.addAll(returnBattles);
			// The ids added in applyUpdate have no info yet, so they also appear here. The
			// contains check keeps each id only once.
			List<Long> ids = getMissingIds();			
			if(!ids.isEmpty()){				
				for(Long id : ids){
					if(!allIds.contains(id)){
						allIds.add(id);						
					}
				}
			}			
			if(!allIds.isEmpty()){
				int index = 0;
				while (index < allIds.size()) {
					int end = index + 10;
					if (end > allIds.size()) {
						end = allIds.size();
					}
					// Fetched without storing, so applyBattleChanges still sees the old entries;
					// storing happens in onFinish.
					resultList.addAll(fetchAndStore(allIds.subList(index, end), false));
					index = end;
				}
			}
			
			if (fetchFromServer) {
				applyBattleChanges(addBattles, returnBattles, removeBattles, resultList);
			}
		}

		@Override
		protected void onFinish() {
			// Removals alone also trigger the refresh, even when nothing was fetched.
			if (!resultList.isEmpty() || !removeBattles.isEmpty()) {
				putBattleInfos(resultList);
				ElBodyPart.updateIfActive(removeBattles, resultList);
				BuyGodSoldiers.refresh(removeBattles, resultList);
				notifyChanged();
			}
		}
	}

	/**
	 * Removed marches get their targets looked up by their end-time values, matched against each
	 * target's battle id, and each match raises a type 2 notification. Fetched infos raise type 3
	 * for newly added battles that were not already cached. Returning battles raise type 1 only
	 * when the old cached type was 2, the new type is 3, and the player's camp is the owner or the
	 * target.
	 */
	private void applyBattleChanges(List<Long> addBattles, List<Long> returnBattles, List<MarchInfo> removeBattles, List<MarchInfo> resultList) throws GameException {
		List<Long> battleIds = new ArrayList<Long>();
		for (MarchInfo m : removeBattles) {
			battleIds.add(m.getEndTime());
		}
		if (battleIds.size() > 0) {
			List<BattleTarget2> battleTargets = GameServerApi.getInstance().requestBattleTargets(battleIds);
			for (MarchInfo m : removeBattles) {
				for (BattleTarget2 t : battleTargets) {
					if (m.getEndTime() == t.getBattleId()) {
						m.setTarget(t);
						GameContext.getInstance().getNotifier().show(2, m);
						break;
					}
				}
			}
		}

		for (MarchInfo m : resultList) {
			MarchInfo old = this.getBattleInfo(m.getMarchId());
			if (addBattles.contains(m.getMarchId())) {
				if (old != null) {
					// 重复的战报msg,不处理
					continue;					
				}
				//不管是否自己的战报，都要显示
				GameContext.getInstance().getNotifier().show(3, m);
			}
			
			if (returnBattles.contains(m.getMarchId())) {
				if (old == null || m.getType() != 3 || old.getType() != 2) {
					continue;
				}
				if(m.getOwnerCamp() != CityState.player.getCampId() && m.getTargetCamp() != CityState.player.getCampId())
					continue;
				GameContext.getInstance().getNotifier().show(1, m);
			}
		}
	}

	/**
	 * Adds the id first, so every map key is also in battleIds.
	 */
	private synchronized void putBattleInfo(MarchInfo info) {
		if (!battleIds.contains(info.getMarchId())) {
			battleIds.add(info.getMarchId());
		}
		battleInfos.put(info.getMarchId(), info);
	}

	private synchronized void putBattleInfos(List<MarchInfo> battleInfoList) {
		for (MarchInfo info : battleInfoList) {
			putBattleInfo(info);
		}
	}

	private synchronized void removeBattleInfo(long battleId) {
		battleInfos.remove(battleId);
		battleIds.remove(battleId);
	}

	/**
	 * The notification is cancelled through GameContext.post, separately from the data change.
	 */
	public void removeBattle(final long battleId) {
		removeBattleInfo(battleId);
		notifyChanged();
		GameContext.getInstance().post(new Runnable() {
			@Override
			public void run() {
				GameContext.getInstance().getNotifier().cancel(battleId);
			}
		});
	}

	public Map<Long, MarchInfo> getBattleMap() {
		return battleInfos;
	}

	/**
	 * Runs on the caller's thread, since execute is called directly. onFinish and its notifyChanged
	 * do not run.
	 */
	public void syncFromServer() throws GameException {
		// Kinds 0, 1 and 3 fall through into the removal, so those ids briefly leave both
		// battleIds and the map. The refresh fetch then stores fresh infos, and putBattleInfo adds
		// the ids back. Kind 2 ids are only removed.
		ServerSnapshot ss = GameServerApi.getInstance().requestResourceCount(0, Integer.MAX_VALUE);
		if (ss.timeSlots != null) {			
			List<Long> addBattles = new ArrayList<Long>(); 
			byte b;
			long battleId;
			for (int i = 0; i < ss.timeSlots.length; i++) {
				b = ss.timeSlots[i].getKind();
				battleId = ss.timeSlots[i].getValue();
				switch (b) {
				case 1:
				case 3:
				case 0: {
					if (!battleIds.contains(battleId))
						battleIds.add(battleId);
					addBattles.add(battleId);
				}
				// 无break，继续执行下面的移除
				case 2:
					removeBattleInfo(battleId);
					break;
				}
			}
			new BattleIdRefreshTask(addBattles).execute();
		}
	}

	/**
	 * Each cached info's carry is set from the timeout status of its type and troops before the
	 * object is serialized. Write failures are printed and otherwise ignored.
	 */
	public void save() {
		FileOutputStream fileOut = null;
		try {
			MarchInfo info;
			for (long id : battleIds) {
				info = battleInfos.get(id);
				if (info != null)
					info.setCarry(StatCalc.applyStatusTimeout(info.getType(), info.getTroops()));
			}
			fileOut = GameContext.getInstance()
					.getContext().openFileOutput(
							"battleInfoCache_v1_" + CityState.player.getCityId(),
							Context.MODE_PRIVATE);
			ObjectOutputStream out = new ObjectOutputStream(fileOut);
			out.writeObject(this);
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			StreamUtil.closeQuietly(fileOut);
		}
	}

	
	/**
	 * 获取数据缓存中不存在的battleId
	 */
	public List<Long> getMissingIds() {
		List<Long> missing = new ArrayList<Long>();
		// An id with no cached info, for example one just added by applyUpdate, counts as missing.
		for (long id : battleIds) {
			if (!battleInfos.containsKey(id)) {
				missing.add(id);
			}
		}
		return missing;
	}

	/**
	 * A march of type 2 whose timeout computation gives 3 is switched to type 3 with zero troops.
	 * A notification is shown only when the player's camp is its owner or target, and the change
	 * itself is not saved.
	 */
	public void updateReturnStates() throws GameException {
		MarchInfo info;
		long id;
		int finalStatus;
		for (Iterator<Long> iterator = battleIds.iterator(); iterator.hasNext();) {
			id = iterator.next();
			info = getBattleInfo(id);
			if(info != null){
				finalStatus = info.getType();
				// 状态为2时按超时计算最终状态
				if(info.getType() == 2){
					finalStatus = StatCalc.applyStatusTimeout(info.getType(), info.getTroops());
				}
				if(finalStatus == 3 && info.getType() == 2){
					info.setType(finalStatus);
					info.setTroops(0);
					if(info.getOwnerCamp() != CityState.player.getCampId() && info.getTargetCamp() != CityState.player.getCampId()){
						continue;
					}
					GameContext.getInstance().getNotifier().show(1, info);
				}
			}
		}
	}

	/**
	 * The refresh runs through GameContext.post and does nothing when no tab panel exists.
	 */
	public void notifyChanged() {
		GameContext.getInstance().post(new Runnable() {
			@Override
			public void run() {
				if (GameContext.getInstance().getTabPanel() != null) {
					GameContext.getInstance().getTabPanel().activate();
				}
			}
		});
	}
}
