/*
 * Logs the player in and loads their server data, first trying to resume from the stored player,
 * key, version and session. If that resume fails with error 153 or 149, it falls back to a fresh
 * channel login; any other error propagates. The snapshot obtained in execute is applied to
 * CityState and the host in onSuccess, which then creates the player sync task, clears the home
 * screen mask and starts the post-login fetch.
 */
package com.branelia.kingdoms.BD.invoker;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.BaseRequest;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.AesKeyCache;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CityInfo2;
import com.branelia.kingdoms.BD.model.ServerSnapshot;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.sync.PlayerSyncTask;
import com.branelia.kingdoms.BD.tracking.TrackingManager;

public class LoginInvoker extends BackgroundTask {

    private String subscriberId = "";

    private ServerSnapshot userData;

    public LoginInvoker() {
        // Needs the host to already have a context when this task is constructed.
        TelephonyManager tm = (TelephonyManager) activity.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE);
        subscriberId = tm.getSubscriberId();
    }

    private ServerSnapshot fetchUserData() throws GameException {
        return GameServerApi.getInstance().requestResourceCount(0,
                Integer.MAX_VALUE);
    }

    private void saveUserData() {
        // CityState is initialised first and then filled from the snapshot stored by execute.
        CityState.init();
        CityState.applyServerData(userData);
    }

    @Override
    protected void execute() throws GameException {
        CityInfo2 c = PlayerState.load();
        // A resume is tried only for a stored player with a non-zero city id and a non-empty base
        // name; otherwise execution goes straight to the fresh login.
        if (c.getCityId() != 0 && !TextUtil.isEmpty(c.getBaseName())) {
            CityState.player = c;
            AesKeyCache.loadKey();
            CityState.version = PlayerState.getVersion();
            GameContext.sessionId = PlayerState.getSession();
            // Resuming also needs a stored session and a non-zero last login time. Without them,
            // the stored player set above is replaced by the fresh login below.
            if (null != GameContext.sessionId
                    && 0 != GameContext.lastLoginTime) {
                try {
                    GameServerApi.getInstance().loginByChannel(
                            GameContext.channelId,
                            AccountManager.getInstance().getAccountId());
                    userData = fetchUserData();
                    return;
                } catch (GameException e) {
                    // Only these two codes fall through to a fresh login
                    if (e.getErrorCode() != 153
                            && e.getErrorCode() != 149)
                        throw e;
                }
            }
        }
        // Reached when there is no stored player, when the session or login time is missing, or
        // after error 153 or 149. BaseRequest.type is reset to 0 before the login request.
        BaseRequest.type = 0;
        CityInfo2 player = CityState.player = GameServerApi.getInstance().loginByChannel(
                GameContext.channelId,
                AccountManager.getInstance().getAccountId());
        AesKeyCache.saveKey();
        // With city id 0 no data is requested, and an empty ServerSnapshot is applied instead.
        if (player.getCityId() != 0) {
            userData = fetchUserData();
        } else {
            userData = new ServerSnapshot();
        }
    }

    @Override
    protected void onError(GameException ge) {
        // Error 193 resets the home screen and quits the game; any other code only resets the
        // screen. The base handling runs last in both cases.
        if (ge.getErrorCode() == 193) {
            activity.getHomeScreen().reset();
            activity.quitGame();
        } else {
            activity.getHomeScreen().reset();
        }
        super.onError(ge);
    }

    @Override
    protected void onSuccess() {
        saveUserData();
        activity.loadUserData(userData);
        new PlayerSyncTask(CityState.player.getCityId());
        activity.getHomeScreen().setMask(0);
        new FetchDataAfterLoginInvoker().start();
        // Only a player whose isTimeUp is true triggers tracking report 2.
        if (CityState.player.isTimeUp()) {
            TrackingManager.getInstance().report(2);
        }
    }

    @Override
    protected String getFailMsg() {
        return activity.getString(R.string.login_failed);
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.login);
    }

    @Override
    protected void onStart() {
    }

}
