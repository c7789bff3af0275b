/*
 * Opens one report by id through requestTreasureOpen, passing the current GameContext.serverId.
 * onSuccess then sets the player's guide flags with that id and shows the result in the item
 * dialog.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;

public class ShowReportInvoker extends BackgroundTask {

    private Item2 report;
    private long reportId;

    public ShowReportInvoker(long reportId) {
        super();
        this.reportId = reportId;
    }

    @Override
    protected void execute() throws GameException {
        report = GameServerApi.getInstance().requestTreasureOpen(GameContext.serverId, reportId);
    }

    /**
     * This override is empty, so failures get no handling here. Together with the null texts and
     * the no-op onStart and onFinish below, the task gives no visible feedback of its own.
     */
    @Override
    protected void onError(GameException e) {
    }

    @Override
    protected void onSuccess() {
        // With no player, the guide flags are skipped, but the dialog is still shown.
        if(CityState.player!=null){
            CityState.player.setGuideFlags(reportId);
        }
        activity.showItemDialog(report, true, false, true);
    }

    @Override
    protected String getFailMsg() {
        return null;
    }

    @Override
    protected String getLoadingMsg() {
        return null;
    }

    @Override
    protected void onStart() {
    }

    @Override
    protected void onFinish() {
    }
}
