/*
 * Sends a campaign battle request with the chosen slot, target, troops, mode and extra value, then
 * builds a BattleReport and BattleLogBuilder from the response and preloads its sounds. The
 * outcome goes into shared static state: GameContext.lastBattleResult in execute, and
 * CampaignAdapter.autoAdvance plus possibly GameContext.pendingGuideFlag in onSuccess. onSuccess
 * shows a BattleLogDialog when the report is available, else a ResultDialog with the prepared
 * view; on error the context is refreshed after the base handling.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.DungeonAttackResponse;
import com.branelia.kingdoms.BD.animation.BattleLogBuilder;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.ui.adapter.CampaignAdapter;
import com.branelia.kingdoms.BD.ui.dialog.BattleLogDialog;
import com.branelia.kingdoms.BD.ui.window.ResultDialog;

import java.util.List;

/**
 * 获取战报数据以用来产生一个对象
 */
public class FetchDataTask extends BackgroundTask {

    /**
     * Computed once in the constructor, so a later change in the feature check does not affect an
     * already created task.
     */
    private boolean skipConfirm = false;

    private Campaign request;
    private int slot;
    private int mode;
    private int extra;
    private long targetId;
    private BattleReport report;
    private List<GarrisonUnit> troops;
    private BattleLogBuilder reportView;

    public FetchDataTask(Campaign request, int slot, long targetId, List<GarrisonUnit> troops, int mode, int extra) {
        this.request = request;
        this.slot = slot;
        this.targetId = targetId;
        this.troops = troops;
        this.mode = mode;
        this.extra = extra;
        // 编号 11021 且功能未开启时标记
        this.skipConfirm = request.getId() == 11021 && !CityState.canUseFeatureB();
    }

    /**
     * Called from onSuccess after execute has set report; it overwrites autoAdvance in both cases,
     * so a loss clears a flag left by an earlier win.
     */
    private void updateBattleFlag() {
        // 根据是否胜利设置自动推进标志
        if (report.isWin()) {
            CampaignAdapter.autoAdvance = true;
        } else {
            CampaignAdapter.autoAdvance = false;
        }
    }

    @Override
    protected void execute() throws GameException {
        DungeonAttackResponse resp = GameServerApi.getInstance().requestArmyFormation(request.getCampaignId(),
                request.getId(), slot, targetId, troops, mode, extra);

        // The report, the log view and the preloaded sounds are all prepared in the background, so
        // onSuccess only has to show a dialog.
        report = new BattleReport();
        report.setData(resp.getBattleInfo(), request.getMapImage(slot));
        reportView = new BattleLogBuilder(report, resp.getBattleReport());
        CacheMgr.preloadSounds(report);

        // A result that is neither a win nor a loss leaves lastBattleResult at its previous value.
        if (report.isWin())
            GameContext.lastBattleResult = 1;
        else if (report.isLoss())
            GameContext.lastBattleResult = -1;
    }

    @Override
    protected void onError(GameException error) {
        super.onError(error);
        GameContext.getInstance().refresh();
    }

    @Override
    protected void onSuccess() {
        GameContext.getInstance().dismissLoading();
        updateBattleFlag();

        // Both conditions are needed: a win in campaign 11021 while feature B is unavailable sets
        // the flag, but a loss there leaves it unchanged.
        if (report.isWin() && skipConfirm) {
            GameContext.pendingGuideFlag = 1;
        }

        if (report.isReportAvailable()) {
            new BattleLogDialog(report).showDialog();
        } else {
            ResultDialog dialog = new ResultDialog();
            dialog.show(reportView, null);
        }
    }

    @Override
    protected String getFailMsg() {
        return "获取数据失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "数据加载中...";
    }

}
