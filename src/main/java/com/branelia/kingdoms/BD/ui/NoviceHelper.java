/*
 * Drives the novice-help button. setState switches it between three display states, and a tap
 * claims the available quest through ReceiveHelpTask, whose success handler re-reads the quest to
 * choose the next state. The constructor builds an endless alpha blink for the finish image: it
 * fades from 1.0 to 0.1 over 1000 ms after an 800 ms offset, then restarts.
 */
package com.branelia.kingdoms.BD.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.dialog.CustomAlertDialog;
import com.branelia.kingdoms.BD.ui.dialog.DiBodyPart;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.QuestEntry;

public class NoviceHelper implements View.OnClickListener {
	private View helpView;
	private View finishImage;
	private Animation blinkAnimation;
	/**
	 * Starts at 0, so the first call of setState with 1, 2 or 3 is always applied; any other value
	 * changes no views but is still recorded.
	 */
	private int state;

	public NoviceHelper(ViewGroup viewGroup) {
		helpView = viewGroup.findViewById(R.id.noviceHelp);
		helpView.setOnClickListener(this);
		finishImage = helpView.findViewById(R.id.finishImg);
		blinkAnimation = new AlphaAnimation(1.0f, 0.1f);
		blinkAnimation.setStartOffset(800);
		blinkAnimation.setDuration(1000);
		blinkAnimation.setRepeatMode(Animation.RESTART);
		blinkAnimation.setRepeatCount(Animation.INFINITE);
		blinkAnimation.setInterpolator(new LinearInterpolator());
		finishImage.setAnimation(blinkAnimation);
	}

	private void startBlink() {
		finishImage.startAnimation(blinkAnimation);
	}

	private void stopBlink() {
		finishImage.clearAnimation();
	}

	private void showView(View view) {
		// Skips the call when the view is already visible; hideView likewise skips views that are
		// already gone.
		if (!ViewUtil.isVisible(view)) {
			ViewUtil.show(view);
		}
	}

	private void hideView(View view) {
		if (!ViewUtil.isGone(view)) {
			ViewUtil.hide(view);
		}
	}

	/**
	 * State 1 shows the help view without the finish image, state 2 shows it with the finish image
	 * blinking, and state 3 stops the blink and hides the whole help view.
	 */
	public void setState(int state) {
		if (this.state == state)
			return;
		if (state == 1) {
			showView(helpView);
			stopBlink();
			hideView(finishImage);
		} else if (state == 2) {
			showView(helpView);
			showView(finishImage);
			startBlink();
		} else if (state == 3) {
			stopBlink();
			hideView(helpView);
		}
		this.state = state;
	}

	@Override
	public void onClick(View v) {
		QuestEntry quest = CityState.getAvailableMarch();
		// With no quest available the tap does nothing; an inactive quest only shows an alert that
		// contains its getPendingReward count.
		if (quest != null) {
			if (quest.isActive()) {
				new ReceiveHelpTask(quest).start();
			} else {
				GameContext.getInstance().alert(
						"抱歉，在副本中再失败" + quest.getPendingReward() + "次，才能领取新手救济");
			}
		}
	}

	private class ReceiveHelpTask extends FinishQuestInvoker {
		public ReceiveHelpTask(QuestEntry quest) {
			super(quest);
		}

		@Override
		protected void onError(GameException e) {
			// Error code 227 is logged and explained in a custom dialog; every other error goes to
			// the base invoker's handling.
			if (e.getErrorCode() == 227) {
				Log.e("Invoker fail", Log.getStackTraceString(e));
				new CustomAlertDialog(
						"士兵已达上限",
						0,
						true,
						"你的士兵数量已经达到上限，无法领取新手救济的士兵<br/><br/><br/>"
								+ TextUtil
										.colorText("请先升级【军营】提升士兵上限,之后点击主城右上角的【新手救济】按钮,领取救济",
												R.color.k7_color9), "", null, "",
						null, "", false).showDialog();
			} else {
				super.onError(e);
			}
		}

		@Override
		protected void onSuccess() {
			int heroId = 0;
			// The quest is read again after the claim to pick the next state. For example, an
			// inactive quest with getPendingReward 3 gives state 1 and DiBodyPart(reward, 3); in
			// the other cases heroId stays 0.
			QuestEntry quest = CityState.getAvailableMarch();
			if (quest == null) {
				NoviceHelper.this.setState(3);
			} else if (quest.isActive()) {
				NoviceHelper.this.setState(2);
			} else {
				heroId = quest.getPendingReward();
				NoviceHelper.this.setState(1);
			}
			SoundEffects.playResource(R.raw.sfx_receive);
			activity.showItemDialog(reward, true, false, true);
			new DiBodyPart(reward, heroId).showDialog();
		}
	}
}
