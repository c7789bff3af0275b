package com.branelia.kingdoms.BD.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.branelia.common.Module;
import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.LoginTimer;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.GameConfig;
import com.branelia.kingdoms.BD.config.SkillRankTable;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.http.HttpTransport;
import com.branelia.kingdoms.BD.invoker.NetworkInvoker;
import com.branelia.kingdoms.BD.invoker.ShowLoadingInvoker;
import com.branelia.kingdoms.BD.location.LocationService;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemAttributes;
import com.branelia.kingdoms.BD.model.Message2;
import com.branelia.kingdoms.BD.model.Notice;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.RankedEntry2;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.protocol.ResourceChange;
import com.branelia.kingdoms.BD.service.SystemNotificationStarter;
import com.branelia.kingdoms.BD.sound.MusicPlayer;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.HeartBeat;
import com.branelia.kingdoms.BD.sync.RefreshRunnable;
import com.branelia.kingdoms.BD.ui.AvatarPhotoTaker;
import com.branelia.kingdoms.BD.ui.FiefPage;
import com.branelia.kingdoms.BD.ui.GuildChatNotice;
import com.branelia.kingdoms.BD.ui.HomeScreen;
import com.branelia.kingdoms.BD.ui.ItemSellView;
import com.branelia.kingdoms.BD.ui.MainPanel;
import com.branelia.kingdoms.BD.ui.PhotoTakerBase;
import com.branelia.kingdoms.BD.ui.ScrollText;
import com.branelia.kingdoms.BD.ui.WorldMsgBanner;
import com.branelia.kingdoms.BD.ui.dialog.ChooseDifficultyDialog;
import com.branelia.kingdoms.BD.ui.dialog.ExitGameDialog;
import com.branelia.kingdoms.BD.ui.dialog.ItemDialog;
import com.branelia.kingdoms.BD.ui.dialog.LoadingDialog;
import com.branelia.kingdoms.BD.ui.dialog.MessageDialog;
import com.branelia.kingdoms.BD.ui.dialog.RechargePage;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.BuildListScreen;
import com.branelia.kingdoms.BD.ui.hero.CampaignListPage;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;
import com.branelia.kingdoms.BD.ui.hero.DeployPage;
import com.branelia.kingdoms.BD.ui.hero.ElBodyPart;
import com.branelia.kingdoms.BD.ui.hero.MissionList;
import com.branelia.kingdoms.BD.ui.hero.GuildChatPanel;
import com.branelia.kingdoms.BD.ui.hero.GuildMemberPage;
import com.branelia.kingdoms.BD.ui.hero.GuildMemberScreen;
import com.branelia.kingdoms.BD.ui.hero.HeroGemListPage;
import com.branelia.kingdoms.BD.ui.hero.HeroGemPickerPage;
import com.branelia.kingdoms.BD.ui.hero.RuneStoneScreen;
import com.branelia.kingdoms.BD.ui.hero.StrengthenView;
import com.branelia.kingdoms.BD.ui.hero.MissionDetail;
import com.branelia.kingdoms.BD.ui.hero.PrivateChatPanel;
import com.branelia.kingdoms.BD.ui.map.MapView;
import com.gauss.speex.encode.f;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The launcher Activity and the host of every screen (GameContext.getInstance()). Screens put
 * their views into the root frame (addToScreen) and register when they become visible; the
 * registered screens form the back stack. The first screen is the home screen, which loads the
 * configuration (LoadConfigInvoker) and logs in.
 */
public class MainActivity extends Activity implements ActivityHost {

	private static final String TAG = "MainActivity";

	private Handler handler;
	private FrameLayout root;
	private ViewGroup guideWindow;
	private ProgressBar loadingBar;
	private LoadingDialog loadingDialog;
	private FileStore fileStore;
	private final List<AbstractScreen> screens = new ArrayList<AbstractScreen>();
	private final GameConfig gameConfig = new GameConfig();

