/*
 * Keeps the player's city profile and unit set and keeps the profile current. A refresh loads the
 * profile by cityId through GameServerApi, either in full or after a version check, at most once
 * per 30 s unless forced. mergeCity compares the old and new profiles: a level change may show a
 * notice, and items newly held under a city the player leads are reported through an
 * ItemUpdateTask. The static half holds the single instance and the account values kept in
 * SharedPreferences. The save methods queue their values on one editor, and only flush() commits
 * them.
 */
package com.branelia.kingdoms.BD.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.UnitSet;
import com.branelia.kingdoms.BD.model.UserItem;
import com.branelia.kingdoms.BD.protocol.GuildListResponse;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.dialog.LevelChangeNotice;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.BarracksFragment;
import com.branelia.kingdoms.BD.ui.hero.DonateEffectList;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;
import com.branelia.kingdoms.BD.ui.hero.GuildEffectPage;
import com.branelia.kingdoms.BD.ui.hero.GuildEffectScreen;
import com.branelia.kingdoms.BD.ui.hero.GuildQuestDetailPage;
import com.branelia.kingdoms.BD.ui.hero.GuildQuestListPage;
import com.branelia.kingdoms.BD.ui.hero.GuildQuestTabPage;
import com.branelia.kingdoms.BD.ui.hero.GuildShopPage;
import com.branelia.kingdoms.BD.ui.hero.PrivateChatPanel;

import java.util.ArrayList;
import java.util.List;

public class PlayerState {
	private PlayerProfile currentCity;
	private UnitSet cityData;
	private int cityId, selectedId;
	/**
	 * An unforced refresh of the same city asks the server again only after this many milliseconds
	 * (30 s) since lastFetchTime.
	 */
	private final int refreshIntervalMs = 30000;
	/**
	 * Server time (GameContext.currentTimeMillis); 0 makes the next unforced refresh check, since
	 * any server time minus 0 exceeds 30000.
	 */
	private long lastFetchTime = 0;
	private long syncTime = 0;
	private boolean needRefresh;

	/**
	 * toast level change of family
	 */
	private void notifyLevelChange(PlayerProfile src, PlayerProfile dst) {
		// The first load has no earlier profile to compare with.
		if (src == null || dst == null)
			return;
		final int level = dst.getInfo().getLevel();
		if (level == src.getInfo().getLevel())
			return;
		AbstractScreen sc = GameContext.getInstance().getTabPanel();
		if (sc == null)
			return;
		// The notice appears only while one of these screens is the tab panel; on any other screen
		// the change passes silently.
		if (sc instanceof FamilyDialog || sc instanceof GuildShopPage
				|| sc instanceof DonateEffectList
				|| sc instanceof GuildEffectPage
				|| sc instanceof GuildQuestDetailPage
				|| sc instanceof GuildQuestListPage
				|| sc instanceof GuildQuestTabPage
				|| sc instanceof BarracksFragment
				|| sc instanceof GuildEffectScreen
				|| sc instanceof PrivateChatPanel) {
			// The notice is built and shown on the handler's thread rather than on the caller's.
			GameContext.getInstance().getHandler().post(new Runnable() {

				@Override
				public void run() {
					LevelChangeNotice notice = new LevelChangeNotice(level);
					notice.show();
				}
			});
		}
	}

	private class ItemUpdateTask extends DefaultInvoker {
		private int cityIndex;
		/**
		 * newItems is filled by execute and read by onSuccess.
		 */
		private List<UserItem> prevItems, newItems = new ArrayList<UserItem>(),
				incItems;

		public ItemUpdateTask(List<UserItem> src, List<UserItem> dst, int cityIndex) {
			prevItems = src;
			incItems = dst;
			this.cityIndex = cityIndex;
		}

		@Override
		protected void execute() throws GameException {
			for (UserItem inc : incItems) {
				// Matches by UserItem.equals, so an item counts as new only when no equal item was
				// held before.
				if (!prevItems.contains(inc)) {
					newItems.add(inc);
				}
			}
			if (!newItems.isEmpty()) {
				List<Integer> ids = new ArrayList<Integer>();
				for (UserItem ui : newItems) {
					// Each user is asked for once; items of users 5, 5 and 7 give ids [5, 7].
					if (!ids.contains(ui.getUserId())) {
						ids.add(ui.getUserId());
					}
				}
				// One request loads the users of all new items; findUser then picks each item's
				// user from these records.
				List<RecordWrapper> rs = UserCache.filterByIds(ids, CacheMgr.loadUsers(ids));
				for (UserItem ui : newItems) {
					ui.setUser(
							CacheMgr.findUser(
									ui.getUserId(), rs));
				}
			}
		}

