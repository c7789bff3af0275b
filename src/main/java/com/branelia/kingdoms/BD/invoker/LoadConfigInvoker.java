/*
 * Loads the game configuration for the home screen. It fetches all config, builds the caches, then
 * refreshes the server list. On success it logs an activity entry and tells the screen the config
 * is loaded. On error it runs the base handling, then tells the screen it failed. The empty
 * onStart means no start-up behaviour of the base class runs.
 */
package com.branelia.kingdoms.BD.invoker;

import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.ConfigFetcher;
import com.branelia.kingdoms.BD.config.SkillRankTable;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.http.HttpHelper;
import com.branelia.kingdoms.BD.ui.HomeScreen;

import java.io.IOException;

public class LoadConfigInvoker extends BackgroundTask {

    private HomeScreen screen;

    public LoadConfigInvoker(HomeScreen screen) {
        this.screen = screen;
    }

    @Override
    protected void execute() throws GameException {
        ConfigFetcher.fetchAll();
        CacheMgr.initCaches();
        CacheMgr.initAll();
        fetchServerList();
    }

    /**
     * The server list (SkillRankTable's file) comes from the game server with the configuration
     * and is stored; when it cannot be had, the stored one stays.
     */
    private void fetchServerList() {
        SkillRankTable servers = activity.getSkillRankTable();
        try {
            // The URL is built from the table's file name. saveData runs only when the fetch
            // returns, because an IOException jumps to the catch and is only logged as a warning.
            servers.setData(HttpHelper.getInstance().fetchBytes(ConfigFetcher.getUrl(servers.getFileName())));
            servers.saveData();
        } catch (IOException e) {
            Log.w("LoadConfigInvoker", "server list not fetched", e);
        }
    }

    @Override
    protected void onError(GameException ge) {
        super.onError(ge);
        screen.onConfigFailed();
    }

    @Override
    protected void onSuccess() {
        new LogActivityInvoker("完成载入配置").start();
        screen.onConfigLoaded();
    }

    @Override
    protected String getFailMsg() {
        return "";
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.LoadConfig_loadingMsg);
    }

    @Override
    protected void onStart() {
    }

}