	private HomeScreen homeScreen;
	private CityPanel cityPanel;
	private MainPanel mainPanel;
	private MapView mapView;
	private FiefPage fiefPage;
	private GuildChatNotice chatNotice;
	private WorldMsgBanner worldMsgBanner;
	private ScrollText scrollText;
	private PhotoTakerBase popupPanel;
	private HeartBeat heartBeat;
	private final RefreshRunnable polling = new RefreshRunnable();
	private SkillRankTable skillRankTable;
	private Module module;
	private ActivityAdPage adPage;
	private ActivityAnalytics analytics;
	private f recorder;
	private f recordPlayer;
	private LocationService locationService;
	private Location location;
	private long delayTime;
	private boolean inputLocked;
	private final HonorState honorState = new HonorState();
	private GameNotifier notifier;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler = new Handler(Looper.getMainLooper());
		GameContext.init(this);
		Defaults.load(this);
		AccountManager.getInstance().load(this);
		fileStore = new FileStore(this);
		setContentView(R.layout.main);
		root = (FrameLayout) findViewById(R.id.root);
		guideWindow = (ViewGroup) findViewById(R.id.guideWindow);
		loadingBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		loadingBar.setMax(100);
		loadingBar.setVisibility(View.GONE);
		root.addView(loadingBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
		SoundEffects.init();
		adPage = new ActivityAdPage(this);
		analytics = new ActivityAnalytics(this);
		// The stored server list; it picks the chosen server (GameContext.selectServer).
		skillRankTable = new SkillRankTable();
		skillRankTable.init();
		locationService = new LocationService();
		SystemNotificationStarter.start(this);
		homeScreen = new HomeScreen();
		homeScreen.open();
	}

	@Override
	protected void onStart() {
		super.onStart();
		onStartUi();
	}

	@Override
	protected void onResume() {
		super.onResume();
		onResumeUi();
	}

	@Override
	protected void onPause() {
		onPauseUi();
		super.onPause();
	}

	@Override
	protected void onStop() {
		onStopUi();
		super.onStop();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		onRestartUi();
	}

	@Override
	protected void onDestroy() {
		locationService.stop();
		// The game is no longer loaded: its heartbeat and polling end, the notification service may act.
		if (heartBeat != null)
			heartBeat.pause();
		handler.removeCallbacks(polling);
		GameContext.release(this);
		adPage.onDestroy();
		analytics.onDestroy();
		MusicPlayer.getInstance().release();
		super.onDestroy();
	}

	/** Back closes the top screen; on the last one the player is asked before the game ends. */
	@Override
	public void onBackPressed() {
		if (screens.size() > 1)
			goBack();
		else
			new ExitGameDialog(new Callback() {
				@Override
				public void onCancel() {
					new ShowLoadingInvoker(true).start();
				}
			}).showDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (popupPanel != null)
			popupPanel.onActivityResult(requestCode, resultCode, data);
	}

	// ---- lifecycle hooks ----

	@Override
	public void onStartUi() {
		locationService.start();
	}

	@Override
	public void onResumeUi() {
		adPage.onResume();
		analytics.onResume();
		MusicPlayer.getInstance().syncWithSetting();
	}

	@Override
	public void onPauseUi() {
		adPage.onPause();
		analytics.onPause();
		MusicPlayer.getInstance().pause();
	}

	@Override
	public void onStopUi() {
		locationService.stop();
	}

	/** Back in front: the game server is looked up again, silently (NetworkInvoker). */
	@Override
	public void onRestartUi() {
		new NetworkInvoker().start();
		refresh();
	}

	@Override
	public void finishUi() {
		finish();
	}

	@Override
	public void quitGame() {
		Defaults.save(this);
		if (heartBeat != null)
			heartBeat.pause();
		handler.removeCallbacks(polling);
		finish();
	}

	// ---- the Activity, context, handler ----

	@Override
	public Activity getActivity() {
		return this;
	}

