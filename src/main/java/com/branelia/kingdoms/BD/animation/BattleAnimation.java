/*
 * Plays a battle log in batches. playBattleResult pulls the next batch of steps from the
 * BattleLogBuilder, loads it into the inherited step list and plays it. onStartBattle asks for
 * another batch whenever the inherited isDone reports true. Once the log is finished, the result
 * dialog and sound are shown. cancel only sets a flag, so the next onStartBattle clears the steps
 * instead of continuing.
 */
package com.branelia.kingdoms.BD.animation;

import java.util.ArrayList;
import java.util.List;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.BattleResultDialog2;
import com.branelia.kingdoms.BD.sound.SoundEffects;

public class BattleAnimation extends AnimationSequence {
	
	private BattleLogBuilder context;
	private Callback successCallback;
	private Callback failCallback;
	private boolean finished = false;
			
	public BattleAnimation(BattleLogBuilder context, Callback successCallback, Callback failCallback) {
		this.context = context;
		this.successCallback = successCallback;
		this.failCallback = failCallback;
	}
	
	private void replaceList(ArrayList<List<AnimatedView>> steps) {
		this.steps.clear();
		this.steps.addAll(steps);
	}

	@Override
	public void playBattleResult() {
		ArrayList<List<AnimatedView>> list = context.nextEntries();
		// Once the log is finished, the result is shown and failCallback is notified, whatever the
		// outcome (without a result, showBattleResult notifies it).
		if(context.isFinished()) {
			showBattleResult();
			if(context.getBattle().hasResult() && failCallback != null)
				failCallback.onCancel();
		}
		else if(!ListUtil.isEmpty(list)) {
			// The batch replaces the current steps rather than extending them, so steps from the
			// previous batch are not replayed.
			replaceList(list);
			super.playBattleResult();
		}
		else
			// nothing to play in this batch, fetch the next one
			playBattleResult();
	}
	
	@Override
	protected void onStartBattle() {
		super.onStartBattle();
		if(isDone() && !finished)
			playBattleResult();
		else if(finished)
			this.steps.clear();
	}
	
	public void showBattleResult() {
		if(context.getBattle().hasResult()) {
			new BattleResultDialog2(context.getBattle().isWin()).show();
			// The win or lose sound plays right after the dialog is shown; without a result no
			// dialog appears and the screen goes back through GameContext.
			if(context.getBattle().isWin())
				SoundEffects.playSound("battle_win.ogg");
			else
				SoundEffects.playSound("battle_lose.ogg");
		}
		else {
			if(failCallback != null) failCallback.onCancel();
			GameContext.getInstance().goBack();
		}
	}


	public void cancel() {
		finished = true;
	}
	
}
