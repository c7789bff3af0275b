/*
 * Shows a skill item's icon, type, quality and description. The fields are bound only when
 * showDialog runs, and nothing is shown when the skill is null.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class SkillDialog extends CustomDialog {

	private Item skill;

	public SkillDialog(Item skill) {
		super(skill.getName(), 1, true);
		this.skill = skill;
	}

	private void bindSkill() {
		// The icon is sized 81 times GameContext.scale on both axes, so a scale of 2 gives 162 by
		// 162.
		new IconLoader(skill.getIcon(),
			       findViewInContent(R.id.icon), GameContext.scale * 81.0F,
			       GameContext.scale * 81.0F);
		ViewUtil.setText(findViewInContent(R.id.type),
			    (Object) ("类型：" + skill.getHint()));
		ViewUtil.setText(findViewInContent(R.id.quality),
			    (Object) ("品质：" + skill.getTip()));
		ViewUtil.setText(findViewInContent(R.id.desc), skill.getImage());
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_skill_illu, dialogView, false);
	}

	@Override
	public void showDialog() {
		if (skill != null) {
			bindSkill();
			super.showDialog();
		}
	}
}
