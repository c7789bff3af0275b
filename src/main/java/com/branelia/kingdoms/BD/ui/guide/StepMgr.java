/*
 * Decides which tutorial step to show. triggerForEvent maps event ids to tips, tryTriggerAll walks
 * the steps in a fixed priority order and shows at most one, and checkPendingGuide handles a
 * one-shot pending flag. tryTriggerAll skips every candidate while the guide window is visible.
 * Each try helper shows a step only when that step's own static check passes, and it claims stages
 * right after Step1105 or Step1109 is shown.
 */
package com.branelia.kingdoms.BD.ui.guide;

import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.ItemTemplate;

/**
 * Master mind of tutorial quest.
 * 
 */
public class StepMgr {
	
	/**
	 * triggers for event-quest
	 * @param evtId
	 */
	public static void triggerForEvent(int evtId) {
		// Ids other than these three do nothing; each case shows its step only while that step's
		// flag is unset.
		switch (evtId) {
		case 11041:
			if (!Step601.clearGuide()){
				new Step601().show();
			}
			break;
		case 11051:
			if (!Step701.clearGuide()){
				new Step701().show();
			}
			break;
		case 11061: // 月骑全灭
			if (!Step801.clearGuide()){
				new Step801().show();
			}
			break;
		}
	}

	/**
	 * 检查并显示是否应该显示教程任务
	 * @return true if a step was shown
	 */
	public static boolean tryTriggerAll() {
		// Priority is Step100, Step401, Step301, Step501, Step901, Step1105, Step1109, then
		// Step1201; once ret is true, every later check is skipped.
		boolean ret = false;
		if (!Step100.hasGuideFlag() && !isGuideShown()) {
			new Step100().show();
			ret = true;
		}
		if (!ret && !Step401.isCompleted() && !isGuideShown()) {
			ret = tryStep401();
		}
		// 西施
		if (!ret && !Step301.isCompleted() && !isGuideShown()) {
			ret = tryStep301();
		}
		if (!ret && !Step501.isCompleted() && !isGuideShown()) {
			ret = tryStep501();
		}
		// 赵子龙
		if (!ret && !Step901.isCompleted() && !isGuideShown()) {
			ret = tryStep901();
		}
		if (!ret && !Step1105.clearGuide() && !isGuideShown()) {
			ret = tryStep1105();
		}
		if (!ret && !Step1109.clearGuide() && !isGuideShown()) {
			ret = tryStep1109();
		}
		
		// Step1201 is only tried once guide flag 4, set at the end of the Step404 chain, is
		// present.
		if (!ret && !isGuideShown() && TextUtil.hasFlag(CityState.player.getGuideFlags(), 4)) {
			ret = tryStep1201();
		}

		// Resetting both results to 0 means Step301, Step501 and Step901, which need them to be
		// -1, cannot pass again until something sets them back to -1.
		GameContext.lastBattleResult = 0;
		GameContext.lastStageResult = 0;
		return ret;
	}
	
	/**
	 * check pending quest
	 */
	public static void checkPendingGuide() {
		// Runs only when pendingGuideFlag is 1 and Step1101 is not yet cleared. Showing Step1101
		// needs bonusData with a building for config 5410, FORMAT_VERSION among its arm ids, and
		// enough stamina; otherwise claimStage11To13 runs instead of the tip.
		if (GameContext.pendingGuideFlag == 1 && !Step1101.clearGuide()) {
			if (CityState.bonusData != null 
					&& CityState.bonusData.findBuildingByCfg(5410) != null
					&& CityState.bonusData.getArmIds().contains(ItemTemplate.FORMAT_VERSION) 
					&& CityState.hasEnoughStamina()) {
				new Step1101().show();
				Step1101.claimStage11();
			} else {
				Step1101.claimStage11To13();
			}
		}

		// The flag is cleared in every case, so the pending check runs once each time the flag is
		// set to 1.
		GameContext.pendingGuideFlag = 0;
	}
	
	public static boolean tryStep1001(){
		boolean ret = false;
		Step1001 step1001 = GameContext.getInstance().getMainPanel().getStep1001();
		if (step1001 != null && step1001.canAutoShow()) {
			step1001.show();
			ret = true;
		}
		return ret;
	}

	public static boolean isGuideShown() {
		ViewGroup guideWindow = (ViewGroup) GameContext.getInstance().findViewById(R.id.guideWindow);
		return ViewUtil.isVisible(guideWindow);
	}

	public static void clearGuideWindow() {
		ViewGroup guideWindow = (ViewGroup) GameContext.getInstance().findViewById(R.id.guideWindow);
		// A hidden window is left untouched; a visible one is emptied, its background is reset to
		// semi-transparent black (ARGB 0x77000000), and it is then hidden.
		if (ViewUtil.isVisible(guideWindow)) {
			if (guideWindow.getChildCount() > 0) {
				guideWindow.removeAllViews();
			}
			guideWindow.setBackgroundColor(0x77000000);
			ViewUtil.hide(guideWindow);
		}
	}
	
	private static boolean tryStep1109(){
		boolean ret = false;
		if(Step1109.canStartStage13()){
			new Step1109().show();
			Step1109.claimStage13();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep1201(){
		boolean ret = false;
		if (CityState.isFeatureUnlocked()) {
			new Step1201().show();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep1105(){
		boolean ret = false;
		if(Step1105.canStartStage12()){
			new Step1105().show();
			Step1105.claimStage12();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep901(){
		boolean ret = false;
		if (Step901.clearGuide()) {
			new Step901().show();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep501(){
		boolean ret = false;
		if (Step501.isPending()) {
			new Step501().show();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep401(){
		boolean ret = false;
		if (Step401.clearGuide()) {
			new Step401().show();
			ret = true;
		}
		return ret;
	}
	
	private static boolean tryStep301(){
		boolean ret = false;
		if (Step301.clearGuide()) {
			new Step301().show();
			ret = true;
		}
		return ret;
	}
}
