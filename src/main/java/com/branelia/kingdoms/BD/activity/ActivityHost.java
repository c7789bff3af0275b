/*
 * Declares the one contract through which the game's screens and services reach the activity that
 * hosts them. It covers UI lifecycle hooks, resource and bitmap loading, layout inflation, message
 * and alert panels, and opening detail panels for officers, campaigns, battle targets, records and
 * quests. It also covers music and sound switches, loading and input locks, and access to shared
 * objects such as the main panel, map view, heartbeat, handler and file store. Only two methods
 * have a body, both default methods that forward to a wider overload, so an implementer supplies
 * every other method.
 */
package com.branelia.kingdoms.BD.activity;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.gamesdk.ActivityAdPage;
import com.baidu.gamesdk.ActivityAnalytics;
import com.gauss.speex.encode.f;
import com.branelia.common.Module;
import com.branelia.kingdoms.BD.config.GameConfig;
import com.branelia.kingdoms.BD.config.SkillRankTable;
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
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.storage.FileStore;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.HeartBeat;
import com.branelia.kingdoms.BD.ui.FiefPage;
import com.branelia.kingdoms.BD.ui.GuildChatNotice;
import com.branelia.kingdoms.BD.ui.HomeScreen;
import com.branelia.kingdoms.BD.ui.MainPanel;
import com.branelia.kingdoms.BD.ui.PhotoTakerBase;
import com.branelia.kingdoms.BD.ui.ScrollText;
import com.branelia.kingdoms.BD.ui.WorldMsgBanner;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.CityPanel;
import com.branelia.kingdoms.BD.ui.map.MapView;

import java.util.List;

/**
 * Callers depend on this interface instead of a concrete activity, so a class that implements it
 * must provide every abstract method below, including the getters for the platform SDK's ad page
 * and analytics objects.
 */
public interface ActivityHost {

    MainPanel getMainPanel();

    GuildChatNotice getChatManager();

    /**
     * The five lifecycle hooks here and below take no arguments and return nothing, and nothing in
     * the interface enforces an order among them: the caller decides when each one runs.
     */
    void onResumeUi();

    void onPauseUi();

    WorldMsgBanner getWorldMsgBanner();

    Activity getActivity();

    void onStopUi();

    void onStartUi();

    void onRestartUi();

    GameConfig getGameData();

    HeartBeat getHeartBeat();

    ScrollText getScrollText();

    boolean isMusicEnabled();

    void finishUi();

    void reloadData();

    boolean isSoundOn();

    void showMainMenu();

    Handler getHandler();

    MapView getMapView();

    /**
     * Resources can be reached by name or by int id: this method turns a name and a type string
     * into an int, while loaders such as loadBitmap and loadDrawableById take the int directly.
     */
    int getResourceId(String name, String type);

    Bitmap loadBitmap(int resId);

    /**
     * The sizes here are floats, but loadSizedDrawable takes ints, so a caller with computed
     * dimensions needs no rounding for this method but must cast for the drawable form.
     */
    Bitmap createScaledBitmap(String resName, float width, float height);

    Drawable loadDrawable(String name);

    Drawable loadSizedDrawable(String resName, int width, int height);

    Drawable loadDrawableOrDefault(String string, boolean b);

    /**
     * This form has no attach flag, while inflate(resId, root, attach) lets the caller choose, and
     * the one-argument default further down fixes root to null and attach to false.
     */
    View inflateView(int resId, ViewGroup root);

    View inflate(int resId, ViewGroup root, boolean attach);

    /**
     * Text feedback comes in several forms with different signatures: showMessage, showToast,
     * showToastById with an int id, showTip, and the alert family of panels.
     */
    void showMessage(String text);

    void showItemDetail(int type, Officer o, Reward r);

    void setDelayTime(long delay);

    void updateLocation(Location location);

    void showAd(ActivityAdPage sendAd);

    void trackEvent(ActivityAnalytics event);

    void setRecorder(f audioEncoder);

    void showHero(Commander cmder);

    void showTarget(BattleTarget2 target);

    void showTroops(BattleTarget2 target, RoleCache roleCache);

    void openPlayer(RecordWrapper recorderWrapper);

    void showMessageDetail(Message2 message);

    void openCampaign(Campaign campaign, CampaignMode cm);

    void selectChapter(ChapterProgress progress);

    void showNotice(Notice notice);

    void openOfficer(Officer officer);

    void showOfficerDetail(Officer officer);

    void openRuneDetail(Officer leader, Reward reward);

    void openCampaignStage(CampaignStage stage);

    void showSelection(OrderedSelection selection);

    void showRoleCache(RoleCache roleCache);

    void showQuest(QuestEntry qe);

    void showResult(Item2 item2, boolean costMp);

    void showItemDialog(Item2 item, boolean f, boolean f1, boolean f2);

    void showProfile(PlayerProfile profile);

    void showServerSnapshot(ServerSnapshot snapshot);

    void showCity(CityInfo2 city);

    void search(ItemAttributes ia);

    void showPlayer(int userId);

    void registerScreen(AbstractScreen screen);

    void post(Runnable run);

    /**
     * The alert overloads differ by their string arguments, which are a message, a title and text,
     * or a title, text and extra string. The longer two also take a boolean for whether the panel
     * can be cancelled. The one-argument default further down forwards to this overload.
     */
    void alert(String msg, Callback ok);

    /**
     * showDataPanelPair takes separate callbacks for the confirming and the cancelling answer.
     * showDataPanelQuad takes the same pair plus a second string for the confirm button.
     */
    void showDataPanelPair(String msg, Callback ok, Callback cancel);

