package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.ConfigFetcher;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.ui.HomeScreen;

/**
 * Loads all cached config in the background and reports either outcome to the screen passed in.
 */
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
    }

    @Override
    protected void onError(GameException ge) {
        // The base error handling runs before the screen is told that loading failed.
        super.onError(ge);
        screen.onConfigFailed();
    }

    @Override
    protected void onSuccess() {
        // The activity entry is created before the screen is told loading finished.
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
