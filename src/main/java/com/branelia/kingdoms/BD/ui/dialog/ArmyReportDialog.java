/*
 * Shows one skill's detail for a hero and offers one action, chosen by report.isActive(): forget
 * when learned, study when not. The button closes the dialog and starts SkillTask. SkillTask calls
 * the server, reloads the city data, and in onSuccess shows the hero the server returned, then
 * refreshes or goes back.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.HeroStaminaRecoveryResponse;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * One skill of a hero: icon, name, its effect for that hero and whether the hero has learned it. A
 * skill not learned yet is learned into the report's slot; a learned one can be abandoned. Either
 * way the hero is read again from the server, and a learned skill leaves the learning page.
 */
public class ArmyReportDialog extends CustomDialog {

	public ArmyReportDialog(final Officer hero, final ArmyReport report, final ItemConfig skill) {
		super(skill.getName(), 0);
		new ImageLoader2(skill.getIcon(), dialogView.findViewById(R.id.icon));
		ViewUtil.setText(dialogView, R.id.skillName, skill.getName());
		ViewUtil.setText(dialogView, R.id.skillDesc, TextUtil.formatEffect(hero, skill));
		ViewUtil.setText(dialogView, R.id.state, report.isActive() ? "已学习" : "未学习");
		addButton(0, report.isActive() ? "遗忘技能" : "学习技能", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new SkillTask(hero, report, skill).start();
			}
		});
		addButton(1, "关    闭", closeListener);
	}

	/**
	 * Holds what the button captured so the background run works on the same hero, report and
	 * skill the dialog showed.
	 */
	private class SkillTask extends BackgroundTask {
		private Officer hero;
		private ArmyReport report;
		private ItemConfig skill;
		private Item2 result;

		SkillTask(Officer hero, ArmyReport report, ItemConfig skill) {
			this.hero = hero;
			this.report = report;
			this.skill = skill;
		}

		@Override
		protected void execute() throws GameException {
			// isActive is read here and again in onSuccess, getFailMsg and getLoadingMsg. All of
			// them rely on the report not changing while the task runs.
			if (report.isActive()) {
				result = GameServerApi.getInstance().requestHeroSkillAbandon(hero.getCityId(), skill.getId()).getHero();
			} else {
				// Only study passes report.getUnitId(). Abandon sends just the hero's city id and
				// the skill id.
				HeroStaminaRecoveryResponse response = GameServerApi.getInstance().requestHeroSkillStudy(
						hero.getCityId(), skill.getId(), report.getUnitId());
				// Throwing here skips the city sync below and leaves result unset.
				if (!response.isSuccess())
					throw new GameException("学习技能失败");
				result = response.getHero();
			}
			// The reload runs inside execute, on the same background run, so the data has been
			// fetched again before onSuccess.
			CityState.cities.syncFromServer();
		}

		@Override
		protected void onSuccess() {
			// The hero returned by the server is shown, not the one the dialog was opened with.
			activity.showResult(result, true);
			if (report.isActive())
				activity.refresh();
			else
				activity.goBack();
		}

		@Override
		protected String getFailMsg() {
			return report.isActive() ? "遗忘技能失败" : "学习技能失败";
		}

		@Override
		protected String getLoadingMsg() {
			return report.isActive() ? "正在遗忘技能" : "正在学习技能";
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_hero_skill_detail, dialogView, false);
	}
}
