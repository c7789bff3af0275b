/*
 * Army action handler tied to one Commander. Effect text is TextUtil.formatEffect for that
 * commander, and an active entry opens a SkillInfoDialog with its config and that text.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.ui.dialog.SkillInfoDialog;

public class GuildActionHandler extends ArmyActionHandlerBase {
	private Commander target;

	public GuildActionHandler(Commander target) {
		this.target = target;
	}

	@Override
	protected String formatText(ItemConfig config) {
		if (target != null && config != null) {
			return TextUtil.formatEffect(target, config);
		}
		return "";
	}

	@Override
	protected void onSelect(ArmyReport item) {
		// No commander, or an inactive entry, means no dialog.
		if (target != null && item.isActive()) {
			new SkillInfoDialog(configOf(item), formatText(configOf(item)))
					.showDialog();
		}
	}
}
