/*
 * Sends an accept or reject reply to a clan join application in the background and reports the
 * outcome. The constructor picks a label from accept, which serves as both loading text and
 * failure-text prefix. execute stores the server result and marks player state for refresh, and
 * onSuccess shows that result plus a message naming the applicant.
 */
package com.branelia.kingdoms.BD.invoker;

import com.branelia.kingdoms.BD.config.PlayerState;

import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.battle.GuildJoinApproveResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;

public class ClanApplicationReplyTask extends BackgroundTask {

	protected GuildJoinApproveResponse result;
	protected int applicationId;
	private RecordWrapper applicant;
	protected int accept;
	private String replyText;

	public ClanApplicationReplyTask(int applicationId, RecordWrapper applicant,
			int accept) {
		this.applicationId = applicationId;
		this.applicant = applicant;
		this.accept = accept;
		// Only accept == 1 counts as accepting; any other value is labelled and reported as a
		// rejection.
		if (accept == 1)
			replyText = "接受申请";
		else
			replyText = "拒绝申请";
	}

	@Override
	protected void execute() throws GameException {
		result = GameServerApi.getInstance().requestGuildJoinApprove(applicationId,
				applicant.getId().intValue(), accept);
		PlayerState.getInstance().setNeedRefresh(true);
	}

	@Override
	protected void onSuccess() {
		activity.showResult(result.getResult(), true);
		if (accept == 1) {
			activity.showMessage(TextUtil.formatUserName(applicant)
					+ "已成功加入你的家族");
		} else {
			activity.showMessage("你拒绝了"
					+ TextUtil.formatUserName(applicant) + "的申请");
		}
	}

	@Override
	protected String getFailMsg() {
		return replyText + "失败";
	}

	@Override
	protected String getLoadingMsg() {
		return replyText;
	}
}
