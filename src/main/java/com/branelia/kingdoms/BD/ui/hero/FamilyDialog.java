/*
 * Shows one family chosen by open(int) and reloads it on every activate through LoadTask. When
 * guildId equals the player's own city id, the loader fills guild from PlayerState; otherwise it
 * fills brief and other and sets guild to null, so a non-null guild later means the own family was
 * loaded. showGuild reads whichever set is present, hides every button, then shows the own set or,
 * for a player with no family, the invitation answers. onClick routes by view id and relies on the
 * same guild check.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.GuildDetail;
import com.branelia.kingdoms.BD.model.OrderedSelection;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.protocol.AllianceDetail;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.CustomAlertDialog;
import com.branelia.kingdoms.BD.ui.dialog.GuildEditDialog;
import com.branelia.kingdoms.BD.ui.dialog.GuildManageDialog;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

/**
 * A family (guild): its name, id, leader, level, members and announcement, loaded from the server
 * each time the page comes to the front, and the way to its log. The player's own family also
 * leads to its members, management, chat, effects, barracks, shop, quests and voice, and lets him
 * leave it; another family shows its members and lets a player it invited answer the invitation.
 */
public class FamilyDialog extends FramePage implements View.OnClickListener {

	/**
	 * Buttons only for the player's own family; prepare hides them, and showGuild shows them again
	 * once the own family has loaded.
	 */
	private static final int[] OWN_BUTTONS = { R.id.applyLayout, R.id.editInfoLayout, R.id.chatBtn,
			R.id.effectBt, R.id.armaryBt, R.id.storeLayout, R.id.taskBt, R.id.voice_donate1, R.id.exit };
	/**
	 * Accept and refuse for an invitation; shown only for another family, and only while the
	 * player has joined none.
	 */
	private static final int[] OTHER_BUTTONS = { R.id.acceptBtn, R.id.refuseBtn };

	/**
	 * Set by open(int) before the page opens; every task and the id line read it.
	 */
	private int guildId;
	/** The player's own family, once loaded. */
	private PlayerProfile guild;
	/** Another family: in brief, and with its members. */
	private BuildSlot brief;
	/**
	 * The other family's member order and its primary entry, which supplies the leader id and the
	 * announcement.
	 */
	private OrderedSelection other;
	/**
	 * Stays empty until LoadTask resolves the leader through the user cache.
	 */
	private String leaderName = "";

	public void open(int guildId) {
		this.guildId = guildId;
		open();
	}

	/**
	 * Compares with PlayerState's city id, so once AnswerTask or QuitTask changes that id, the
	 * same guildId loads through the other branch.
	 */
	private boolean isOwn() {
		return guildId == PlayerState.getInstance().getCityId();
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
		// The name stays blank until showGuild fills it after the load.
		ViewUtil.setText(findView(R.id.guildName), "");
		findView(R.id.memberLayout).setOnClickListener(this);
		// Each button gets this listener once but starts hidden; showGuild decides which become
		// visible after the load.
		for (int id : OWN_BUTTONS) {
			findView(id).setOnClickListener(this);
			ViewUtil.hide(findView(id));
		}
		for (int id : OTHER_BUTTONS) {
			findView(id).setOnClickListener(this);
			ViewUtil.hide(findView(id));
		}
	}

	/** Each time the page comes to the front the family is loaded again. */
	@Override
	public void activate() {
		super.activate();
		new LoadTask().start();
	}

