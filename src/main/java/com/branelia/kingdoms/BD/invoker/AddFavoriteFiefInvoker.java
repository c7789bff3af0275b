/*
 * Asks the game server to add one fief to the player's favorites. On success it alerts the player,
 * records the fief as pinned in CityState and notifies the callback if one is present. On failure
 * it runs the base error handling and flags CityState for a reload.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.sync.Callback;

public class AddFavoriteFiefInvoker extends BackgroundTask {

    private long fiefId;

    private Callback callback;

    public AddFavoriteFiefInvoker(long fiefId) {
        this.fiefId = fiefId;
    }

    @Override
    protected void execute() throws GameException {
        GameServerApi.getInstance().requestFavoriteFiefAdd(fiefId);
    }

    @Override
    protected void onError(GameException ge) {
        super.onError(ge);
        // Runs after the base error handling, so every failed add leaves reloadPending set.
        CityState.reloadPending = true;
    }

    @Override
    protected void onSuccess() {
        GameContext.getInstance().alert("该领地已经成功添加至领地收藏夹");
        // The fief is pinned locally only after the server accepted it, so a failed request never
        // adds it.
        CityState.addPinned(fiefId);
        if (null != callback) {
            callback.onCancel();
        }
    }

    @Override
    protected String getFailMsg() {
        return activity.getString(R.string.AddFavorateFief_failMsg);
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.please_wait);
    }

}
