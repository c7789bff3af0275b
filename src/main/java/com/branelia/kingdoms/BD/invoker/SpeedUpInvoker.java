/*
 * Sends a speed-up for a fief through requestCastleSwap, passing the building used as the speed
 * item and the target. On success the returned item is shown with showResult's flag set to true.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.Item2;

public class SpeedUpInvoker extends BackgroundTask {

    private Building speedItem;
    private BattleTarget2 fief;

    private Item2 result;

    public SpeedUpInvoker(Building speedItem, BattleTarget2 fief) {
        this.speedItem = speedItem;
        this.fief = fief;
    }

    @Override
    protected void execute() throws GameException {
        // result is read only by onSuccess.
        result = GameServerApi.getInstance().requestCastleSwap(speedItem, fief);
    }

    @Override
    protected void onSuccess() {
        activity.showResult(result, true);
    }

    @Override
    protected String getFailMsg() {
        return "加速失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "加速";
    }

}