	private void showGuild() {
		// own is decided by guild alone; info is null for another family, so every own-only read
		// below sits behind the own check.
		boolean own = guild != null;
		GuildDetail info = own ? guild.getInfo() : null;
		String name = own ? info.getGuildName() : brief.getName();
		int level = own ? info.getLevel() : brief.getLevel();
		int members = own ? guild.getIds().size() : other.getOrder().size();
		ViewUtil.setText(findView(R.id.guildName), name);
		ViewUtil.setText(findView(R.id.guildId), "ID:" + guildId);
		ViewUtil.setText(findView(R.id.leaderName), "族长:" + leaderName);
		ViewUtil.setText(findView(R.id.guildLevel), "等级:" + level);
		ViewUtil.setText(findView(R.id.memberCount), "家族人数:" + members);
		// Only the own family shows experience; for another family the line is blanked.
		ViewUtil.setText(findView(R.id.guildexp), own ? "家族经验:" + info.getLevel2() : "");
		ViewUtil.setText(findView(R.id.announcement), own ? info.getName2() : other.getPrimary().getName2());
		// The player's city id, passed to the role checks below.
		int self = CityState.player.getCityId();
		// Everything is hidden first, so a reload that switches between own and other family
		// leaves no button from the last view.
		for (int id : OWN_BUTTONS)
			ViewUtil.hide(findView(id));
		for (int id : OTHER_BUTTONS)
			ViewUtil.hide(findView(id));
		if (own) {
			for (int id : OWN_BUTTONS)
				ViewUtil.show(findView(id));
			// management for the leader and the elders, editing for the leader
			if (!guild.isAvailable(self) && !guild.isUnlocked(self))
				ViewUtil.hide(findView(R.id.applyLayout));
			// Editing needs isAvailable alone; for example, a member with isUnlocked true but
			// isAvailable false keeps management but loses editing.
			if (!guild.isAvailable(self))
				ViewUtil.hide(findView(R.id.editInfoLayout));
		} else if (!CityState.player.hasJoinedCity()) {
			// A player who has already joined a family sees neither answer button.
			for (int id : OTHER_BUTTONS)
				ViewUtil.show(findView(id));
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Members open as a profile for the own family or as a selection for another; before any
		// load both are null and the tap does nothing.
		if (id == R.id.memberLayout) {
			if (guild != null)
				game.showProfile(guild);
			else if (other != null)
				game.showSelection(other);
		} else if (guild == null) {
			// Without an own family only the answer buttons act, and the task gets 1 to accept or
			// 0 to refuse.
			if (id == R.id.acceptBtn || id == R.id.refuseBtn)
				new AnswerTask(id == R.id.acceptBtn ? 1 : 0).start();
		} else if (id == R.id.applyLayout) {
			new GuildManageDialog(guild).showDialog();
		} else if (id == R.id.editInfoLayout) {
			new GuildEditDialog(guild).showDialog();
		} else if (id == R.id.chatBtn) {
			// The chat is keyed by guildId and named from the loaded info.
			game.openGuildChat(RecordWrapper.of(new AllianceDetail().setKind(guildId)
					.setName(guild.getInfo().getGuildName())));
		} else if (id == R.id.effectBt) {
			new DonateEffectList().show();
		} else if (id == R.id.armaryBt) {
			new BarracksFragment().loadGuildData();
		} else if (id == R.id.storeLayout) {
			new GuildShopPage().setGuild(guild);
		} else if (id == R.id.taskBt) {
			new GuildQuestTabPage().refresh();
		} else if (id == R.id.voice_donate1) {
			new VoiceDonatePage().open();
		} else if (id == R.id.exit) {
			// QuitTask starts only from this dialog's callback, never straight from the tap.
			new CustomAlertDialog("", 0, false, "确定退出" + guild.getInfo().getGuildName() + "家族吗？", "退出",
					new Callback() {
						@Override
						public void onCancel() {
							new QuitTask().start();
						}
					}, "", null, "取消", true).showDialog();
		}
	}

	private class LoadTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			int leader;
			if (isOwn()) {
				// refresh(true) reloads the player's state before guild is read from it.
				PlayerState.getInstance().refresh(true);
				guild = PlayerState.getInstance().getCity();
				leader = guild.getInfo().getLeader();
			} else {
				brief = CacheMgr.familyCache.getFamily(guildId);
				other = GameServerApi.getInstance().requestOtherRichGuildInfo(guildId);
				// The leader id comes from the other family's primary entry; for the own family it
				// comes from its info.
				leader = other.getPrimary().getId();
				// Clearing guild makes showGuild and onClick treat this as another family, even if
				// the own family was loaded earlier.
				guild = null;
			}
			// findUser resolves either leader id to the title shown on the leader line.
			leaderName = CacheMgr.userCache.findUser(leader).getTitle();
		}

		@Override
		protected void onSuccess() {
			// The page may have been left during the load; in that case nothing is drawn.
			if (isVisible())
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

	/** Leaving the player's family. */
	private class QuitTask extends BackgroundTask {
		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestGuildMemberQuit(guildId);
			// City id 0 means isOwn no longer matches this guildId; onSuccess then leaves the
			// page.
			PlayerState.getInstance().setCityId(0);
		}

		@Override
		protected void onSuccess() {
			activity.goBack();
			activity.showMessage("你已退出家族");
		}

		@Override
		protected String getFailMsg() {
			return "退出家族失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "退出家族中";
		}
	}

	/** The invited player's answer: 1 joins the family, 0 declines. */
	private class AnswerTask extends BackgroundTask {
		private final int accept;

		AnswerTask(int accept) {
			this.accept = accept;
		}

		@Override
		protected void execute() throws GameException {
			GameServerApi.getInstance().requestGuildInviteApprove(guildId, accept);
			// Setting the city id to guildId makes isOwn true, so activate() in onSuccess reloads
			// this family as the player's own.
			if (accept == 1)
				PlayerState.getInstance().setCityId(guildId);
		}

		@Override
		protected void onSuccess() {
			if (accept == 1) {
				activate();
				activity.showMessage("加入家族成功");
			} else {
				// brief was filled by the LoadTask that showed these answer buttons.
				activity.showMessage("你拒绝了" + brief.getName() + "家族的邀请");
			}
		}

		@Override
		protected String getFailMsg() {
			return "回复邀请失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "回复邀请中";
		}
	}
}
