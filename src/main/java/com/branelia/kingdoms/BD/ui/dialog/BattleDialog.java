/*
 * Lists stages whose attempts are spent and, on confirmation, closes itself and runs a background
 * reset. Both public constructors route to the private one: the one-stage form wraps its stage in
 * a singleton list with single set to true, and the list form passes false. ResetTask picks its
 * server request by that flag and shows the returned owner data through showResult. The onClose
 * callback, if given, is told through onCancel when the dialog is dismissed.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The stages of a chapter whose attempts at a difficulty mode are used up ("请重置"): confirming
 * resets them for gold, one stage (MSG_REQ_DUNGEON_RESET) or the listed stages of the chapter
 * (MSG_REQ_DUNGEON_ACT_RESET); onClose runs whenever the dialog goes away.
 */
public class BattleDialog extends CustomDialog {

	private final Callback onClose;

	public BattleDialog(ChapterProgress chapter, Campaign campaign, int chapterId, CampaignMode mode,
			Callback onClose) {
		// Wraps the stage so that the message and ResetTask can handle it as a one-element list.
		this(chapter, java.util.Collections.singletonList(campaign), mode, onClose, true);
	}

	public BattleDialog(ChapterProgress chapter, List<Campaign> stages, final CampaignMode mode,
			Callback onClose) {
		this(chapter, stages, mode, onClose, false);
	}

	private BattleDialog(final ChapterProgress chapter, final List<Campaign> stages, final CampaignMode mode,
			Callback onClose, final boolean single) {
		super("重置副本", 0);
		this.onClose = onClose;
		// One stage name per line after the question; an empty list shows just the question.
		StringBuilder sb = new StringBuilder("以下副本通关次数已耗尽,是否花费元宝重置?");
		for (Campaign stage : stages) {
			sb.append("<br>").append(stage.getInfo().getNameText());
		}
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		addButton(0, "重置", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new ResetTask(chapter, stages, mode, single).start();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}

	@Override
	protected void onDismissed() {
		// onClose may be null, since no constructor checks it.
		if (onClose != null) {
			onClose.onCancel();
		}
	}

	/** Resets the stages' attempts; the chapter's progress takes the stages the server sends. */
	private static class ResetTask extends BackgroundTask {
		private final ChapterProgress chapter;
		private final List<Campaign> stages;
		private final CampaignMode mode;
		private final boolean single;
		/**
		 * Filled by execute from the response's owner and passed to showResult in onSuccess.
		 */
		private Item2 result;

		ResetTask(ChapterProgress chapter, List<Campaign> stages, CampaignMode mode, boolean single) {
			this.chapter = chapter;
			this.stages = stages;
			this.mode = mode;
			this.single = single;
		}

		@Override
		protected void execute() throws GameException {
			if (single) {
				// Single mode sends only the first stage's id, with 1 as the last argument.
				result = GameServerApi.getInstance().requestDungeonReset(chapter.getChapterId(),
						stages.get(0).getId(), mode.value, 1).getOwner();
			} else {
				// List mode sends every stage id in list order, with 0 as the last argument.
				List<Integer> ids = new ArrayList<Integer>();
				for (Campaign stage : stages)
					ids.add(stage.getId());
				result = GameServerApi.getInstance().requestUnitTrain(chapter.getChapterId(), ids, mode.value, 0)
						.getOwner();
			}
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result, true);
		}

		@Override
		protected String getFailMsg() {
			return "重置失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "重置中";
		}
	}
}
