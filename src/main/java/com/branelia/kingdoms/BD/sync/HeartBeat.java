/*
 * Polls the game server on a background thread and spreads the results into the shared CityState
 * caches, the event store and posts to the UI-thread handler. start spawns a HeartBeatLoop tagged
 * with a new generation; pause stops it at its next check, and a later start makes any older loop
 * leave by comparing generations. Each pass sleeps for the fast or slow interval, skips when the
 * user has been idle or no player is loaded, then sends one heartbeat whose counters decide which
 * follow-up fetches run (chats, wanted record, state diff, logs, mail, notices). The constructor
 * creates a Handler, so it must run on a thread with a Looper.
 */
package com.branelia.kingdoms.BD.sync;

import android.os.Handler;
import android.util.Log;

import com.branelia.kingdoms.BD.battle.UnitStatsResponse;
import com.branelia.kingdoms.BD.battle.StaticUserDataResponse;
import com.branelia.kingdoms.BD.config.AesKeyCache;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.config.UserCache;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.VoiceFiles;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.ConquestRecord;
import com.branelia.kingdoms.BD.model.FamilyEvent;
import com.branelia.kingdoms.BD.model.GuildChatData;
import com.branelia.kingdoms.BD.model.ListPatch;
import com.branelia.kingdoms.BD.model.Mail;
import com.branelia.kingdoms.BD.model.RankedEntry;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.model.TimedEntry;
import com.branelia.kingdoms.BD.protocol.CampaignProgress;
import com.branelia.kingdoms.BD.protocol.CountInfo3;
import com.branelia.kingdoms.BD.protocol.CostInfo;
import com.branelia.kingdoms.BD.protocol.EventType;
import com.branelia.kingdoms.BD.protocol.MachineStatInfo;
import com.branelia.kingdoms.BD.protocol.MListMessage;
import com.branelia.kingdoms.BD.protocol.PlayerSummary;
import com.branelia.kingdoms.BD.protocol.ServerInfo;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.protocol.UserDataType;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.tracking.TrackingManager;
import com.branelia.kingdoms.BD.ui.dialog.BigMessageDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipDialog;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.GuildChatPanel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeartBeat {

	// 为 true 时心跳循环停止
	private volatile boolean paused = true;
	// events brought in by the heart beat
	private final EventStore eventStore = new EventStore();
	// UI线程 的handler
	private Handler handler;
	// 快速心跳等待间隔
	private int heartBeatInterval;
	// 慢速心跳等待间隔
	private int heartBeatSlowInterval;
	// 当前等待间隔
	private int currentInterval;
	// 心跳线程代号，旧线程据此退出
	private volatile int loopGeneration;
	// 是否需要全量同步
	private boolean needFullSync;
	
	/**
	 * Channel ids sent with each heartbeat; refreshSlots rebuilds it under this list's own lock.
	 */
	private List<Integer> slotTypes;
	/**
	 * Per-channel chat progress from the previous heartbeat, compared with the next one to pick
	 * channels to fetch.
	 */
	private List<CampaignProgress> recentChats;
	/**
	 * Timestamp of the newest wanted record seen; 0 means none yet, so the first record fetched is
	 * only remembered, not saved as an event.
	 */
	public static long lastRecordId;
	/**
	 * Server state version last merged; a heartbeat level different from it triggers the diff
	 * fetch.
	 */
	private int lastVersion;
	/**
	 * NPC chat messages raise a notifier only when their timestamp exceeds this value.
	 */
	public static int maxChatGap;

	/**
	 * Snapshot handed to the constructor, held until release passes it on.
	 */
	private ServerSnapshot pendingResult;

	/**
	 * Copies the tick and time slots of a full snapshot into troop state; does nothing while troop
	 * state is not created.
	 */
	private void applyState(ServerSnapshot snapshot) {
		if (CityState.troopState != null) {
			CityState.troopState.mode = snapshot.tick;
			CityState.troopState.refreshBattleIds(snapshot.timeSlots);
		}
	}

	/**
	 * Compares incoming city data with CityState.player before updateFromServer overwrites it, so
	 * it must run first. A higher VIP level posts the VIP dialog; slot counts crossing 0 or 2000
	 * report 4 and 5, e.g. old 0 and new 2100 reports both, old 1500 and new 2100 reports only 5.
	 */
	private void handleUserUpdate(ServerSnapshot snapshot) {
		CityInfo2 city = snapshot.hero.getValue();
		if(city == null || !city.hasStateData())
			return;
		//vip升级
		if(city.getVipLevel().getLevel() > CityState.player.getVipLevel().getLevel()){
			// 弹出提示窗口
			handler.post(new Runnable(){
				@Override
				public void run() {
					new VipDialog().showDialog();
				}});
		}
		if (city.getSlotC() > 0 && CityState.player.getSlotC() == 0){
			TrackingManager.getInstance().report(4);
		}
		if(city.getSlotC() >= 2000 && CityState.player.getSlotC() < 2000) {
			TrackingManager.getInstance().report(5);

		}
	}

	private void useFastInterval() {
		currentInterval = heartBeatInterval;
	}

	private void useSlowInterval() {
		currentInterval = heartBeatSlowInterval;
	}

	/**
	 * Any one of the four conditions picks the fast interval; only when none holds does polling
	 * slow down.
	 */
	private void adjustInterval() {
		// 如果需要全量同步，则采用快速同步
		if (needFullSync)
			useFastInterval();
		// 城市里有行军单位
		else if (CityState.troopState != null && CityState.troopState.size() > 0)
			useFastInterval();
		// 有未读信息
		else if (CityState.messages.hasMessages())
			useFastInterval();
		else {
			// 是否正在群聊
			AbstractScreen screen = GameContext.getInstance().getTabPanel();
			if (screen != null && screen instanceof GuildChatPanel) {
				useFastInterval();
			} else {
				useSlowInterval();
			}
		}
	}

	// 五分钟内不操作即停止心跳
	private boolean isIdle() {
		// The loop keeps sleeping while idle and only skips requests, so new activity resumes
		// polling within one interval.
		return System.currentTimeMillis() - GameContext.lastActiveTime > 300000;
	}

	/**
	 * Channel 0 always comes first; e.g. country 3 and a family city id 57 yield [0, 3, 57], while
	 * country 0 without a family yields [0].
	 */
	public void refreshSlots() {
		synchronized (slotTypes) {
			slotTypes.clear();
			slotTypes.add(0);
			if (CityState.player != null && CityState.player.getCountry().intValue() > 0)
				slotTypes.add(CityState.player.getCountry());
			// the family's channel while the player is in a family
			if (CityState.buffState != null && PlayerState.getInstance().hasCity())
				slotTypes.add(PlayerState.getInstance().getCityId());
		}
	}

	/**
	 * Acts only when update is true: each buff slot owner goes to the UI thread as a
	 * ModelHolderTask, and a wanted city starts a GuildFetchTask unless forceGuildUpdate is set.
	 * The heartbeat passes the player's wanted status from before the merge, so the fetch runs
	 * only when that status is new.
	 */
	public void handleResult(ServerSnapshot snapshot, boolean update, boolean forceGuildUpdate)
			throws GameException {

		if (snapshot != null && update) {
			if (snapshot.buffSlots != null) {
				for (ListPatch<RankedEntry> s : snapshot.buffSlots) {
					RankedEntry ms1 = s.getValue();
					handler.post(new ModelHolderTask(ms1.getOwner()));
				}
			}

			if (snapshot.hero != null) {
				CityInfo2 city = snapshot.hero.getValue();

				if (!forceGuildUpdate && city.hasWanted()) {
					new GuildFetchTask().start();
				}
			}
		}
	}

	/**
	 * Builds the record off the UI thread and saves it in onSuccess only if building finished.
	 */
	private class GuildFetchTask extends DefaultInvoker {
		private ConquestRecord guildRecord;

		@Override
		protected void execute() throws GameException {
			// The wanted status's attack value selects the NPC record for the bonus side, and the
			// player's own city becomes the penalty side.
			TroopInfo ts = CityState.player.getWantedStatus();
			RecordWrapper br = CacheMgr.npcClientPropTable.getRecord(
					ts.getAttack().intValue());
			CostInfo ci = new CostInfo().setPenalty(CityState.player.getCityId()).setBonus(ts.getAttack());
			guildRecord = new ConquestRecord(ci);
			guildRecord.setBonusUser(br);
			guildRecord.setPenaltyUser(CityState.player.toSnapshot());
		}

		@Override
		protected void onSuccess() {
			if (guildRecord != null) {
				eventStore.save(guildRecord);
			}
		}
	}

	private class ChatFetchTask extends DefaultInvoker {
		private CampaignProgress chatRecord;
		private GuildChatData chatData;

		public ChatFetchTask(CampaignProgress br) {
			this.chatRecord = br;
		}

		@Override
		protected void execute() throws GameException {
			// Fetches the newest message of the channel in chatRecord.getCurrent() and resolves
			// the sender's title through the user cache before onSuccess runs.
			chatData = VoiceFiles.fetchChat(GameContext.chatServerUrl + "/xchat/get", chatRecord.getCurrent(),
					CityState.player.getCityId());
			chatData.setName(CacheMgr.userCache.getUserOrFetch(chatData.getPlayerId()).getTitle());
		}

		@Override
		protected void onSuccess() {
			if (chatData != null) {
				GuildChatPanel.receive(chatRecord.getCurrent(), chatData);
				// the world channel's messages pass over the world banner
				if (chatRecord.getCurrent().intValue() == 0)
					GameContext.getInstance().getWorldMsgBanner().show(chatData);
				// Channel 1 messages from another player notify only while the player has a city;
				// the handler post then posts again through GameContext.
				if (PlayerState.getInstance().hasCity()
						&& chatData.getChannel() == 1
						&& chatData.getPlayerId() != CityState.player
								.getCityId()) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							GameContext.getInstance().post(new ChatNotifier(chatData));
						}
					});
				}

				// NPC messages from others notify only past maxChatGap; otherwise system and own
				// messages go to the chat manager, and other players' ordinary messages reach only
				// the chat panel.
				if (chatData.isNpc()
						&& chatData.getPlayerId() != CityState.player
								.getCityId()) {
					if (chatData.getTimestamp() > maxChatGap)
						handler.post(new ChatNotifier(chatData));
				} else if (chatData.isSystem() || chatData.isSelf()) {
					GameContext.getInstance().getChatManager().showChat(chatData);
				}
			}
		}
	}

	/**
	 * Each loop keeps the generation it started with. A later start bumps loopGeneration, so this
	 * thread leaves at its next check.
	 */
	private class HeartBeatLoop implements Runnable {
		int generation;

		public HeartBeatLoop(int generation) {
			this.generation = generation;
		}

		@Override
		public void run() {
			// The generation is tested only here, so a loop replaced during its sleep still
			// completes that one pass unless paused is set.
			while (!paused && generation == loopGeneration) {
				adjustInterval();

				try {
					// currentInterval is chosen just before sleeping, so changed conditions take
					// effect from the next pass.
					Thread.sleep(currentInterval);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				if (isIdle() || paused)
					continue;
				if (CityState.player == null)
					continue;
				try {
					UnitStatsResponse heartBeatResult = null;
					try {
						heartBeatResult = GameServerApi.getInstance().requestBuildingSpeedUp(getSlotTypes(),
								CityState.player.getCountry());
						// The server reports its clock in seconds; it is kept as a millisecond
						// offset, e.g. server 1000 s against local 999500 ms gives an offset of
						// 500.
						GameContext.serverTimeOffset = (long)heartBeatResult.getCount() * 1000l - System.currentTimeMillis();
					} catch (GameException e) {
						// Error 153 deletes the stored AES key file of the current city, then
						// rethrows; the outer catch logs it and the loop continues.
						if (e.getErrorCode() == 153
								&& CityState.player != null) {
							AesKeyCache.clearKeyFile(CityState.player.getCityId());
						}
						throw e;
					}

					// A channel is fetched only when its total grew since the last heartbeat; the
					// first non-empty result just seeds recentChats. E.g. old [ch0:5] and new
					// [ch0:7, ch3:1] fetch channel 0 only.
					if (!heartBeatResult.getHeroes().isEmpty()) {
						List<CampaignProgress> changed = heartBeatResult.getHeroes();
						if (!recentChats.isEmpty()) { // 新:当前最新聊天纪录,旧:上次的最新
							for (CampaignProgress newbr : changed) {
								for (CampaignProgress oldbr : recentChats) {
									if (newbr.getCurrent().intValue() == oldbr.getCurrent().intValue()
											&& newbr.getTotal() > oldbr.getTotal()) {
										new ChatFetchTask(newbr).start();
									}
								}
							}
						}
						recentChats.clear();
						recentChats.addAll(heartBeatResult.getHeroes());
					}

					// Checked only when the player's queue size is at least 10; a failure here is
					// logged without ending the pass.
					if (lastRecordId < heartBeatResult.getTotal()
							&& CityState.player.getQueueSize() >= 10) {
						try {
							List<ConquestRecord> result = GameServerApi.getInstance()
									.requestWantedInfo(CityState.player.getCountry(), 0, 1);
							if (!result.isEmpty()) {
								ConquestRecord record = result.get(0);
								if (lastRecordId != 0) {
									eventStore.save(record);
								}
								lastRecordId = record.getCostInfo().getTimestamp();
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					// Fetched and merged as one against a quest's finish (FinishQuestInvoker).
					if (heartBeatResult.getLevel() != lastVersion) synchronized (HeartBeat.class) {
						// A pending full sync first pulls and applies range 0..4096, then the diff
						// from 1 up is merged. Any GameException leaves lastVersion as it was and
						// sets needFullSync, so the next pass retries with a full fetch and fast
						// polling.
						try {
							if (needFullSync) {
								ServerSnapshot statePatch = GameServerApi.getInstance()
										.requestResourceCount(0, 4096);
								applyState(statePatch);
								needFullSync = false;
							}
							ServerSnapshot changes = GameServerApi.getInstance().requestResourceCount(
									1, Integer.MAX_VALUE);

							// A diff with id 0 carries no version, so the heartbeat level is
							// recorded instead to avoid refetching the same level.
							int version = changes.id;
							if (version == 0)
								version = heartBeatResult.getLevel();

							handleUserUpdate(changes);

							// Read before updateFromServer so handleResult can tell a newly gained
							// wanted status from an existing one.
							boolean wanted = CityState.player.hasWanted();
							CityState.updateFromServer(changes);
							// the chat channels follow the player's family
							refreshSlots();

							handleResult(changes, true, wanted);
							lastVersion = version;
						} catch (GameException e) {
							needFullSync = true;
						}
					}

					// syncTime advances only after this whole block succeeds, so an exception here
					// retries the log fetch on the next pass.
					if (heartBeatResult.getCost() > CityState.syncTime) {
						StaticUserDataResponse userMsg = GameServerApi.getInstance().requestRecruit(
								UserDataType.STATIC_USER_DATA_TYPE_REAL_LOG, 0, 1);

						List<FamilyEvent> srs = userMsg.getFamilyEvents();
						if (srs != null && !srs.isEmpty()) {

							List<FamilyEvent> expiredEvents = new ArrayList<FamilyEvent>();

							CacheMgr.resolveFamilies(srs);
							CacheMgr.filterEventsWithOwner(srs);
							CacheMgr.resolveEvents(srs);

							// After families and events are resolved and filtered by owner, title
							// 8 saves the event's user, 18 saves the event, and 10 is gathered
							// into one expiry notice.
							for (FamilyEvent sr : srs) {
								int type = sr.getEvent().getTitleId();
								if (type == 8) {
									eventStore
											.save((sr.getUser()));
								} else if (type == 18) {
									eventStore.save((sr));
								}

								if (type == 10)
									expiredEvents.add(sr);
							}

							if (!expiredEvents.isEmpty()) {
								handler.post(new ExpiredNoticeRunnable(
										expiredEvents));
							}
						}

						List<PlayerSummary> rcs = userMsg.getPlayerSummaries();
						if (rcs != null) {
							List<CountInfo3> ss = new ArrayList<CountInfo3>();
							PlayerSummary rc1 = null;
							// Items of every EVENT_TROOP_STARVATION summary are merged into the
							// last matching one, which is saved once; e.g. summaries with 2 and 3
							// items save one with 5.
							for (PlayerSummary rc : rcs) {
								if (rc.getCount().intValue() == EventType.EVENT_TROOP_STARVATION.getValue())
								{
									ss.addAll(rc.getDetail().getItems());
									rc1 = rc;
								}
							}

							if (rc1 != null) {
								rc1.setDetail(new MListMessage().setItems(ss));
								eventStore.save(rc1);
							}
						}
						CityState.syncTime = heartBeatResult.getCost();
					}

					if (heartBeatResult.getTime() > 0) {
						StaticUserDataResponse userMsg = GameServerApi.getInstance().requestRecruit(
								UserDataType.STATIC_USER_DATA_TYPE_MESSAGE, 0, 20);
						List<MachineStatInfo> prs = userMsg.getMessages();
						if (prs != null && !prs.isEmpty()) {
							List<Mail> messages = new ArrayList<Mail>();
							List<Integer> ids = new ArrayList<Integer>();

							AbstractScreen screen = GameContext.getInstance()
									.getTabPanel();
							RecordWrapper guild = null;
							if (screen != null
									&& screen instanceof GuildChatPanel) {
								guild = ((GuildChatPanel) screen).getGuild();
							}

							// A message is flagged when its power equals the id of the guild in
							// the open chat panel; distinct getAmount values are collected so each
							// is loaded as a user once.
							for (int i = 0; i < prs.size(); i++) {
								MachineStatInfo mi = prs.get(i);
								Mail sm = Mail.wrap(mi, guild != null
										&& (int)mi.getPower() == guild.getId());
								messages.add(sm);
								if (!ids.contains(sm.getAmount()))
									ids.add(sm.getAmount());
							}

							Collections.sort(messages);
							CityState.dailyState.addMessages(messages);

							if (!ids.isEmpty()) {
								List<RecordWrapper> datas = CacheMgr.loadUsers(ids);
								CacheMgr.userCache.cacheUsers(
										UserCache.filterByIds(ids, datas));
								handler.post(new ChatNotifier(datas));
							}
						}
					}

					// Only the first wrapped notice pops up; version advances and PlayerState is
					// flushed even when no notice wrapped.
					if (heartBeatResult.getExp() > CityState.version) {
						StaticUserDataResponse userMsg = GameServerApi.getInstance().requestRecruit(
								UserDataType.STATIC_USER_DATA_TYPE_NOTIFY,
								0, 10);
						List<ServerInfo> rinfos = userMsg.getNotifications();
						if (!rinfos.isEmpty()) {
							List<TimedEntry> entris = new ArrayList<TimedEntry>();
							TimedEntry se;
							for (int i = 0; i < rinfos.size(); i++) {
								se = TimedEntry.wrap(rinfos.get(i));
								if (se != null)
									entris.add(se);

							}
							CityState.shopState.setMessages(entris);
							// the newest system notice pops up
							if (!entris.isEmpty())
								handler.post(new NoticeRunnable(entris.get(0).getTextD()));
						}
						CityState.version = heartBeatResult.getExp();
						PlayerState.flush();
					}
					// These refreshes and the auto-save run on every pass that gets this far,
					// whether or not anything above changed.
					if (CityState.troopState != null)
						CityState.troopState.updateReturnStates();

					if (CityState.buffState != null)
						PlayerState.getInstance().refresh(false);
					if (CityState.cityInfo != null)
						CityState.cityInfo.refresh();

					AutoSaver.saveIfDue();

				} catch (Exception bt) {

					Log.e("HeartBeat", "HeartBeat" + bt.getMessage(), bt);
				}
			}
		}

	}
	/** Shows a system notice in the big message dialog, on the UI thread. */
	private static class NoticeRunnable implements Runnable {
		private final String text;

		NoticeRunnable(String text) {
			this.text = text;
		}

		@Override
		public void run() {
			new BigMessageDialog().showMessage(text, true);
		}
	}

	/**
	 * Starts paused with slow polling, so the first start makes generation 1; lastVersion from the
	 * snapshot makes a heartbeat at that same level skip the diff fetch.
	 */
	public HeartBeat(ServerSnapshot state) {
		handler = new Handler();
		heartBeatInterval = GameContext.getConfigInt("heartBeatTime");
		heartBeatSlowInterval = GameContext.getConfigInt("heartBeatTimeSlow");
		currentInterval = heartBeatSlowInterval;
		loopGeneration = 0;

		needFullSync = false;

		slotTypes = new ArrayList<Integer>();

		recentChats = new ArrayList<CampaignProgress>();

		pendingResult = state;
		lastVersion = state.id;
	}

	/**
	 * Fills the list on first use only; later changes come from refreshSlots.
	 */
	public List<Integer> getSlotTypes() {
		if (slotTypes.isEmpty())
			refreshSlots();
		return slotTypes;
	}

	/**
	 * A second start while running does nothing; the generation bump makes an older loop leave at
	 * its next loop test.
	 */
	public void start() {
		if (paused) {
			paused = false;
			loopGeneration++;
			new Thread(new HeartBeatLoop(loopGeneration)).start();
		}
	}

	/**
	 * The running thread is not interrupted; it notices after its current sleep.
	 */
	public void pause() {
		paused = true;
	}

	/**
	 * Passes the constructor's snapshot to handleResult once with update false, then drops it so
	 * later calls do nothing.
	 */
	public void release() throws GameException {
		if (pendingResult != null) {
			handleResult(pendingResult, false, false);
			pendingResult = null;
		}
	}
}
