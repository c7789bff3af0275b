package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.Collections;
import java.util.List;

/**
 * Offers to fight the campaigns of a chapter that are ready at a difficulty mode. Confirming opens
 * the first one's deploy page; onClose runs whenever the dialog goes away.
 */
public class BattleDialog extends CustomDialog {

	private final Callback onClose;

	public BattleDialog(ChapterProgress chapter, Campaign campaign, int chapterId, CampaignMode mode,
			Callback onClose) {
		this(chapter, Collections.singletonList(campaign), mode, onClose);
	}

	public BattleDialog(ChapterProgress chapter, List<Campaign> stages, final CampaignMode mode,
			Callback onClose) {
		super("出征", 0);
		this.onClose = onClose;
		StringBuilder sb = new StringBuilder("第" + chapter.getChapterId() + "章");
		for (Campaign stage : stages) {
			sb.append("<br>").append(stage.getInfo().getNameText());
		}
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		final Campaign first = stages.get(0);
		addButton(0, "出征", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				game.openCampaign(first, mode);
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
		if (onClose != null) {
			onClose.onCancel();
		}
	}
}
