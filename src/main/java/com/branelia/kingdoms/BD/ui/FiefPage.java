/*
 * Runs the fief screen as an ActivatingScreen whose layout is inflated once into the fiefMap
 * container. Its buttons and entry views send taps through one onClick to dialogs, pages or game
 * actions. Each activate refreshes the fief list and rereads the config-driven helper, reserve,
 * novice and protection views. The refresh button starts FiefSyncTask, which sends the known city
 * and fief ids to the server and stores the returned fiefs in CityState.messages. On success that
 * task calls reload, which opens the page and loads the map from the list panel.
 */
package com.branelia.kingdoms.BD.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.FiefDataResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.ProductionBatch;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.Reward2;
import com.branelia.kingdoms.BD.protocol.PlayerStatus;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.dialog.ChatInfo;
import com.branelia.kingdoms.BD.ui.dialog.DailyRewardDialog;
import com.branelia.kingdoms.BD.ui.dialog.FiefSearchDialog;
import com.branelia.kingdoms.BD.ui.dialog.HelperPanel;
import com.branelia.kingdoms.BD.ui.dialog.ProtectionDialog;
import com.branelia.kingdoms.BD.ui.dialog.SheepInfoDialog;
import com.branelia.kingdoms.BD.ui.dialog.WebEntryDialog;
import com.branelia.kingdoms.BD.ui.hero.ActivatingScreen;
import com.branelia.kingdoms.BD.ui.hero.AllianceInfo;
import com.branelia.kingdoms.BD.ui.map.FiefMap;

import java.util.ArrayList;
import java.util.List;

/**
 * Fief screen. It mutes music while active and shows the helper and reserve entries depending on
 * config rows, and the novice relief while one is offered.
 */
public class FiefPage extends ActivatingScreen implements View.OnClickListener {
	private ViewGroup fiefView;
	private FiefMap map;
	private FiefListPanel fiefData;
	private Button refreshButton;
	private Button reinforceButton;
	private Button searchButton;
	private Button logButton;
	private Button homeButton;
	private Button chargeButton;
	
	private View helperView;
	private View reserveView;
	private View eventEntry;
	private View webEntry;
	private View giftEntry;
	private View protectedIcon;
	private NoviceHelper noviceHelper;
	
	private boolean pendingRefresh = false;
	private boolean savedState;

