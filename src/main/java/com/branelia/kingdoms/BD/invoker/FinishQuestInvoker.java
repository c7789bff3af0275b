package com.branelia.kingdoms.BD.invoker;

import android.util.Log;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.dialog.RewardTipDialog;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.sync.HeartBeat;

public class FinishQuestInvoker extends BackgroundTask{
	
	protected QuestEntry quest;
	protected Item2 reward; 
	
	public FinishQuestInvoker(QuestEntry quest) {
		this.quest = quest;
	}

	@Override
	protected void execute() throws GameException {
		// Removed locally only after the reward call returns; if that call throws, the quest
		// stays. The heartbeat fetches and merges the state under the same lock, so no copy of it
		// made before the finish is merged after the removal.
		synchronized (HeartBeat.class) {
			reward = GameServerApi.getInstance().requestQuestFinish(quest.getQuest().getQuestId());
			CityState.removeMarch(quest);
		}
		// This follow-up request is best-effort: its failure is logged and neither fails the task
		// nor undoes the reward.
		try {
            CityState.updateFromServer(GameServerApi.getInstance().requestResourceCount(0, Integer.MAX_VALUE));
        } catch(Exception e) {
            Log.e("FinishQuestInvoker", "fail to refresh quest data", e);
        }
	}
	
	@Override
	protected void onSuccess() {
		SoundEffects.playResource(R.raw.sfx_receive);
		activity.showItemDialog(reward, true, false, true);
		// The tip list shows the whole reward; the items gained among it open the item dialog.
		new RewardTipDialog("领取奖励", reward.getDisplayList(true, false)).showDialog();
	}

	@Override
	protected String getFailMsg() {
		return activity.getString(R.string.FinishQuestInvoker_failMsg);
	}

	@Override
	protected String getLoadingMsg() {
		return activity.getString(R.string.FinishQuestInvoker_loadingMsg);
	}

}
