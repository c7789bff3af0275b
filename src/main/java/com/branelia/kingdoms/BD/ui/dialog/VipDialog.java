/*
 * Builds the whole VIP summary once, in the constructor, from CityState's current level and total
 * charge and from CacheMgr's VIP table; nothing refreshes it while it stays open.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.VipLevel;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * The player's VIP level and what is still to be recharged for the next one, with a way to the
 * recharge screen.
 */
public class VipDialog extends CustomDialog {

	public VipDialog() {
		super("VIP", 1);
		VipLevel vipLevel = CityState.getCityStats();
		int paid = CityState.player.getTotalCharge();
		ViewUtil.setText(dialogView, R.id.vipLevel, "您现在是VIP" + vipLevel.getLevel());
		String desc;
		// Below the table's top level, the next level's threshold minus the total charged gives
		// the amount still needed: a threshold of 500 with 320 paid shows 180. At the top level a
		// congratulation replaces it.
		if (vipLevel.getLevel() < CacheMgr.vipTable.getMaxLevel()) {
			VipLevel next = CacheMgr.vipTable.getByLevel(vipLevel.getLevel() + 1);
			desc = "再充值" + (next.getThreshold() - paid) + "元宝可升级为VIP" + next.getLevel();
		} else {
			desc = "恭喜您已成为顶级VIP!";
		}
		ViewUtil.setText(dialogView, R.id.vipDesc, desc);
		addButton(0, "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new RechargePage().open();
			}
		});
		addButton(1, "关闭", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_vip_mem, dialogView, false);
	}
}