	@Override
	public Context getContext() {
		return this;
	}

	@Override
	public Handler getHandler() {
		return handler;
	}

	@Override
	public void post(Runnable run) {
		handler.post(run);
	}

	@Override
	public void setDelayTime(long delay) {
		this.delayTime = delay;
	}

	@Override
	public void lockInput() {
		inputLocked = true;
	}

	@Override
	public void unlockInput() {
		inputLocked = false;
	}

	@Override
	public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
		return inputLocked || super.dispatchTouchEvent(ev);
	}

	@Override
	public void setFlag(boolean b) {
		if (b)
			lockInput();
		else
			unlockInput();
	}

	// ---- screens and views ----

	@Override
	public View inflate(int resId, ViewGroup parent, boolean attach) {
		return getLayoutInflater().inflate(resId, parent, attach);
	}

	@Override
	public View inflateView(int resId, ViewGroup parent) {
		return getLayoutInflater().inflate(resId, parent);
	}

	/** Activity's findViewById, as the plain View the interface asks for. */
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public View getViewById(int id) {
		return inflate(id);
	}

	@Override
	public void addToScreen(View view) {
		if (view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
		// Below the guide window and the loading bar, which stay on top.
		root.addView(view, root.indexOfChild(guideWindow), new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	public void removeFromScreen(View view) {
		if (view != null && view.getParent() == root)
			root.removeView(view);
	}

	@Override
	public void removeView(View view) {
		if (view != null && view.getParent() instanceof ViewGroup)
			((ViewGroup) view.getParent()).removeView(view);
	}

	@Override
	public void setLayoutById(int layoutId) {
		setContentView(layoutId);
	}

	@Override
	public void setTitleById(int titleId) {
		setTitle(titleId);
	}

	/**
	 * The screen has become visible: it goes on top of the back stack; the one below is hidden
	 * unless the new one is transparent.
	 */
	@Override
	public void registerScreen(AbstractScreen screen) {
		screens.remove(screen);
		AbstractScreen below = getTabPanel();
		screens.add(screen);
		if (below != null && below != screen && !screen.isTransparent())
			below.hideView();
	}

	@Override
	public AbstractScreen getTabPanel() {
		return screens.isEmpty() ? null : screens.get(screens.size() - 1);
	}

	/** Closes the top screen and shows the one below it. */
	@Override
	public void goBack() {
		AbstractScreen top = getTabPanel();
		if (top == null)
			return;
		screens.remove(top);
		top.close();
		AbstractScreen below = getTabPanel();
		if (below != null)
			below.activate();
	}

	@Override
	public void goHome() {
		while (screens.size() > 1 && getTabPanel() != getScrollPanel())
			goBack();
		if (getTabPanel() != getScrollPanel())
			getScrollPanel().open();
	}

	@Override
	public void closeAllPanels() {
		while (!screens.isEmpty()) {
			AbstractScreen top = screens.remove(screens.size() - 1);
			top.close();
		}
	}

	@Override
	public void resetViews() {
		closeAllPanels();
		homeScreen.open();
	}

	@Override
	public void refresh() {
		AbstractScreen top = getTabPanel();
		if (top != null)
			top.activate();
	}

	@Override
	public void updateUi() {
		refresh();
	}

	@Override
	public void reloadData() {
		homeScreen.refresh();
		refresh();
	}

	/** The castle's main menu (its popupMenu) opens. */
	@Override
	public void showMainMenu() {
		getScrollPanel().setMenuShown(true);
	}

	@Override
	public void hideMainMenu() {
		getScrollPanel().setMenuShown(false);
	}

	@Override
	public void setPanelVisible(boolean visible) {
		if (visible)
			showMainMenu();
		else
			hideMainMenu();
	}

	@Override
	public void removeGuideView() {
		guideWindow.removeAllViews();
		guideWindow.setVisibility(View.GONE);
	}

	@Override
	public HomeScreen getHomeScreen() {
		return homeScreen;
	}

	@Override
	public CityPanel getScrollPanel() {
		if (cityPanel == null)
			cityPanel = new CityPanel();
		return cityPanel;
	}

	@Override
	public MainPanel getMainPanel() {
		if (mainPanel == null)
			mainPanel = new MainPanel();
		return mainPanel;
	}

	@Override
	public MapView getMapView() {
		if (mapView == null)
			mapView = new MapView();
		return mapView;
	}

	@Override
	public FiefPage getFiefPage() {
		if (fiefPage == null)
			fiefPage = new FiefPage();
		return fiefPage;
	}

	@Override
	public GuildChatNotice getChatManager() {
		if (chatNotice == null)
			chatNotice = new GuildChatNotice();
		return chatNotice;
	}

	@Override
	public WorldMsgBanner getWorldMsgBanner() {
		if (worldMsgBanner == null)
			worldMsgBanner = new WorldMsgBanner();
		return worldMsgBanner;
	}

	@Override
	public ScrollText getScrollText() {
		if (scrollText == null)
			scrollText = new ScrollText(this);
		return scrollText;
	}

	/** Picks the player's picture; the Activity hands it the pickers' answers (onActivityResult). */
	@Override
	public PhotoTakerBase getPopupPanel() {
		if (popupPanel == null)
			popupPanel = new AvatarPhotoTaker();
		return popupPanel;
	}

	/** Lets the player pick a picture (getPopupPanel). */
	@Override
	public void showPopup() {
		showPopupInternal();
	}

	@Override
	public void showPopupInternal() {
		getPopupPanel().pickFromGallery();
	}

	/** Forgets a pick under way: its answer is no longer handed on. */
	@Override
	public void hidePopup() {
		popupPanel = null;
	}

	// ---- screens opened for a piece of game data ----

	@Override
	public void showHero(Commander commander) {
		new RuneStoneScreen().setData(commander);
	}

	@Override
	public void openCampaign(Campaign campaign, CampaignMode cm) {
		new DeployPage().setData(campaign, cm);
	}

	@Override
	public void closeCampaign(Campaign campaign, CampaignMode cm) {
		goBack();
	}

	@Override
	public void selectChapter(ChapterProgress progress) {
		new ChooseDifficultyDialog(progress).showDialog();
	}

	@Override
	public void openCampaignStage(CampaignStage stage) {
		new RuneStoneScreen().setData(stage);
	}

	@Override
	public void openOfficer(Officer officer) {
		new HeroGemListPage().setHero(officer);
	}

	@Override
	public void showOfficerDetail(Officer officer) {
		new StrengthenView().setHero(officer);
	}

	@Override
	public void closeOfficer(Officer officer) {
		goBack();
	}

	@Override
	public void openRuneDetail(Officer leader, Reward reward) {
		new HeroGemPickerPage().setData(leader, reward);
	}

	@Override
	public void showItemDetail(int type, Officer o, Reward r) {
		openRuneDetail(o, r);
	}

	@Override
	public void showQuest(QuestEntry qe) {
		new MissionDetail().setMission(qe);
	}

	@Override
	public void showTarget(BattleTarget2 target) {
		// A fief at war: its battle page; any other fief on the world map: the fief page opens
		// over it, the fief there and marked.
		if (target == null)
			return;
		if (target.isStatusValid()) {
			new ElBodyPart().open(target);
			return;
		}
		getFiefPage().showPage();
		getMapView().select(target);
		getMapView().select(target.getBattleId(), true);
	}

	@Override
	public void showTroops(BattleTarget2 target, RoleCache roleCache) {
		new ElBodyPart().open(target, roleCache);
	}

	@Override
	public void showHistory(BattleTarget2 target) {
		new ElBodyPart().open(target);
	}

	/**
	 * A fief's new state (a response's parser hands it on from its worker thread): on the UI
	 * thread, its marker on the map takes it and the screen on top is drawn again.
	 */
	@Override
	public void refreshBattleTarget(final BattleTarget2 bt) {
		post(new Runnable() {
			@Override
			public void run() {
				if (fiefPage != null)
					fiefPage.getMap().select(bt);
				refresh();
			}
		});
	}

	@Override
	public void closeBattleTarget(BattleTarget2 target) {
		goBack();
	}

	@Override
	public void removeBattleTarget(BattleTarget2 bt) {
		goBack();
	}

	@Override
	public void showProfile(PlayerProfile profile) {
		new GuildMemberPage().setGuild(profile);
	}

	@Override
	public void closeProfile(PlayerProfile profile) {
		goBack();
	}

	@Override
	public void showSelection(OrderedSelection selection) {
		new GuildMemberScreen().setGuild(selection);
	}

	@Override
	public void showMessageDetail(Message2 message) {
		new BuildListScreen().setData(message);
	}

	@Override
	public void showNotice(Notice notice) {
		new CampaignListPage().setCampaign(notice);
	}

	/** A player named in a list or a chat: a private chat with him. */
	@Override
	public void openPlayer(RecordWrapper player) {
		openChat(player);
	}

	/** A private chat with the player (mode 1: a chat with one other player). */
	@Override
	public void openChat(RecordWrapper player) {
		new PrivateChatPanel(player, 1).open();
	}

	@Override
	public void openChat() {
		openChatTab(0);
	}

	@Override
	public void openGuildChat(RecordWrapper guild) {
		new GuildChatPanel(guild).open();
	}

	@Override
	public void refreshRecord(RecordWrapper wrapper) {
		refresh();
	}

	@Override
	public void closeRecord(RecordWrapper wrapper) {
		goBack();
	}

	@Override
	public void showRecordList(List<RecordWrapper> list) {
		for (RecordWrapper r : list)
			getChatManager().showMessage(r);
	}

	@Override
	public void showResult(Item2 item, boolean costMp) {
		// What the action gained or spent goes into the player's amounts at once, and the screen
		// on top shows them.
		if (costMp && item != null && CityState.player != null) {
			CityState.player.addResources(new ResourceChange().setResources(item.getUserInfo()));
			// and the items it gave or took go into the bag, as CityState.handleUpdate puts them
			for (com.branelia.kingdoms.BD.model.BagSlot slot : item.getItems())
				CityState.itemBag.mergeItem(slot);
			refresh();
		}
		// a result that holds nothing to show (a chat message sent) opens no dialog
		if (item != null && !item.toDisplayList().isEmpty())
			new ItemDialog(item).showDialog();
	}

	@Override
	public void showItemDialog(Item2 item, boolean f, boolean f1, boolean f2) {
		new ItemSellView().openItemDialog(item, f, f1, f2);
	}

	// ---- messages, toasts, loading ----

	@Override
	public void showMessage(String text) {
		new MessageDialog().show("", text, Gravity.CENTER, null, null, true);
	}

	@Override
	public void alert(String msg, Callback ok) {
		new MessageDialog().show("", msg, Gravity.CENTER, null, ok, true);
	}

	@Override
	public void alert(String title, String msg, Callback callback, boolean cancelable) {
		new MessageDialog().show(title, msg, Gravity.CENTER, null, callback, cancelable);
	}

	@Override
	public void alert(String title, String msg, String extra, Callback callback,
			boolean cancelable) {
		new MessageDialog().show(title, msg, Gravity.CENTER, extra, callback, cancelable);
	}

	@Override
	public void showDataPanelPair(String msg, Callback ok, Callback cancel) {
		new TipDialog().show(msg, ok, cancel);
	}

	@Override
	public void showDataPanelQuad(String msg, String ok, Callback okCallback,
			Callback cancelCallback) {
		new TipDialog().setConfirmText(ok).show(msg, okCallback, cancelCallback);
	}

	@Override
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showToastById(int messageId) {
		showToast(getString(messageId));
	}

	@Override
	public void showTip(String text) {
		Toast toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.show();
	}

	@Override
	public void onTextClick(String text) {
		ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
		cm.setPrimaryClip(ClipData.newPlainText("log", text));
		showToast(text);
	}

	/** Shown on the UI thread, also when a background task asks for it (ShowLoadingInvoker). */
	@Override
	public void showLoading(final String msg) {
		if (Looper.myLooper() != Looper.getMainLooper()) {
			post(new Runnable() {
				@Override
				public void run() {
					showLoading(msg);
				}
			});
			return;
		}
		if (loadingDialog == null)
			loadingDialog = new LoadingDialog();
		loadingDialog.showLoading(msg);
	}

	@Override
	public void dismissLoading() {
		if (loadingDialog != null)
			loadingDialog.close();
		loadingBar.setVisibility(View.GONE);
	}

	/** The progress bar of the screen showing (the home screen's while it loads), else the Activity's own. */
	@Override
	public ProgressBar getLoadingView() {
		View v = findViewById(R.id.loadingBar);
		return v instanceof ProgressBar ? (ProgressBar) v : loadingBar;
	}

	@Override
	public void closePopups() {
		dismissLoading();
	}

	// ---- resources ----

	@Override
	public int getResourceId(String name, String type) {
		return getResources().getIdentifier(stripExtension(name), type, getPackageName());
	}

	@Override
	public boolean hasResource(String resName) {
		return getResourceId(resName, "drawable") != 0 || findCachedFile(resName) != null;
	}

	@Override
	public Bitmap loadBitmap(int resId) {
		return BitmapFactory.decodeResource(getResources(), resId);
	}

	/**
	 * A drawable resource of that name, else an image the loaders have downloaded; kept once
	 * loaded. Null when there is neither.
	 */
	@Override
	public Bitmap loadBitmapByName(String resName) {
		if (resName == null)
			return null;
		Bitmap b = gameConfig.getCachedBitmap(resName);
		if (b != null)
			return b;
		int id = getResourceId(resName, "drawable");
		if (id != 0)
			b = loadBitmap(id);
		// A name of digits (a troop skill's picture) reads as a resource id, which names no picture.
		if (b == null) {
			File f = findCachedFile(resName);
			// Read whole, then decoded: BitmapFactory.decodeFile's own stream closing fails under
			// Robolectric on Java 17.
			if (f != null) {
				try {
					byte[] data = java.nio.file.Files.readAllBytes(f.toPath());
					b = BitmapFactory.decodeByteArray(data, 0, data.length);
				} catch (IOException e) {
					b = null;
				}
			}
		}
		if (b != null)
			gameConfig.cacheBitmap(resName, b);
		return b;
	}

	@Override
	public void cacheImage(String name, Bitmap bitmap) {
		if (name != null && bitmap != null)
			gameConfig.cacheBitmap(name, bitmap);
	}

	@Override
	public Bitmap getCachedImage(String resName) {
		return gameConfig.getCachedBitmap(resName);
	}

	@Override
	public Bitmap createScaledBitmap(String resName, float width, float height) {
		Bitmap b = loadBitmapByName(resName);
		return b == null ? null : Bitmap.createScaledBitmap(b, (int) width, (int) height, true);
	}

	@Override
	public Drawable loadDrawable(String name) {
		Bitmap b = loadBitmapByName(name);
		return b == null ? null : new BitmapDrawable(getResources(), b);
	}

	@Override
	public Drawable loadSizedDrawable(String resName, int width, int height) {
		Bitmap b = createScaledBitmap(resName, width, height);
		return b == null ? null : new BitmapDrawable(getResources(), b);
	}

	/** With useDefault, a missing image gives the common icon background instead of null. */
	@Override
	public Drawable loadDrawableOrDefault(String name, boolean useDefault) {
		Drawable d = loadDrawable(name);
		if (d == null && useDefault)
			d = getResources().getDrawable(R.drawable.common_icon_bg);
		return d;
	}

	@Override
	public Drawable loadDrawableById(int resId) {
		return getResources().getDrawable(resId);
	}

	@Override
	public String getStringResource(int sid) {
		return getString(sid);
	}

	/** The string whose resource id is given (as a plain int from the data). */
	@Override
	public String getStringByIndex(int index) {
		return getString(index);
	}

	@Override
	public FileStore getFileStore() {
		return fileStore;
	}

	@Override
	public HonorState getHonorState() {
		return honorState;
	}

	private File findCachedFile(String name) {
		return name == null ? null : fileStore.findFile(name, FileStore.CACHE_TYPE);
	}

	private static String stripExtension(String name) {
		int dot = name.lastIndexOf('.');
		return dot > 0 ? name.substring(0, dot) : name;
	}

	// ---- music and sound ----

	@Override
	public boolean isMusicEnabled() {
		return Defaults.OPEN.equals(Defaults.musicSetting);
	}

	@Override
	public void setMusicEnabled(boolean enabled) {
		Defaults.musicSetting = enabled ? Defaults.OPEN : Defaults.CLOSE;
		Defaults.save(this);
		MusicPlayer.getInstance().syncWithSetting();
	}

	@Override
	public boolean isSoundOn() {
		return Defaults.OPEN.equals(Defaults.sfxSetting);
	}

	@Override
	public void startMusic() {
		MusicPlayer.getInstance().resume();
	}

	@Override
	public void stopMusic() {
		MusicPlayer.getInstance().pause();
	}

	@Override
	public void playSound() {
		SoundEffects.playResource(R.raw.sfx_button_default);
	}

	@Override
	public f getRecorder() {
		return recorder;
	}

	@Override
	public void setRecorder(f audioEncoder) {
		this.recorder = audioEncoder;
	}

	@Override
	public f getRecordPlayer() {
		return recordPlayer;
	}

	@Override
	public void setRecordPlayer(f player) {
		this.recordPlayer = player;
	}

	// ---- location ----

	@Override
	public void updateLocation(Location location) {
		if (location != null)
			this.location = location;
	}

	@Override
	public Location getLocation() {
		return location;
	}

	// ---- login and logout ----

	/** After login: remember the account and when, and start the heartbeat. */
	@Override
	public void onLoginSuccess() {
		long now = System.currentTimeMillis();
		GameContext.lastLoginTime = now;
		LoginTimer.markLogin(this, now);
		CityInfo2 player = CityState.player;
		if (player != null && player.getCityId() != 0) {
			GameContext.userId = player.getCityId();
			try {
				fileStore.saveAccount(player.getCityId(), player.getBaseName());
				// The server list marks the servers the player has a city on.
				RankedEntry2 server = skillRankTable.loadFile(GameContext.serverId);
				if (server != null)
					fileStore.saveServerAccount(server.getSortKey(), player.getCityId(), player.getLevel());
				// Where the notification service asks for the game server while the game is not loaded.
				android.net.Uri entry = android.net.Uri.parse(HttpTransport.getInstance().entryUrl());
				fileStore.saveServer(entry.getHost(), entry.getPort());
			} catch (IOException e) {
				Log.w(TAG, "account not stored", e);
			}
		}
	}

	@Override
	public void loadUserData(ServerSnapshot snapshot) {
		onLoginSuccess();
		startHeartBeat(snapshot);
		homeScreen.loadUserData(snapshot);
	}

	@Override
	public void onRegistered() {
		onLoginSuccess();
		startHeartBeat(new ServerSnapshot());
		homeScreen.onRegistered();
	}

	/** The heartbeat of the player now in the game, from the snapshot the game started with. */
	private void startHeartBeat(ServerSnapshot snapshot) {
		if (heartBeat != null)
			heartBeat.pause();
		heartBeat = new HeartBeat(snapshot);
		heartBeat.start();
		// and the polling beside it: while the player has no country his profile is saved each 30 s,
		// else the castle is drawn again (PollingInvoker); once for an entry into the game
		handler.removeCallbacks(polling);
		handler.postDelayed(polling, 1000l * 30);
	}

	@Override
	public void updatePlayer(CityInfo2 player) {
		homeScreen.updatePlayer(player);
	}

	@Override
	public void onLogout() {
		if (heartBeat != null)
			heartBeat.pause();
		heartBeat = null;
		handler.removeCallbacks(polling);
		CityState.player = null;
		GameContext.sessionId = "";
		closeAllPanels();
		homeScreen.open();
	}

	@Override
	public void restart() {
		onLogout();
	}

	@Override
	public HeartBeat getHeartBeat() {
		return heartBeat;
	}

	// ---- tabs and other panels ----

	@Override
	public void openTab(int tabId) {
		getMainPanel().openTab(tabId);
	}

	@Override
	public void setTab(String name) {
		openTab(getResourceId(name, "id"));
	}

	@Override
	public void openChatTab(int tab) {
		getMainPanel().openChatTab(tab);
	}

	@Override
	public void openShop(int tab) {
		getMainPanel().openShop(tab);
	}

	@Override
	public void openFeedback() {
		getMainPanel().openFeedback();
	}

	@Override
	public void showActivities() {
		getMainPanel().showActivities();
	}

	@Override
	public void openAct(int type) {
		new MissionList().setMissionType((short) type);
	}

	@Override
	public void startBattle() {
		getMainPanel().startBattle();
	}

	@Override
	public void search(ItemAttributes ia) {
		getMainPanel().search(ia);
	}

	@Override
	public void showPlayer(int userId) {
		getMainPanel().showPlayer(userId);
	}

	@Override
	public void showCity(CityInfo2 city) {
		getMapView().showCity(city);
	}

	@Override
	public void showRoleCache(RoleCache roleCache) {
		getMapView().showRoleCache(roleCache);
	}

	@Override
	public void showServerSnapshot(ServerSnapshot snapshot) {
		CityState.applyServerData(snapshot);
		refresh();
	}

	@Override
	public void setShortValue(short shortValue) {
		setDelayTime(shortValue * 1000L);
	}

	/**
	 * The platform's pages are web pages of the game server; the recharge page (1003) is the
	 * in-game RechargePage, which loads it. Payment itself is the billing stand-in's (unpaid).
	 */
	@Override
	public void openPlatformPage(int page, int playerId, String key, String extra) {
		new RechargePage().open();
	}

	// ---- notices ----

	@Override
	public GameNotifier getNotifier() {
		if (notifier == null)
			notifier = new GameNotifier(this);
		return notifier;
	}

	@Override
	public GameNotifier getItemNotifier() {
		return getNotifier();
	}

	// ---- game data and outside services ----

	/** The bitmaps loaded in this run, by name. */
	@Override
	public GameConfig getGameData() {
		return gameConfig;
	}

	@Override
	public SkillRankTable getSkillRankTable() {
		return skillRankTable;
	}

	@Override
	public Module getModule() {
		if (module == null)
			module = new Module(getPackageName(), GameContext.clientVersion);
		return module;
	}

	/** Takes over another ad page: the current one is closed, the new one follows the lifecycle. */
	@Override
	public void showAd(ActivityAdPage sendAd) {
		if (adPage != null && adPage != sendAd)
			adPage.onDestroy();
		this.adPage = sendAd;
		adPage.onResume();
	}

	@Override
	public ActivityAdPage getAdPage() {
		return adPage;
	}

	@Override
	public void trackEvent(ActivityAnalytics event) {
		if (analytics != null && analytics != event)
			analytics.onDestroy();
		this.analytics = event;
		analytics.onResume();
	}

	@Override
	public ActivityAnalytics getAnalytics() {
		return analytics;
	}
}
