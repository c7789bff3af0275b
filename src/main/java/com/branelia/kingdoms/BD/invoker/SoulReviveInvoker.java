/*
 * Asks the server to revive a soul by id and keeps the returned item for onSuccess, which alerts
 * the player and then shows the item with showResult's flag set to false.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;

public class SoulReviveInvoker extends BackgroundTask {

    private int soulId;
    private Item2 soul;

    public SoulReviveInvoker(int soulId) {
        this.soulId = soulId;
    }

    @Override
    protected void execute() throws GameException {
        soul = GameServerApi.getInstance().requestManorRevive(soulId);
    }

    @Override
    protected void onSuccess() {
        activity.alert("英魂复活成功！");
        activity.showResult(soul, false);
    }

    @Override
    protected String getFailMsg() {
        return "英魂复活失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "英魂复活中";
    }

}