		@Override
		protected void onSuccess() {
			if (!newItems.isEmpty()) {
				// Each new item gets its own posted call, in list order.
				for (final UserItem ui : newItems) {
					GameContext.getInstance().getHandler().post(new Runnable() {

						@Override
						public void run() {
							GameContext.getInstance().getItemNotifier().onNewItem(ui, cityIndex);
						}
					});
				}
			}
		}

	}

	private void notifyChanges(PlayerProfile src, PlayerProfile dst) {
		if (src != null && dst != null) {
			// These are copies because mergeCity overwrites src with copyFrom right after this,
			// and the task may read the lists later.
			List<UserItem> pi = new ArrayList<UserItem>();
			pi.addAll(src.getItemList());
			List<UserItem> ci = new ArrayList<UserItem>();
			ci.addAll(dst.getItemList());
			// Items are reported only when the player's own city id is the profile's leader.
			if (CityState.player.getCityId() == dst.getInfo()
					.getLeader()) {
				new ItemUpdateTask(pi, ci, dst.getInfo().getId())
						.start();
			}
		}
	}

	private void refreshCity() throws GameException {
		// Only the version is asked for first; the full profile is loaded when the server's value
		// exceeds the profile's rank. Otherwise the fetch time is reset so the 30 s wait starts
		// again.
		if (GameServerApi.getInstance()
				.requestRichGuildVersion(cityId).getValue() > currentCity.getRank()) {
			mergeCity(loadCity());
			CacheMgr.familyCache.updateFamily(currentCity.getInfo());
		} else {
			lastFetchTime = GameContext.currentTimeMillis();
		}
	}

	private PlayerProfile loadCity() throws GameException {
		PlayerProfile dst = GameServerApi.getInstance()
				.requestRichGuildInfo(cityId);
		// Set only after the request returns; a thrown GameException leaves the old time, so the
		// next refresh tries again.
		lastFetchTime = GameContext.currentTimeMillis();
		return dst;
	}

