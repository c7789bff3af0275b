/*
 * Army action handler bound to one CampaignStage. Effect text comes from TextUtil.formatEffect for
 * that stage, and selecting an active entry shows a SkillInfoDialog with the entry's config and
 * that text.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.ui.dialog.SkillInfoDialog;

public class CityArmyActionHandler extends ArmyActionHandlerBase {
	private CampaignStage cityArmy;

	public CityArmyActionHandler(CampaignStage cityArmy) {
		this.cityArmy = cityArmy;
	}

	@Override
	protected String formatText(ItemConfig config) {
		if (cityArmy != null && config != null) {
			return TextUtil.formatEffect(cityArmy, config);
		}
		return "";
	}

	@Override
	protected void onSelect(ArmyReport item) {
		// Without a stage, or for an inactive entry, selecting does nothing.
		if (cityArmy != null && item.isActive()) {
			new SkillInfoDialog(configOf(item), formatText(configOf(item)))
					.showDialog();
		}
	}
}
