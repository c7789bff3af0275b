/*
 * Asks the player to confirm using a bag item on another player, showing that player's avatar,
 * name, ID, country and guild. The info is filled in showDialog just before the base dialog shows.
 * Confirming runs a background request whose reward is then shown in an item dialog, while the
 * cancel button only closes.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.AsyncImageLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

public class PlayerWantedDialog extends CustomDialog implements View.OnClickListener {
	private BuildSlot guild;
	private RoleCache player;
	private BagSlot target;

	public PlayerWantedDialog(RoleCache player, BuildSlot guild, BagSlot target) {
		super(target.getItem().getName(), 0);
		this.guild = guild;
		this.player = player;
		this.target = target;
		addButton(0, "确定", this);
		addButton(1, "取消", this.closeListener);
	}

	private void fillPlayerInfo() {
		new AsyncImageLoader(player.buildState(),
				(ViewGroup) contentView.findViewById(R.id.iconLayout),
				GameContext.scale * 81.0F, GameContext.scale * 81.0F);
		ViewUtil.setText(contentView, R.id.nickName, (Object) player.getName());
		ViewUtil.setText(contentView, R.id.userID, (Object) ("(ID:" + player.getType().intValue() + ")"));

		// A missing or zero category shows "无"; otherwise the number itself is shown, so category
		// 3 reads "国家:3".
		Integer countryId = player.buildState().getCategory();
		String country = countryId == null || countryId.intValue() == 0 ? null : String.valueOf(countryId);
		ViewUtil.setText(contentView, R.id.countryName, (Object) ("国家:"
				+ (TextUtil.isEmpty(country) ? "无" : country)));
		if (guild == null)
			ViewUtil.setText(contentView, R.id.guildName, (Object) "家族:无");
		else
			ViewUtil.setText(contentView, R.id.guildName, (Object) ("家族:" + guild.getName()));
		ViewUtil.setText(contentView, R.id.comfirmTarget, (Object) "确认对象");
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_player_wanted_confirm, dialogView, false);
	}

	@Override
	public void showDialog() {
		// Filling first means the views already hold the player's data when the dialog appears.
		fillPlayerInfo();
		super.showDialog();
	}

	@Override
	public void onClick(View v) {
		new UseItemTask().start();
	}

	private class UseItemTask extends BackgroundTask {
		private Item2 result;

		@Override
		protected void execute() throws GameException {
			if (target != null)
				result = GameServerApi.getInstance().requestResourceCollect(player.getType(),
						target.getId(), target.getOrder(), 0, 1).getReward();
		}

		@Override
		protected void onSuccess() {
			// The dialog closes on success even without a reward; only a reward gets a success
			// message naming the item and is shown.
			close();
			if (result != null) {
				result.setMessage("使用" + target.getItem().getName() + "成功");
				game.showItemDialog(result, true, false, true);
			}
		}

		@Override
		protected String getFailMsg() {
			return "使用" + target.getItem().getName() + "失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "使用中...";
		}
	}
}
