/*
 * Requests guild data for itemId, then either opens a BattleDialog2 or notifies the callback. When
 * a siege is present (non-null data with a non-zero siege id), the data and members are first
 * merged into the supplied SiegeInfo. The dialog then opens only if the auto-start time is zero or
 * less; otherwise only callback.onCancel runs. Without a siege, the dialog opens and nothing is
 * merged.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.GuildDataResponse;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog2;

public class LoadDetailTask extends BackgroundTask {

    private BattleDialog2.Listener owner;
    private GuildDataResponse loadResult;
    private SiegeInfo building;
    private long itemId;
    private Callback callback;

    public LoadDetailTask(long itemId, BattleDialog2.Listener owner, SiegeInfo building, Callback callbaxk) {
        this.itemId = itemId;
        this.owner = owner;
        this.building = building;
        this.callback = callbaxk;
    }

    @Override
    protected void execute() throws GameException {
        loadResult = GameServerApi.getInstance().requestLoginReward(itemId, true);
    }

    @Override
    protected void onSuccess() {
        SiegeInfo info = loadResult.getGuildData();
        if (info != null && 0 != info.getSiegeId()) {
            // Example: an autoStartSeconds of 0 or -5 opens the dialog, while 30 skips it and
            // calls the callback if one was given.
            if (info.getAutoStartSeconds() <= 0) {
                building.mergeFrom(loadResult.getGuildData(), loadResult.getGuildMembers());
                new BattleDialog2(owner, itemId).showDialog();
            } else {
                building.mergeFrom(loadResult.getGuildData(), loadResult.getGuildMembers());
                if (callback != null) {
                    callback.onCancel();
                }
            }
        } else {
            new BattleDialog2(owner, itemId).showDialog();
        }
    }

    @Override
    protected String getFailMsg() {
        return "加载数据失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "加载中…";
    }

}
