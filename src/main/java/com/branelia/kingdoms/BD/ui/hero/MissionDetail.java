/*
 * Shows one mission's detail page: a header, target rows, reward rows, a bottom action button and
 * an optional expiry line. setMission swaps in the entry CityState holds for the given quest id
 * and then opens the page. prepare binds the layout views and, for finishable missions, sets the
 * refresh interval. updateHeader fills the targets and rewards, while activate recomputes the
 * button and the countdown each time. Claiming runs a FinishQuestInvoker subclass that returns to
 * the previous page on success.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.Defaults;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.invoker.FinishQuestInvoker;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Quest;
import com.branelia.kingdoms.BD.model.QuestCondition;
import com.branelia.kingdoms.BD.model.QuestEntry;
import com.branelia.kingdoms.BD.model.QuestGoal;
import com.branelia.kingdoms.BD.model.QuestStage;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MissionDetail extends FramePage{
	private QuestEntry mission;
	private View typeLayout;
	private View targetLayout;
	private View rewardLayout;
	private ViewGroup targetView;
	private ViewGroup rewardView;
	private ImageView iconView;
	private TextView nameView;
	private TextView descView;
	private TextView timeLeftView;

	/**
	 * Returned by getRefreshInterval; it stays 0 unless prepare finds the mission finishable and
	 * sets it to 1000.
	 */
	private int layoutHeight = 0;

	/**
	 * Claims the reward for the given entry; on success the base handling runs before the page
	 * navigates back.
	 */
	private class ClaimRewardTask extends FinishQuestInvoker {
		public ClaimRewardTask(QuestEntry mission) {
			super(mission);
		}

		@Override
		protected void onSuccess() {
			super.onSuccess();
			activity.goBack();
		}
	}

	/**
	 * Hides the whole target section when the mission has no stages. Otherwise it sorts the stages
	 * by ascending level and splits them by kind. If every stage is kind 1, each one gets a row
	 * whose progress comes from the matching condition. Otherwise only the kind-1 stages get rows
	 * and the others are not drawn.
	 */
	private void fillTargets() {
		List<QuestStage> datas = mission.getStages();
		List<QuestCondition> conditionDatas = mission.getConditions();

		if (datas == null || datas.isEmpty()) {
			ViewUtil.hide(targetLayout);
			return;
		}

		// Sorts the list returned by getStages in place, so later loops follow level order; for
		// example, levels 3, 1, 2 become 1, 2, 3.
		Collections.sort(datas, new Comparator<QuestStage>() {
			@Override
			public int compare(QuestStage o1, QuestStage o2) {
				return o1.getLevel() - o2.getLevel();
			}
		});

		List<QuestStage> activeTargets = new ArrayList<QuestStage>();
		List<QuestStage> passiveTargets = new ArrayList<QuestStage>();
		for (QuestStage data : datas) {
			if (data.getKind() == 1) {
				activeTargets.add(data);
			} else {
				passiveTargets.add(data);
			}
		}

		// Only kind-1 stages: show every stage with its tracked progress
		if (passiveTargets.isEmpty()) {
			for (QuestStage target : datas) {
				ViewGroup targetView = (ViewGroup) game
						.inflate(R.layout.mission_target);
				new IconLoader(target.getLabel(),
						targetView.findViewById(R.id.icon), 30 * GameContext.scale,
						30 * GameContext.scale);

				ViewUtil.setText(targetView, R.id.desc, target.getText());
				ViewUtil.setText((View) targetView, R.id.progress, (Object) ("0/" + target.getPoints()));
				ViewUtil.hide(targetView, R.id.confirm);

				// A condition matches a stage when its type equals the stage's getCount and its
				// subtype equals getRewardAmount. Each match overwrites the default "0/points"
				// text, so with several matches the last one wins. Example: an amount of 7 against
				// 5 points shows a colored "7/5", while an amount of 3 shows a plain "3/5".
				for (QuestCondition cd : conditionDatas) {
					if (target.getCount() != cd.getType()
							|| target.getRewardAmount() != cd.getSubType()) {
						continue;
					}

					int amout = cd.getAmount();
					if (cd.getAmount() >= target.getPoints()) {
						ViewUtil.setText(targetView, R.id.progress,
								TextUtil.colorText(amout + "/" + target.getPoints(), game
										.getColor(R.color.k7_color12)));
					} else {
						ViewUtil.setText((View) targetView, R.id.progress, (Object) (amout + "/"
								+ target.getPoints()));
					}
				}

				// The local row shadows the field, so this.targetView is the section container the
				// row is added to.
				this.targetView.addView(targetView);
			}
			return;
		}

		for (QuestStage target : activeTargets) {
			ViewGroup targetView = (ViewGroup) game.inflate(R.layout.mission_target);
			ViewUtil.setImage(targetView, R.id.icon, target.getLabel());
			ViewUtil.setText(targetView, R.id.desc, target.getText());

			// Active missions show every kind-1 stage as complete, with points over points in
			// color; inactive ones show zero progress.
			if (mission.isActive()) {
				ViewUtil.setText(targetView, R.id.progress, TextUtil.colorText(target
						.getPoints()
						+ "/" + target.getPoints(), R.color.k7_color12));
			} else {
				ViewUtil.setText((View) targetView, R.id.progress, (Object) ("0/" + target.getPoints()));
			}

			this.targetView.addView(targetView);
		}
	}

	/**
	 * Skips goals with a negative target id or amount, then draws two-slot rows from one list and
	 * one-slot rows from the other. Example with five valid goals A to E: A, C and E go to
	 * singleView, and B and D go to doubleView. That gives one row holding B and D, followed by
	 * three rows for A, C and E.
	 */
	private void fillRewards() {
		List<QuestGoal> datas = mission.getGoals();
		if (datas == null || datas.isEmpty()) {
			ViewUtil.hide(rewardLayout);
			return;
		}

		List<QuestGoal> doubleView = new ArrayList<QuestGoal>();
		List<QuestGoal> singleView = new ArrayList<QuestGoal>();

		// Valid rewards alternate between the single-row list and the paired list
		for (int i = 0; i < datas.size(); i++) {
			QuestGoal info = datas.get(i);
			if (info.getTargetId() < 0 || info.getAmount() < 0) {
				continue;
			}

			if (singleView.size() == doubleView.size()) {
				singleView.add(info);
			} else {
				doubleView.add(info);
			}
		}

		for (int i = 0; i < doubleView.size(); i += 2) {
			ViewGroup rewardView = (ViewGroup) game
					.inflate(R.layout.mission_reward);
			ViewGroup reward1 = (ViewGroup) rewardView
					.findViewById(R.id.reward1);
			ViewGroup reward2 = (ViewGroup) rewardView
					.findViewById(R.id.reward2);
			fillRewardItem(reward1, doubleView.get(i));
			// With an odd count the last paired row has no partner, so its second slot is hidden.
			if (i + 1 < doubleView.size()) {
				fillRewardItem(reward2, doubleView.get(i + 1));
			} else {
				ViewUtil.hide(reward2);
			}

			this.rewardView.addView(rewardView);
		}

		for (int i = 0; i < singleView.size(); i++) {
			ViewGroup rewardView = (ViewGroup) game
					.inflate(R.layout.mission_reward);
			ViewGroup reward1 = (ViewGroup) rewardView
					.findViewById(R.id.reward1);
			ViewGroup reward2 = (ViewGroup) rewardView
					.findViewById(R.id.reward2);
			QuestGoal reward = singleView.get(i);

			ViewUtil.hide(reward2);
			fillRewardItem(reward1, reward);

			this.rewardView.addView(rewardView);
		}
	}

	/**
	 * Fills one slot according to the goal's kind. Type one uses the Item2 resource icon and
	 * attribute name; types two, four and five load the unit, building or hero icon at 35 times
	 * scale. A goal matching none of these leaves the slot's views as inflated.
	 */
	private void fillRewardItem(ViewGroup reward, QuestGoal info) {
		ImageView iconView = (ImageView) reward.findViewById(R.id.icon);
		TextView nameView = (TextView) reward.findViewById(R.id.name);
		TextView amountView = (TextView) reward.findViewById(R.id.value);

		if (info.isTypeOne()) {
			ViewUtil.setImage(iconView, Item2.getResIcon(info
					.getTargetId()));
			ViewUtil.setText((View) nameView, (Object) Item2.getAttrName(info
					.getTargetId()));
			ViewUtil.setText((View) amountView, (Object) ("+" + info.getAmount()));
		} else if (info.isTypeTwo()) {
			new IconLoader(info.getUnit().getIcon(), iconView,
					GameContext.scale * 35, GameContext.scale * 35);
			ViewUtil.setText((View) nameView, (Object) info.getUnit().getName());
			ViewUtil.setText((View) amountView, (Object) ("+" + info.getAmount()));
		} else if (info.isTypeFour()) {
			new IconLoader(info.getBuilding().getIconUrl(),
					iconView, GameContext.scale * 35, GameContext.scale * 35);
			ViewUtil.setText((View) nameView, (Object) info.getBuilding()
					.getName());
			ViewUtil.setText((View) amountView, (Object) ("+" + info.getAmount()));
		} else if (info.isTypeFive()) {
			new IconLoader(info.getHero().getIconName(), iconView,
					GameContext.scale * 35, GameContext.scale * 35);
			ViewUtil.setText((View) nameView, (Object) info.getHero().getName());
			ViewUtil.setText((View) amountView, (Object) ("+" + info.getAmount()));
		}
	}

	/**
	 * Sets the bottom button from the mission state. An inactive mission whose quest duration is
	 * 15 gets an enabled button that leaves this page and opens platform page 1003 for the
	 * player's city with the first platform key. Other inactive missions get a disabled claim
	 * button, and active missions get an enabled one.
	 */
	private void updateButton() {
		TextView btn = (TextView) rootView.findViewById(R.id.belowBtn);
		if (!mission.isActive()) {
			if (mission.getQuest().getDuration() == 15) {
				ViewUtil.enable(btn);
				setBelowButton("去充值", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						game.goBack();
						game.openPlatformPage(1003, CityState.player.getCityId(),
								Defaults.getPlatformKeys()[0], "");
					}
				});
			} else {
				ViewUtil.disable(btn);
				setBelowButton("领奖", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Checks again at click time, so a claim only starts while the mission is
						// active.
						if (!mission.isActive()) {
							return;
						}
						new ClaimRewardTask(mission).start();
					}
				});
			}
		} else {
			ViewUtil.enable(btn);
			setBelowButton("领奖", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!mission.isActive()) {
						return;
					}
					new ClaimRewardTask(mission).start();
				}
			});
		}

		// Runs after the button is set, so an expired finishable mission ends with the button
		// disabled even when it is active.
		if (mission.isFinishable()) {
			int seconds = mission.getRemainingSeconds();

			ViewUtil.show(timeLeftView);
			if (seconds > 0) {
				ViewUtil.setText(timeLeftView, TextUtil.colorText("该任务将在"
						+ DateUtil.formatDurationCompact(seconds) + "后过期",
						R.color.k7_color7));
			} else {
				ViewUtil.setText(timeLeftView, TextUtil.colorText("该任务已经过期",
						R.color.k7_color15));
				ViewUtil.disable(btn);
			}
		} else {
			ViewUtil.hide(timeLeftView);
		}
	}

	/**
	 * Without a quest, the header and the target and reward sections are all left unfilled.
	 */
	private void updateHeader() {
		Quest quest = mission.getQuest();
		if (quest == null) {
			return;
		}

		new IconLoader(quest.getImageName(), iconView,
				80 * GameContext.scale,
				80 * GameContext.scale);

		ViewUtil.setText((View) nameView, (Object) quest.getTitle());
		ViewUtil.setText(descView, quest.getSummary(), true);

		// Both fill methods append rows to their containers; they do not clear rows added earlier.
		fillTargets();
		fillRewards();
	}

	/**
	 * Only the passed entry's quest id is used; the displayed mission is the entry CityState
	 * returns for that id. It is assigned before open and updateHeader, and prepare and
	 * updateHeader both read it.
	 */
	public void setMission(QuestEntry mission) {
		this.mission = CityState.findMarchById(mission
				.getQuestId());

		open();
		updateHeader();
	}

	@Override
	public void activate() {
		super.activate();
		// Recomputed on each activation so the button and expiry text follow the mission's current
		// state.
		updateButton();
	}

	@Override
	protected int getRefreshInterval() {
		return layoutHeight;
	}

	@Override
	protected void prepare() {
		super.onInit("任务详情");
		setContentLayout(R.layout.quest_detail);
		
		targetLayout = rootView.findViewById(R.id.targetLayout);
		rewardLayout = rootView.findViewById(R.id.rewardLayout);
		typeLayout = rootView.findViewById(R.id.typeLayout);
		ViewUtil.hide(typeLayout);

		targetView = (ViewGroup) rootView.findViewById(R.id.targetView);
		rewardView = (ViewGroup) rootView.findViewById(R.id.rewardView);
		iconView = (ImageView) rootView.findViewById(R.id.icon);
		nameView = (TextView) rootView.findViewById(R.id.name);
		descView = (TextView) rootView.findViewById(R.id.desc);
		timeLeftView = (TextView) rootView.findViewById(R.id.timeLeft);
		// 确定 leaves the detail, as the back key does
		rootView.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				game.goBack();
			}
		});

		// Time-limited missions refresh every second to update the countdown
		if (mission.isFinishable()) {
			layoutHeight = 1000;
		}
	}
}
