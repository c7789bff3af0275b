package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

/** A chapter at one difficulty: the stages that are ready to be swept there. */
public class StageDetailDialog extends CustomDialog {

	public StageDetailDialog(ChapterProgress chapter, CampaignMode mode) {
		super("第" + chapter.getChapterId() + "章 " + TextUtil.getDifficultyName(mode.value), 1);
		List<Campaign> ready = chapter.getReadyStages(mode.value);
		StringBuilder sb = new StringBuilder("可扫荡关卡：" + ready.size());
		for (Campaign stage : ready) {
			sb.append("<br>").append(stage.getInfo().getNameText());
		}
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
