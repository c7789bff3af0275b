/*
 * Sends a battle target's id and a count to requestFiefFightNpc, then refreshes
 * CityState.troopState from BattleInfoCache. On success the host shows the returned lord and then
 * the target itself.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.FiefUpdateResponse;
import com.branelia.kingdoms.BD.config.BattleInfoCache;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;

public class FetchDataInvoker extends BackgroundTask {

    private BattleTarget2 item;
    private int count;
    private FiefUpdateResponse result;

    public FetchDataInvoker(BattleTarget2 item, int count) {
        this.item = item;
        this.count = count;
    }

    @Override
    protected void execute() throws GameException {
        result = GameServerApi.getInstance().requestFiefFightNpc(
                item.getBattleId(), count);
        // Runs only after the request returned, so a thrown GameException leaves troopState
        // unchanged.
        CityState.troopState = BattleInfoCache.getInstance(true);
    }

    @Override
    protected void onSuccess() {
        activity.showResult(result.getLord(), true);
        activity.showTarget(item);
    }

    @Override
    protected String getFailMsg() {
        return "获取数据失败...";
    }

    @Override
    protected String getLoadingMsg() {
        return "请稍候";
    }

}
