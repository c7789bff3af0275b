/*
 * Registers a new account with a name, avatar and flags, logs it in, binds the partner channel,
 * loads server data into CityState and saves the key, all in execute. On success it calls the
 * callback, updates the host with the new player, logs the registration and reports it to
 * tracking. Building the failure message also tells the home screen that the attempt failed.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.AccountManager;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.AesKeyCache;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.tracking.TrackingManager;

public class RegisterInvoker extends BackgroundTask {

    private String name;
    private int avatar;
    /**
     * Sent as 0 on every call, because nothing in this class assigns flags after the field
     * initialiser.
     */
    private int flags = 0;
    private Callback callback;

    public RegisterInvoker(String name, int avatar, Callback callback) {
        this.name = name;
        this.avatar = avatar;
        this.callback = callback;
    }

    @Override
    protected void execute() throws GameException {
        CityState.player = GameServerApi.getInstance().registerAccount(name,
                avatar, flags);
        // The player returned by registration is passed to loginUser and replaced by its result,
        // so the later steps see the logged-in player.
        CityState.player = GameServerApi.getInstance().loginUser(
                CityState.player);
        GameServerApi.getInstance().requestPartnerInfoBind(GameContext.channelId,
                AccountManager.getInstance().getAccountId(), "none");
        CityState.applyServerData(GameServerApi.getInstance()
                .requestResourceCount(0, Integer.MAX_VALUE));
        AesKeyCache.saveKey();
    }

    @Override
    protected void onSuccess() {
        if (null != callback) {
            callback.onCancel();
        }
        activity.updatePlayer(CityState.player);
        activity.onRegistered();
        new LogActivityInvoker("注册完成").start();
        TrackingManager.getInstance().report(1);
    }

    @Override
    protected String getFailMsg() {
        activity.getHomeScreen().onFailed();
        return activity.getString(R.string.RegisterInvoker_failMsg);
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.RegisterInvoker_loadingMsg);
    }

}
