package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * One skill of a hero: icon, name, its effect for that hero and whether the hero has learned it.
 */
public class ArmyReportDialog extends CustomDialog {

	public ArmyReportDialog(Officer hero, ArmyReport report, ItemConfig skill) {
		super(skill.getName(), 0);
		new ImageLoader2(skill.getIcon(), dialogView.findViewById(R.id.icon));
		ViewUtil.setText(dialogView, R.id.skillName, skill.getName());
		ViewUtil.setText(dialogView, R.id.skillDesc, TextUtil.formatEffect(hero, skill));
		ViewUtil.setText(dialogView, R.id.state, report.isActive() ? "已学习" : "未学习");
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_hero_skill_detail, dialogView, false);
	}
}
