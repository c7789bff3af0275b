package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.RichGuildInfo;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * A family (guild) seen from outside: its name and id, loaded from the server when opened, and
 * the way to its log.
 */
public class FamilyDialog extends FramePage {

	private int guildId;
	private RichGuildInfo guild;

	public void open(int guildId) {
		this.guildId = guildId;
		open();
		new LoadTask().start();
	}

	@Override
	protected View createRightView() {
		return new SunkenButton("家族日志", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new GuildLogPage().setGuildId(guildId);
			}
		}).getView();
	}

	@Override
	protected void prepare() {
		onInit("家族");
		setContentLayout(R.layout.guild_info);
		ViewUtil.setText(findView(R.id.guildName), "");
	}

	private void showGuild() {
		ViewUtil.setText(findView(R.id.guildName), guild.getGuildInfo().getGuildName() + " ("
				+ guildId + ")");
	}

	private class LoadTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			guild = GameServerApi.getInstance().requestRichGuildInfo(guildId);
		}

		@Override
		protected void onSuccess() {
			if (isVisible() && guild != null)
				showGuild();
		}

		@Override
		protected String getFailMsg() {
			return "获取家族信息失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "获取家族信息中";
		}
	}
}
