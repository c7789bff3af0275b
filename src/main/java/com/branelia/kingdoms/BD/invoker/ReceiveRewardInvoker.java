/*
 * Claims one reward by id from the server and keeps the returned Item2 in a field. onSuccess then
 * plays a sound, sets the item's message and passes it to showItemDialog.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;

// 收货
public class ReceiveRewardInvoker extends BackgroundTask {

    private Item2 reward;
    private long rewardId;

    public ReceiveRewardInvoker(long rewardId) {
        super();
        this.rewardId = rewardId;
    }

    @Override
    protected void execute() throws GameException {
        // reward stays null until this call returns, so onSuccess depends on execute having
        // completed.
        reward = GameServerApi.getInstance().requestFiefReceive(rewardId);
    }

    @Override
    protected void onSuccess() {
        SoundEffects.playResource(R.raw.sfx_receive);
        reward.setMessage("收获成功");
        activity.showItemDialog(reward, true, false, true);
    }

    @Override
    protected String getFailMsg() {
        // The failure and loading texts are hard-coded strings, not getString lookups.
        return "收获失败";
    }

    @Override
    protected String getLoadingMsg() {
        return "收获中";
    }
}
