package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * Told when a feature needs a higher VIP level; vipName (which may hold markup) names the level
 * needed. Offers the recharge screen.
 */
public class VipTipDialog extends CustomDialog {

	public VipTipDialog(String vipName) {
		super("提示", 0);
		ViewUtil.setText(dialogView, R.id.desc, "需要达到" + vipName + "才能使用此功能，是否前往充值？");
		addButton(0, "充值", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				new RechargePage().open();
			}
		});
		addButton(1, "取消", closeListener);
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