	public PlayerState() {

	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public void setSyncTime(long syncTime) {
		this.syncTime = syncTime;
	}

	public void setCityData(UnitSet ud) {
		this.cityData = ud;
	}

	public void setCity(PlayerProfile pp) {
		currentCity = pp;
	}

	public void handleEvent(ListPatch<Integer> kv) {
		// Kinds 0, 1 and 3 take the city id from the patch value, kind 2 clears it to 0 so hasCity
		// turns false, and any other kind is ignored.
		switch (kv.getKind()) {
			case 1:
			case 0:
			case 3:
				cityId = kv.getValue().intValue();
				break;
			case 2:
				cityId = 0;
				break;
		}
	}

	public void parseCityData(GuildListResponse src) {
		try {
			cityData = UnitSet.fromMessage(src);
		} catch (GameException e) {
			// A failed parse keeps the previous unit set.
			e.printStackTrace();
		}
	}

	public void refresh(boolean forceRefresh) throws GameException {
		if (CityState.player.hasJoinedCity()) {
			if (forceRefresh) {
				// Even a forced refresh of the same city goes through the version check; a
				// different city, or none loaded yet, is loaded in full.
				if (currentCity != null && cityId == currentCity.getInfo().getId()) {
					refreshCity();
				} else {
					mergeCity(loadCity());
					// mergeCity has just set currentCity, so it is not null here.
					CacheMgr.familyCache.updateFamily(currentCity.getInfo());
				}
			} else {
				if (currentCity != null && cityId == currentCity.getInfo().getId()) {
					if (GameContext.currentTimeMillis() - lastFetchTime > refreshIntervalMs) {
						refreshCity();
					}
				} else {
					mergeCity(loadCity());
					CacheMgr.familyCache.updateFamily(currentCity.getInfo());
				}
			}
			// Only the first target returned is kept; an empty reply leaves the earlier target
			// position.
			if (currentCity != null && currentCity.getInfo().hasTarget()) {
				List<Long> ids = new ArrayList<Long>();
				ids.add(currentCity.getInfo().getTargetId());
				List<BattleTarget2> bts = GameServerApi
						.getInstance().requestBattleTargets(ids);
				if (!ListUtil.isEmpty(bts)) {
					CityState.targetPosition = bts.get(0);
				}
			}
		}
	}

	/** Marks the city as changed: the next refresh fetches it again, and a pending load is shown. */
	public void setNeedRefresh(boolean needRefresh) {
		this.needRefresh = needRefresh;
		// Clearing the flag leaves lastFetchTime as it was.
		if (needRefresh)
			lastFetchTime = 0;
	}

	public boolean hasPendingLoad() {
		return needRefresh;
	}

	public PlayerProfile getCity() {
		return currentCity;
	}

	public void setSelectedId(int id) {
		this.selectedId = id;
	}
	
	public void mergeCity(PlayerProfile dst) {
		// The first profile is taken as is, with no notices; later ones are compared and copied
		// into the same object, so code holding currentCity sees the new values.
		if(currentCity == null) {
			currentCity = dst;
		} else {
			notifyChanges(currentCity, dst);
			notifyLevelChange(currentCity, dst);
			currentCity.copyFrom(dst);
		}
	}
	
	public void parseCityDataAlt(GuildListResponse src) {
		try {
            cityData = UnitSet.fromMessage(src);
        } catch (GameException e) {
            e.printStackTrace();
        }
	}

	public UnitSet getCityData() {
		// The empty set returned here is not stored, so each call before data arrives gets a new
		// one.
		if(cityData == null) {
			return new UnitSet();
		} else {
			return cityData;
		}
	}
	
	public void updateCityData(GuildListResponse src) {
		if(src != null) {
			// The unit set is created on first update so that updates can arrive before a full
			// parse.
			if(cityData == null) {
				cityData = new UnitSet();
			}
			cityData.updateUnits(src);
		}
	}

	public int getSelectedId() {
		return selectedId;
	}

	public PlayerProfile fetchCity() throws GameException {
		if(CityState.player.hasJoinedCity()){
			// Loads only when no profile is held or the city changed; unlike refresh, no version
			// or interval check is made.
			if (currentCity == null || cityId != currentCity.getInfo().getId()) {
				currentCity = loadCity();
				CacheMgr.familyCache.updateFamily(currentCity.getInfo());
			} 
		}else{
			// A player outside any city gets a GameException with the error text of code 262.
			throw new GameException(
					CacheMgr.errorCodeCache.getErrorText((short)262));
		}
		return currentCity;
	}

	public boolean hasCity() {
		return cityId > 0;
	}
	
	public int getCityLevel() {
		int level = 1;
		try {
			// Falls back to level 1 when the fetch fails.
			level = fetchCity().getInfo().getLevel();
		} catch (GameException e) {
			e.printStackTrace();
		}
		return level;
	}

	public long getSyncTime() {
		return syncTime;
	}

	// ---- the one instance, and what is kept of the account between runs ----

	private static final PlayerState instance = new PlayerState();
	private static final String PREFS = "player_state";
	/**
	 * One editor shared by the save methods, so their values accumulate until flush commits them;
	 * the getters read committed preferences, so they do not see values saved since the last
	 * flush.
	 */
	private static SharedPreferences.Editor pending;

	public static PlayerState getInstance() {
		return instance;
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	private static synchronized SharedPreferences.Editor edit() {
		// Created lazily under the class lock, so concurrent saves share one editor.
		if (pending == null)
			pending = prefs(GameContext.getContext()).edit();
		return pending;
	}

	/**
	 * Writes what the save methods put since the last flush, together with the session id and the
	 * server clock offset of GameContext.
	 */
	public static synchronized void flush() {
		edit().putString("session", GameContext.sessionId)
				.putLong("timeOffset", GameContext.serverTimeOffset).commit();
		// Cleared after commit so the next save starts a new editor.
		pending = null;
	}

	public static void saveVersion(int version) {
		edit().putInt("version", version);
	}

	public static int getVersion() {
		return prefs(GameContext.getContext()).getInt("version", 0);
	}

	public static void saveSyncTime(long syncTime) {
		edit().putLong("syncTime", syncTime);
	}

	public static long loadSyncTime() {
		return prefs(GameContext.getContext()).getLong("syncTime", 0L);
	}

	public static void saveMessageCount(int count) {
		edit().putInt("messageCount", count);
	}

	public static String getSession() {
		return prefs(GameContext.getContext()).getString("session", "");
	}

	public static int getConvertConfirmCount() {
		return prefs(GameContext.getContext()).getInt("convertConfirmCount", 0);
	}

	public static void setConvertConfirmCount(int count) {
		// Committed at once, outside the pending editor and flush.
		prefs(GameContext.getContext()).edit().putInt("convertConfirmCount", count).commit();
	}

	/**
	 * Keeps the account's city id and name, which load gives back on the next start.
	 */
	public static void save(CityInfo2 player) {
		// Written directly and committed now, not held for flush.
		prefs(GameContext.getContext()).edit().putInt("cityId", player.getCityId())
				.putString("name", player.getBaseName()).commit();
	}

	/**
	 * The account last saved; city id 0 and an empty name when none was.
	 */
	public static CityInfo2 load() {
		SharedPreferences p = prefs(GameContext.getContext());
		// City id 0 and an empty name when nothing was saved.
		return new CityInfo2(p.getInt("cityId", 0), p.getString("name", ""));
	}

	/**
	 * Server time in milliseconds for a context that runs without the game (the notification
	 * service): the local clock plus the offset the last flush kept.
	 */
	public static long getServerTime(Context context) {
		// With no offset kept, this is simply the local clock.
		return System.currentTimeMillis() + prefs(context).getLong("timeOffset", 0L);
	}
}
