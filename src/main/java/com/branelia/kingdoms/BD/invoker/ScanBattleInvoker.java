/*
 * Launches a sweep battle at a map position with the given troops and level, then shows its
 * results. execute sends everything through requestCityBuild using fief's city id and wraps the
 * response's getResult in a BattleReport. onSuccess reads both the raw response and that report.
 * It shows the owner's items, merges any extra data into fief, opens a win or fail dialog and then
 * the battle log.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.battle.BattleDetailResponse2;
import com.branelia.kingdoms.BD.ui.dialog.BattleLogDialog;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.dialog.BattleResultDialog;
import com.branelia.kingdoms.BD.ui.dialog.SweepFailDialog;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Officer;

import java.util.List;

// 发动扫荡战
public class ScanBattleInvoker extends BackgroundTask {

    private int posX;
    private int posY;
    private Officer fief;
    private List<GarrisonUnit> troops;
    private int scanLevel;
    private BattleDetailResponse2 scanResult;
    private BattleReport battleModel;

    public ScanBattleInvoker(int posX, int posY, Officer fief, List<GarrisonUnit> troops,
            int scanLevel) {
        super();
        this.posX = posX;
        this.posY = posY;
        this.fief = fief;
        this.troops = troops;
        this.scanLevel = scanLevel;
    }

    @Override
    protected void execute() throws GameException {
        scanResult = GameServerApi.getInstance().requestCityBuild(posX, posY, fief.getCityId(), troops,
                scanLevel);
        // Built in execute so that onSuccess can read isWin directly.
        battleModel = new BattleReport();
        battleModel.setUserInfo(scanResult.getResult());
    }

    @Override
    protected void onSuccess() {
        // For either outcome the screens reload with what the scan left; the win or fail dialog
        // below shows it.
        activity.showItemDialog(scanResult.getOwner(), true, false, false);
        // When getExtra is null, fief keeps its current data.
        if (scanResult.getExtra() != null)
            fief.mergeFrom(scanResult.getExtra());
        if (battleModel.isWin()) {
            new BattleResultDialog(battleModel, scanResult.getOwner()).showDialog();
        } else {
            new SweepFailDialog().showDialog();
        }
        // Shown for both outcomes, after the win or fail dialog.
        new BattleLogDialog(battleModel).showDialog();
    }

    @Override
    protected String getFailMsg() {
        return "扫荡失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "扫荡战场中";
    }

}
