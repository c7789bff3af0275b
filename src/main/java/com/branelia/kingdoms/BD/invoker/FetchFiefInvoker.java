/*
 * Loads a single fief by id through requestBattleTargets, keeps the first target returned, and has
 * GameContext show it on success.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleTarget2;

import java.util.ArrayList;
import java.util.List;

public class FetchFiefInvoker extends BackgroundTask {

    private long fiefId;
    
    private BattleTarget2 fief;
    
    public FetchFiefInvoker(long fiefId) {
        this.fiefId = fiefId;
    }
    
    @Override
    protected void execute() throws GameException {
        // requestBattleTargets takes a list, so the single id is wrapped in a new one-element
        // list.
        List<Long> ids = new ArrayList<Long>();
        ids.add(fiefId);
        List<BattleTarget2> fiefs = GameServerApi.getInstance()
                .requestBattleTargets(ids);
        // An empty result leaves fief null, and showTarget then receives null.
        if (!ListUtil.isEmpty(fiefs)) {
            // Only the first target is kept, and any further entries in the response are ignored.
            fief = fiefs.get(0);
        }
    }

    @Override
    protected void onSuccess() {
        GameContext.getInstance().showTarget(fief);
    }

    @Override
    protected String getFailMsg() {
        return "获取数据失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "正在加载数据";
    }

}
