package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.AddFriendCheckInvoker;
import com.branelia.kingdoms.BD.invoker.DeleteFriendInvoker;
import com.branelia.kingdoms.BD.model.GeneralSlot;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * A player (friend, blacklisted or found by the search): name, level, guild and country, with a
 * chat button, add or remove as a friend, and put on the blacklist (when he is not on it).
 */
public class FriendDetailDialog extends CustomDialog {

	public FriendDetailDialog(GeneralSlot slot) {
		super("玩家信息", 0);
		final RecordWrapper player = slot.getGeneral();
		StringBuilder sb = new StringBuilder(player.getTitle());
		sb.append("<br>Lv:").append(player.getHeight());
		sb.append("<br>家族:").append(slot.getEquipment() != null ? slot.getEquipment().getName() : "无");
		sb.append("<br>国家:").append(slot.getTreasure() != null ? slot.getTreasure().getName() : "无");
		ViewUtil.setText(dialogView, R.id.desc, sb.toString());
		addButton(0, "聊天", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				close();
				game.openChat(player);
			}
		});
		if (CityState.hasBuildingId(player)) {
			addButton(1, "删除好友", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new DeleteFriendInvoker(player).start();
				}
			});
		} else {
			addButton(1, "加为好友", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					// the list on top shows the new friend
					new AddFriendCheckInvoker(player, new Callback() {
						@Override
						public void onCancel() {
							game.refresh();
						}
					}).start();
				}
			});
		}
		if (CityState.hasCompletedBuilding(player)) {
			hideButton(2);
		} else {
			addButton(2, "拉黑", new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					close();
					new AddBlacklistDialog(player).showDialog();
				}
			});
		}
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.scroll_text, dialogView, false);
	}
}
