/*
 * Buys troops for a siege, with a count and a level, through requestTaskReward and keeps the
 * response in result for onSuccess. The holy troop table is made ready before the request. On
 * success it shows the owner info, logs the purchase and its extra info in ArmyRecords under the
 * siege id, adds the returned battle info to the troop, and calls the callback's onCancel.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.BattleInfoResponse2;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.ArmyRecords;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.sync.Callback;

public class BuyTroopsInvoker extends BackgroundTask {

    private SiegeInfo troop;
    private int count;
    private int level;
    private Callback callback;
    private BattleInfoResponse2 result;

    public BuyTroopsInvoker(SiegeInfo troop, int count, int level,
            Callback callback) {
        this.count = count;
        this.level = level;
        this.callback = callback;
        this.troop = troop;
    }

    @Override
    protected void execute() throws GameException {
        CacheMgr.holyTroopTable.ensureLoaded();
        result = GameServerApi.getInstance().requestTaskReward(
                troop.getSiegeId(), count, level);
    }

    @Override
    protected void onSuccess() {
        GameContext.getInstance().showResult(result.getOwnerInfo(), false);
        // addRecord and putBonus both key on the same siege id, so the count, battle info and
        // extra info of one purchase are filed under the same siege.
        ArmyRecords.addRecord(troop.getSiegeId(), count,
                result.getBattleInfo());
        ArmyRecords.putBonus(troop.getSiegeId(), result.getExtraInfo());
        troop.addTroopBySide(result.getBattleInfo());
        if (null != callback) {
            callback.onCancel();
        }
    }

    @Override
    protected String getFailMsg() {
        return "购买神兵失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "购买神兵中";
    }

}