	public FiefPage() {
		// Inflated against the container for its layout params but not attached; the next
		// statement adds it with match-parent size.
		fiefView = (ViewGroup) game.inflate(R.layout.my_fief,
				(ViewGroup) game.findViewById(R.id.fiefMap), false);
		((ViewGroup) game.findViewById(R.id.fiefMap)).addView(fiefView, 
				new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		this.map = game.getMapView();
		this.fiefData = new FiefListPanel();
		this.refreshButton = (Button) fiefView.findViewById(R.id.refreshBt);
		refreshButton.setOnClickListener(this);
		this.reinforceButton = (Button) fiefView.findViewById(R.id.reinforceBt);
		reinforceButton.setOnClickListener(this);
		this.searchButton = (Button) fiefView.findViewById(R.id.searchBt);
		searchButton.setOnClickListener(this);
		this.logButton = (Button) fiefView.findViewById(R.id.logBt);
		logButton.setOnClickListener(this);
		this.homeButton = (Button) fiefView.findViewById(R.id.homeBt);
		homeButton.setOnClickListener(this);
		this.chargeButton = (Button) fiefView.findViewById(R.id.chargeBt);
		chargeButton.setOnClickListener(this);
		
		this.helperView = fiefView.findViewById(R.id.helper);
		this.reserveView = fiefView.findViewById(R.id.reserveEntry);
		this.eventEntry = fiefView.findViewById(R.id.eventEntry);
		eventEntry.setOnClickListener(this);
		this.webEntry = fiefView.findViewById(R.id.webEntry);
		webEntry.setOnClickListener(this);
		this.giftEntry = fiefView.findViewById(R.id.giftEntry);
		giftEntry.setOnClickListener(this);
		this.protectedIcon = fiefView.findViewById(R.id.protectedIcon);
		protectedIcon.setOnClickListener(this);
		this.noviceHelper = new NoviceHelper(fiefView);
	}

	/**
	 * The novice relief: shown while a relief quest is offered, its mark blinking once it can be
	 * claimed.
	 */
	private void refreshNoviceHelp() {
		QuestEntry quest = CityState.getAvailableMarch();
		// Maps the quest to a state: no quest gives 3, an active quest 2, any other quest 1.
		noviceHelper.setState(quest == null ? 3 : (quest.isActive() ? 2 : 1));
	}
	
	private void refreshHelper(){
		int sId = 5002;
		// Config row 5002 drives the helper: column 1 must equal 1 and column 2 is the minimum
		// player level. Example: at level 9 with a minimum of 10 the helper is hidden.
		int extraOn = CacheMgr.dict.getInt(sId, 1);
		int extraLevel = CacheMgr.dict.getInt(sId, 2);
		if(extraOn != 1 || CityState.player.getLevel() < extraLevel){
			ViewUtil.hide(helperView);
			return;
		}
		ViewUtil.show(helperView);
		String img;
		// Column 3 holds the image for an enabled player, column 4 the image otherwise.
		if(CityState.player.isEnabled()){
			img = CacheMgr.dict.getText(sId, 3);
			new ImageLoader2(img, helperView);
		}else{
			img = CacheMgr.dict.getText(sId, 4);
			new ImageLoader2(img, helperView);
		}
		// The listener is set again on every refresh, replacing the previous one.
		helperView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new HelperPanel().showDialog();
			}
		});
	}
	
	private void refreshReserveEntry(){
		int sId = 5006;
		// Row 5006 uses the same switch and level columns as the helper row, takes its image from
		// column 5, and opens a WebEntryDialog with the same row id.
		int extraOn = CacheMgr.dict.getInt(sId, 1);
		int extraLevel = CacheMgr.dict.getInt(sId, 2);
		if(extraOn != 1 || CityState.player.getLevel() < extraLevel){
			ViewUtil.hide(reserveView);
			return;
		}
		String img = CacheMgr.dict.getText(sId, 5);
		ViewUtil.show(reserveView);
		new ImageLoader2(img, reserveView);
		reserveView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new WebEntryDialog(5006).showDialog();
			}
		});
	}
	
	private void refreshPending(){
		// pendingRefresh is private and cleared first, so the rest runs once per time it is set.
		if(!pendingRefresh)
			return;
		pendingRefresh = false;
		int max = CityState.bonusData.getFiefTotal();
		// The ids of the player's own fiefs.
		List<Long> ids = new ArrayList<Long>();
		for (Reward2 batch : CityState.messages.getMessages())
			ids.add(batch.getId());
		int rem = max - ids.size();
		if(rem < 0){
			
		}
		List<MarchInfo> marches = CityState.troopState.getBattleInfoList();
		// Returns early when there are no marches or no ids; otherwise it counts the marches whose
		// id is among the ids.
		if(marches.size() <= 0 || ids.size() <= 0)
			return;
		int cnt=0;
		for(MarchInfo m : marches){
			if(ids.contains(m.getMarchId()))
				cnt ++;
		}
	}
	
	@Override
	protected View getContentView() {
		return fiefView;
	}
	
	public FiefMap getMap() {
		return map;
	}

	@Override
	public void activate() {
		super.activate();
		// Refreshes the fief list before the entry views are reread.
		refreshAll();
		// Captures the music setting, so release can restore it, and mutes the music without
		// touching that setting: an activate again (a dialog closed, a page above gone back) keeps it.
		savedState = game.isMusicEnabled();
		game.stopMusic();
		WorldMsgBanner banner = game.getWorldMsgBanner();
		// The banner is optional; its top margin is set only when one exists.
		if(banner != null)
			banner.setTopMargin(205);
		refreshHelper();
		refreshReserveEntry();
		refreshNoviceHelp();
		// A lord still under the new lords' protection (prop_player_protected, by level) is told so.
		if (CacheMgr.propPlayerProtectedTable.parseFile(CityState.player.getLevel()) != null)
			ViewUtil.show(protectedIcon);
		else
			ViewUtil.hide(protectedIcon);
	}

	public void reload() {
		// Opens the page before loading the map, then loads the map with the list panel's fiefs.
		open();
		map.load(fiefData.getFiefList(), false);
		refreshPending();
	}

	/**
	 * What the refresh button does: the player's fiefs are brought up to date from the server
	 * (MSG_REQ_FIEF_DATA_SYN), then the page and its map are read again.
	 */
	public void refresh() {
		new FiefSyncTask().start();
	}

	private class FiefSyncTask extends BackgroundTask {

		@Override
		protected void execute() throws GameException {
			// The request carries two id lists: the one city id from bonusData and every id
			// currently in CityState.messages.
			List<Long> cities = new ArrayList<Long>();
			cities.add(CityState.bonusData.getId());
			List<Long> fiefs = new ArrayList<Long>();
			for (Reward2 fief : CityState.messages.getMessages())
				fiefs.add(fief.getId());
			FiefDataResponse synced = GameServerApi.getInstance().requestPlayerInfo(cities, fiefs);
			// Each returned fief status is converted with ProductionBatch.fromProto and its source
			// added to messages.
			for (PlayerStatus status : synced.getFiefs())
				CityState.messages.add(null, ProductionBatch.fromProto(status).getSource());
			// Slot data is optional; when it is null the stored slots are left as they are.
			if (synced.getFiefSlots() != null)
				CityState.messages.update(synced.getFiefSlots());
		}

		@Override
		protected void onSuccess() {
			// Only a successful sync reloads the page and map.
			reload();
		}

		@Override
		protected String getFailMsg() {
			return "刷新领地失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "刷新领地";
		}
	}

	public void showPage() {
		open();
	}

	@Override
	protected void prepare() {
	}

	@Override
	protected void release() {
		// Restores the music setting captured by activate.
		game.setMusicEnabled(savedState);
	}

	public Button getRefreshButton() {
		return refreshButton;
	}

	public void refreshAll() {
		// The list puts its fiefs on the map; the map keeps the others (it is activated again after
		// each dialog, e.g. after a tap that moved it to a fief) and reload replaces them.
		fiefData.refresh();
	}
	
	public FiefListPanel getFiefData(){
		return fiefData;
	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity; the helper and reserve entries have their own listeners,
		// and any other view is ignored.
		if(v == this.logButton){
			new AllianceInfo().open();
		}else if(v == this.homeButton){
			game.goHome();
		}else if(v == this.reinforceButton){
			new ChatInfo().showDialog();
		}else if(v == this.refreshButton){
			refresh();
		}else if(v == this.searchButton){
			new FiefSearchDialog().showDialog();
		}else if(v == this.chargeButton){
			new SheepInfoDialog().showDialog();
		}else if(v == this.eventEntry){
			game.showActivities();
		}else if(v == this.webEntry){
			new WebEntryDialog(5001).showDialog();
		}else if(v == this.giftEntry){
			new DailyRewardDialog().showDialog();
		}else if(v == this.protectedIcon){
			new ProtectionDialog().showDialog();
		}
	}
}
