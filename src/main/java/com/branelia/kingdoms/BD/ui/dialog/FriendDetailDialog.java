package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/** A player (friend or blacklisted): name, level, guild and country. */
public class FriendDetailDialog extends CustomDialog {

	public FriendDetailDialog(GeneralSlot slot) {
		super("玩家信息", 0);
		RecordWrapper player = slot.getGeneral();
		StringBuilder sb = new StringBuilder(player.getTitle());
		sb.append("<br>Lv:").append(player.getHeight());
		sb.append("<br>家族:").append(slot.getEquipment() != null ? slot.getEquipment().getName() : "无");
		sb.append("<br>国家:").append(slot.getTreasure() != null ? slot.getTreasure().getName() : "无");
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		bindCloseButton();
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
