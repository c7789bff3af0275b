package com.branelia.kingdoms.BD.ui.adapter;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.ItemConfig;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.ui.dialog.ArmyReportDialog;
import com.branelia.kingdoms.BD.ui.hero.SkillLearnPage;

public class GuildArmyActionHandler extends ArmyActionHandlerBase {
	private Officer guildArmy;

	public GuildArmyActionHandler(Officer guildArmy) {
		this.guildArmy = guildArmy;
	}

	@Override
	protected String formatText(ItemConfig config) {
		if (guildArmy != null && config != null) {
			return TextUtil.formatEffect(guildArmy, config);
		}
		return "";
	}

	@Override
	protected void onSelect(ArmyReport item) {
		// Without guildArmy, nothing opens. A learned entry shows its report, with the config
		// looked up from modelTable. An unlearned entry opens the learning page instead.
		if (guildArmy != null) {
			if (item.isActive()) {
				ItemConfig skillInfo = CacheMgr.modelTable.get(item.getSkillId());
				new ArmyReportDialog(guildArmy, item, skillInfo)
						.showDialog();
			} else {
				new SkillLearnPage().setData(guildArmy, item);
			}
		}
	}
}
