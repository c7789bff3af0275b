/*
 * Shows one chapter at one difficulty as HTML text listing the stars earned on each stage, then
 * offers up to three buttons. Every value shown is read from the ChapterProgress filtered by
 * mode.value, so the same chapter gives different text at each difficulty. The stage button hands
 * both chapter and mode to CampaignPanel. The reward button appears only when isFullyCleared holds
 * for that difficulty; it runs RewardTask in the background and shows the Item2 it returns.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.ui.window.CampaignPanel;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A chapter at one difficulty: its stages with the stars each has there. The stages open the
 * chapter's stage list, where each is fought; once every stage is cleared, the chapter's reward
 * (prop_act_spoils) can be taken, which starts the chapter over.
 */
public class StageDetailDialog extends CustomDialog {

	public StageDetailDialog(final ChapterProgress chapter, final CampaignMode mode) {
		super("第" + chapter.getChapterId() + "章 " + TextUtil.getDifficultyName(mode.value), 0);
		// The first line is the overall progress text. Each stage then adds a <br>-separated line
		// of its name and star count, such as "3星", so a chapter with two stages gives three
		// lines.
		StringBuilder sb = new StringBuilder("通关 " + chapter.getProgressText(mode.value));
		for (Campaign stage : chapter.filterStages(mode.value)) {
			sb.append("<br>").append(stage.getInfo().getNameText()).append(" ")
					.append(stage.getStageStarCount(mode.value)).append("星");
		}
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		addButton(0, "副本", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new CampaignPanel(mode, chapter).open();
			}
		});
		// Button slot 1 stays empty while any stage at this difficulty is uncleared; the close
		// button keeps slot 2 either way.
		if (chapter.isFullyCleared(mode.value)) {
			addButton(1, "领取奖励", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new RewardTask(chapter).start();
				}
			});
		}
		addButton(2, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	/** Takes the chapter's reward (MSG_REQ_DUNGEON_REWARD). */
	private static class RewardTask extends BackgroundTask {
		private final ChapterProgress chapter;
		private Item2 result;

		RewardTask(ChapterProgress chapter) {
			this.chapter = chapter;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestDungeonReward(chapter.getChapterId());
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "领取失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "领取中";
		}
	}
}