    void showDataPanelQuad(String msg, String ok, Callback okCallback, Callback cancelCallback);

    void alert(String title, String text, Callback callback, boolean cancelable);

    void alert(String title, String text, String extra, Callback callback, boolean cancelable);

    void showRecordList(List<RecordWrapper> list);

    void setShortValue(short shortValue);

    void setPanelVisible(boolean visible);

    PhotoTakerBase getPopupPanel();

    void hideMainMenu();

    FiefPage getFiefPage();

    void showPopup();

    void hidePopup();

    Module getModule();

    SkillRankTable getSkillRankTable();

    f getRecorder();

    ActivityAnalytics getAnalytics();

    ActivityAdPage getAdPage();

    Drawable loadDrawableById(int resId);

    void addToScreen(View view);

    void closeBattleTarget(BattleTarget2 target);

    void refreshRecord(RecordWrapper wrapper);

    void closeCampaign(Campaign campaign, CampaignMode cm);

    void closeOfficer(Officer officer);

    void closeProfile(PlayerProfile profile);

    void setFlag(boolean b);

    boolean hasResource(String resName);

    Bitmap loadBitmapByName(String resName);

    String getStringByIndex(int index);

    void removeView(View view);

    void removeBattleTarget(BattleTarget2 bt);

    void closeRecord(RecordWrapper wrapper);

    Bitmap getCachedImage(String resName);

    View getViewById(int id);

    void refresh();

    void removeFromScreen(View view);

    void refreshBattleTarget(BattleTarget2 bt);

    void onLoginSuccess();

    void showToastById(int messageId);

    void showToast(String msg);

    void onLogout();

    void openTab(int tabId);

    void setTab(String name);

    View findViewById(int id);

    AbstractScreen getTabPanel();

    void setLayoutById(int layoutId);

    void showTip(String text);

    /**
     * getResources, getString(int) and getSystemService(String) have the same signatures as the
     * Context methods, so an Activity subclass that implements this interface meets them through
     * inheritance.
     */
    Resources getResources();

    String getString(int resId);

    Object getSystemService(String name);

    String getStringResource(int sid);

    void closeAllPanels();

    Context getContext();

    void setTitleById(int titleId);

    void closePopups();

    CityPanel getScrollPanel();

    void quitGame();

    void stopMusic();

    Location getLocation();

    void startMusic();

    void playSound();

    void removeGuideView();

    void showPopupInternal();

    void goBack();

    void resetViews();

    void updateUi();

    void dismissLoading();

    HomeScreen getHomeScreen();

    FileStore getFileStore();

    /** One-argument form of inflate: not attached to a parent. */
    default View inflate(int resId) {
        // Forwards with a null root and attach set to false, the form to use when the caller adds
        // the view itself, for example through addToScreen.
        return inflate(resId, null, false);
    }

    /** A message panel with one OK button. */
    default void alert(String msg) {
        // The cast names the two-argument alert(String, Callback) overload explicitly, and the
        // panel is given no callback for its OK button.
        alert(msg, (Callback) null);
    }

    /** Context's own getColor(int), as for getResources and getString. */
    int getColor(int resId);

    /**
     * dismissLoading takes no argument, so it cannot name which loading message it closes.
     * Matching a showLoading call with its dismissal is left to the callers.
     */
    void showLoading(String msg);

    void setMusicEnabled(boolean enabled);

    /** Back from wherever the player is to the castle (the city panel). */
    void goHome();

    /** Logs out and starts again from the home screen with the stored account. */
    void restart();

    /**
     * lockInput and unlockInput take no counter or token, so nothing in these signatures tracks
     * nested locks. Pairing each lock with its unlock is up to the callers.
     */
    void lockInput();

    void unlockInput();

    /**
     * With a RecordWrapper, chat opens for that player, and the no-argument form below opens the
     * page without a partner. openGuildChat takes the guild as a RecordWrapper too.
     */
    void openChat(RecordWrapper player);

    /** The chat page without a given partner. */
    void openChat();

    void openGuildChat(RecordWrapper guild);

    void openChatTab(int tab);

    void openShop(int tab);

    void openFeedback();

    void showHistory(BattleTarget2 target);

    void showActivities();

    /** The quests of one kind (a bounty-task category), in the quest list. */
    void openAct(int type);

    /** The honor rankings in which the player holds an honor. */
    HonorState getHonorState();

    void startBattle();

    /** A tapped line of a battle log: copied for the player and shown as a toast. */
    void onTextClick(String text);

    /**
     * The snapshot here has the same type that showServerSnapshot displays, and updatePlayer takes
     * a CityInfo2, the same type that showCity displays.
     */
    void loadUserData(ServerSnapshot snapshot);

    void onRegistered();

    void updatePlayer(CityInfo2 player);

    f getRecordPlayer();

    /**
     * Pairs with getRecordPlayer, which returns type f, the same type as setRecorder and
     * getRecorder, so each of the two slots has its own getter and setter.
     */
    void setRecordPlayer(f player);

    /** The bar of the loading overlay, which shows how far the configuration has loaded. */
    android.widget.ProgressBar getLoadingView();

    /** The notices of marches (show/cancel). */
    GameNotifier getNotifier();

    /** The notices of new guild items (onNewItem); the same notice holder as getNotifier(). */
    GameNotifier getItemNotifier();

    /** Keeps a bitmap by name for this run; getCachedImage(name) gives it back. */
    void cacheImage(String name, Bitmap bitmap);

    /** Opens a page of the platform (1003: the recharge page) for the player. */
    void openPlatformPage(int page, int playerId, String key, String extra);
}
