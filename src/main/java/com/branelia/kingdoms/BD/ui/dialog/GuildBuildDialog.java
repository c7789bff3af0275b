/*
 * Lets the player found a guild by entering a name and cycling through the guild types kept in the
 * cache, at the configured founding cost shown as a price slot. fillViews sets the title and the
 * price line, then hands over to bindExtraViews, which shows the current type, wires the type
 * label to step through the sorted keys and adds the buttons. Confirming closes the dialog and
 * runs BuildTask in the background. BuildTask creates the guild, stores the returned guild id as
 * the player state's city id and reloads the city resources, then shows the result and opens the
 * family dialog for the new guild.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.widget.EditText;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.GuildCreateResponse;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.NameInfo;
import com.branelia.kingdoms.BD.ui.hero.FamilyDialog;

import java.util.Arrays;

/**
 * Founds a guild: its name and type (a tap on the type shows the next
 * one), for the founding price in gold.
 */
public class GuildBuildDialog extends ClanBuildDialog {

	private Object[] types;
	private int typeIndex;

	public GuildBuildDialog() {
		resource = new BuildSlot();
		resource.setName("元宝");
		resource.setCount(CacheMgr.guildCommonConfigCache.getCreateCost());
		// The keys are sorted into their natural order, so the first type shown and the tap cycle
		// both follow ascending key order, for example 1, 2, 3.
		types = CacheMgr.guildTypeCache.getKeys();
		Arrays.sort(types);
	}

	public void show() {
		showDialog2();
	}

	/** No building of the map stands for a new guild: only its price and its own views. */
	@Override
	protected void fillViews() {
		setTitle("创建家族");
		ViewUtil.setText(dialogView, R.id.resTitle, "家族建设资源");
		// the price: its name and amount (a price has no level)
		ViewUtil.setText(dialogView, R.id.level, resource.getName() + " x" + resource.getCount());
		bindExtraViews();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.alert_guild_build;
	}

	@Override
	protected void bindExtraViews() {
		showType();
		findViewInContent(R.id.typeName).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The index wraps around past the last type: with three types, index 2 steps back
				// to 0.
				typeIndex = (typeIndex + 1) % types.length;
				showType();
			}
		});
		addButton(0, "创建", this);
		addButton(1, "取消", closeListener);
	}

	private void showType() {
		try {
			// A type key with no cache entry raises GameException, which is only printed, and the
			// label keeps its previous text.
			NameInfo type = (NameInfo) CacheMgr.guildTypeCache.getEntry(types[typeIndex]);
			ViewUtil.setText(findViewInContent(R.id.typeName), "家族类型：" + type.getName());
		} catch (GameException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		String name = ((EditText) findViewInContent(R.id.input)).getText().toString();
		close();
		// The selected key is cast to Integer for the request's type number, so the type cache's
		// keys must be Integer values.
		new BuildTask(name, ((Integer) types[typeIndex]).intValue()).start();
	}

	private class BuildTask extends BackgroundTask {
		private final String name;
		private final int type;
		private GuildCreateResponse result;

		BuildTask(String name, int type) {
			this.name = name;
			this.type = type;
		}

		@Override
		protected void execute() throws GameException {
			result = GameServerApi.getInstance().requestGiftCode(name, type);
			// The guild id from the reply becomes the player state's city id before the resources
			// are refreshed.
			PlayerState.getInstance().setCityId(result.getGuildId());
			// the gold spent and the player's new guild
			CityState.updateFromServer(GameServerApi.getInstance().requestResourceCount(1, 8));
		}

		@Override
		protected void onSuccess() {
			activity.showResult(result.getOwner(), true);
			new FamilyDialog().open(result.getGuildId());
		}

		@Override
		protected String getFailMsg() {
			return "创建家族失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "创建家族中";
		}
	}
}
