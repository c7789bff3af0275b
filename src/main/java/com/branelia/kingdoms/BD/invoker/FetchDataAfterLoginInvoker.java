/*
 * Refreshes player data in the background after login and then redraws the city panel. Every
 * visible hook is silenced: the loading and failure texts are empty, onStart and onFinish do
 * nothing, and onError only logs.
 */
package com.branelia.kingdoms.BD.invoker;

import android.util.Log;

import com.branelia.kingdoms.BD.ui.hero.CityPanel;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;

// 登录后更新游戏数据
public class FetchDataAfterLoginInvoker extends BackgroundTask {

    @Override
    protected void execute() throws GameException {
        // A player who has not joined a city skips the refresh, so execute does nothing.
        if (CityState.player.hasJoinedCity()) {
            PlayerState.getInstance().refresh(true);
        }
    }

    @Override
    protected void onError(GameException e) {
        Log.e("FetchDataAfterLoginInvoker", e.getMessage());
    }

    @Override
    protected void onSuccess() {
        CityPanel cityPanel = activity.getScrollPanel();
        // The city check is repeated here, and the panel may be null, so refreshView runs only
        // when both conditions hold.
        if (CityState.player.hasJoinedCity() && cityPanel != null) {
            cityPanel.refreshView();
        }
    }

    @Override
    protected String getFailMsg() {
        return "";
    }

    @Override
    protected String getLoadingMsg() {
        return "";
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onFinish() {
    }
}
