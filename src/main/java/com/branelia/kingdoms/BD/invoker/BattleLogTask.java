/*
 * Loads one battle's user info and turns it into a BattleReport, a BattleLogBuilder view and
 * preloaded sounds inside execute. The info comes from the in-memory CityState.timers map, or from
 * the server when the map has no entry. onSuccess relies on that prepared view and only shows it
 * in a ResultDialog; getFailMsg and getLoadingMsg supply the texts that go with the task.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.animation.BattleLogBuilder;
import com.branelia.kingdoms.BD.protocol.UserInfo;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.ui.window.ResultDialog;

/**
 * 获取战报数据以用来产生一个对象
 */
public class BattleLogTask extends BackgroundTask {

    private long logId;
    private BattleReport report;
    private BattleLogBuilder view;

    public BattleLogTask(long logId) {
        this.logId = logId;
    }

    @Override
    protected void execute() throws GameException {

        // The user info is read from the local timers map by logId (the battles of this session),
        // else the battle's report is asked for.
        UserInfo userInfo = CityState.timers.get(logId);
        // A null lookup means the id is not in the local map; only then is the server called, so a
        // hit costs no network request.
        if (userInfo == null)
            userInfo = GameServerApi.getInstance().requestBattleLogInfo(logId).getDetail();

        report = new BattleReport();
        report.setUserInfo(userInfo);
        view = new BattleLogBuilder(report, null);
        CacheMgr.preloadSounds(report);
    }

    @Override
    protected void onSuccess() {
        ResultDialog dialog = new ResultDialog();
        dialog.show(view, null, true);
    }

    @Override
    protected String getFailMsg() {
        return activity.getString(R.string.BattleLogInfoInvoker_failMsg);
    }

    @Override
    protected String getLoadingMsg() {
        return activity.getString(R.string.query);
    }

}
