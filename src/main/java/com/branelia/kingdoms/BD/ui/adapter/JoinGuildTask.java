/*
 * Asks the game server, in the background, to let the player join the chosen guild with an empty
 * message, then reports the outcome. execute stores the response and, on success, sets the player
 * state's city id to the guild id. onSuccess reads that stored response, so it relies on execute
 * having run first. A successful join activates the tab panel when present, refreshes, and opens
 * the FamilyDialog and a congratulation alert; otherwise the request is reported as an application
 * sent to the guild.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.GuildStatusResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.GuildEntry;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.ui.dialog.CommonAlertDialog;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;

public class JoinGuildTask extends BackgroundTask {
    private GuildStatusResponse result;
    private GuildEntry request;

    public JoinGuildTask(GuildEntry request) {
        this.request = request;
    }

    @Override
    protected void execute() throws GameException {
        result = GameServerApi.getInstance().requestGuildJoinAsk(request
                .getGuild().getId(), "");
        if (result.isSuccess()) {
            PlayerState.getInstance().setCityId(request.getGuild().getId());
        }
        // Whatever the join result, a player without permission flag 61 is switched to city state
        // 61.
        if (!TextUtil.hasFlag(CityState.player.getPermissions(),
                61))
            CityState.switchToCity(61);
    }

    @Override
    protected void onSuccess() {
        activity.showResult(result.getResult(), true);
        if (result.isSuccess()) {
            if(activity.getTabPanel()!=null)
                activity.getTabPanel().activate();

            activity.refresh();
            new FamilyDialog().open(request.getGuild().getId());
            new CommonAlertDialog("加入家族成功", "恭喜您成为" + TextUtil.colorText(request.getGuild().getName(), R.color.k7_color9) + "家族的一员，快和您所属家族的成员打个招呼吧！", "", "点击任意位置关闭", true).show();
        } else {
            activity.showMessage("已成功向" + request.getGuild().getName() + "家族发出申请");
        }
    }

    @Override
    protected String getLoadingMsg() {
        return "申请中...";
    }

    @Override
    protected String getFailMsg() {
        return "申请失败";
    }
}
