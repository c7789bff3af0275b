/*
 * Shows one reward row from campaign_spoit_item: the icon from the item's extra key, its name, and
 * a "×" amount. Player or hero experience, matched by name, is scaled by its bonus percent and
 * shown in the highlight colour when that bonus exceeds 100. All other rewards show the raw
 * amount.
 */
package com.branelia.kingdoms.BD.widget;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.BaseView;

public class RewardItemView extends BaseView {
	private ViewGroup itemView;

	public RewardItemView(ItemDisplay data) {
		itemView = (ViewGroup)game.inflate(R.layout.campaign_spoit_item);
		new IconLoader(data.getExtra(), itemView.findViewById(R.id.icon), Constants.ICON_WIDTH_1,
						Constants.ICON_HEIGHT_1);
		ViewUtil.setText((View) itemView, R.id.name, (Object) data.getName());
		if (this.isPlayerExp(data)) {
			// For example, 200 with a bonus of 150 shows ×300; the int cast drops any fraction.
			ViewUtil.setText(itemView, R.id.amount, TextUtil.colorText("×"
							+ (int)(data.getRequired() * CacheMgr.dict.getPlayerExpBonus() / 100f),
							R.color.k7_color12));
		} else if (this.isHeroExp(data)) {
			ViewUtil.setText(itemView, R.id.amount, TextUtil.colorText("×"
							+ (int)(data.getRequired() * CacheMgr.dict.getHeroExpBonus() / 100f),
							R.color.k7_color12));
		} else {
			ViewUtil.setText((View) itemView, R.id.amount, (Object) ("×" + data.getRequired()));
		}
	}

	private boolean isPlayerExp(ItemDisplay data) {
		// A bonus of 100 or less keeps the plain amount.
		if (data.getName().equals("玩家经验")
						&& CacheMgr.dict.getPlayerExpBonus() > 100) {
			return true;
		}
		return false;
	}

	private boolean isHeroExp(ItemDisplay data) {
		if (data.getName().equals("武将经验")
						&& CacheMgr.dict.getHeroExpBonus() > 100) {
			return true;
		}
		return false;
	}

	public ViewGroup getItemView() {
		return itemView;
	}
}
