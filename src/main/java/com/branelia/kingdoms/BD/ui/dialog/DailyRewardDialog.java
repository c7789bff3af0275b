/*
 * Shows the consecutive sign-in reward calendar and lets the player claim a reward. The
 * constructor works out the streak from the player's stored count and last sign-in time. It then
 * builds one row per reward day from CacheMgr.checkinReward and marks each row as got, claimable
 * or pending. Every claim button shares this dialog as its click listener. A click starts
 * ClaimDailyRewardTask, which asks the server for the reward, closes the dialog and shows a reward
 * tip that refreshes the game when dismissed.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Item2;

public class DailyRewardDialog extends CustomDialog implements View.OnClickListener{
	
	
	public DailyRewardDialog() {
		super("连续签到奖励", 3);
		// The dialog is not cancelable, so it closes only through its close button or a successful
		// claim.
		dialog.setCancelable(false);
		layoutCloseButton();
		int days = CityState.player.getSignInDays();
		//判断一下有没有超过当前天的0点
		if(!DateUtil.isYesterday(CityState.player.getLastSignInTime()*1000L)) {
			days = 0;
		}
		int vip = CityState.getCityStats().getLevel();
		// The number of reward rows depends on the level read above.
		int count = CacheMgr.checkinReward.loadFile(vip);
		if (vip > 0) {
			ViewUtil.setText(contentView, R.id.vip, (Object) ("您现在是VIP-" + vip + ",每天能额外领取一个VIP-" + vip + "礼包"));
		} else {
			ViewUtil.setText(contentView, R.id.vip, (Object) "开通VIP后每天能领取更多元宝和额外奖励哦！");
		}
		
		
		ViewGroup allDayGroup = ((ViewGroup)contentView.findViewById(R.id.allDay));
		for(int i=0; i<count; i++) {
			ViewGroup item = (ViewGroup)game.inflate(R.layout.daily_reward_item, (ViewGroup)contentView, false);
			// The day label is a tagged string built from the one-based day number, so row 0 gets
			// day 1.
			ViewUtil.setText(item, R.id.day, "#vip_" + (i+1) + "#");
			ViewUtil.setText(item, R.id.desc, CacheMgr.checkinReward.buildRewards(vip, i+1).getCostText(true));
			View btn = item.findViewById(R.id.btnName);
			View got = item.findViewById(R.id.got);
			// With count 7 and days 3, rows 0 to 2 show got. Row 3 offers the button only if
			// parseFile(3) is true. Rows 4 to 6 show neither.
			if (i < days) {
				ViewUtil.hide(btn);
				ViewUtil.show(got);
				// Once the streak reaches the last row, for example days 7 of 7, that final row
				// shows the button instead of got.
				if (days >= count && i == count-1) {
					ViewUtil.show(btn);
					btn.setOnClickListener(this);
					ViewUtil.hide(got);
				}
				item.setBackgroundResource(R.drawable.checkin_unsel);
			} else if(i == days) {
				if (!CacheMgr.checkinReward.parseFile(i)) {
					ViewUtil.hide(btn);
					ViewUtil.show(got);
				} else {
					ViewUtil.show(btn);
					btn.setOnClickListener(this);
					ViewUtil.hide(got);
				}
				item.setBackgroundResource(R.drawable.checkin_sel);
			} else {
				ViewUtil.hide(btn);
				ViewUtil.hide(got);
				item.setBackgroundResource(R.drawable.checkin_sel);
			}
			
			allDayGroup.addView(item);
		}
	}
	
	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_daily_reward);
	}

	@Override
	public void onClick(View v) {
		// The click carries no row index, so the request is the same whichever button was pressed.
		new ClaimDailyRewardTask().start();
	}
	
	class ClaimDailyRewardTask extends BackgroundTask {

		private Item2 reward;
		@Override
		protected void onSuccess() {
			close();
			// The game refreshes only after the player dismisses the reward tip.
			new RewardTipDialog("领奖成功", reward.getDisplayList(true, false), false, false, new Callback() {
				
				@Override
				public void onCancel() {
					game.refresh();
				}
			}).showDialog();
		}

		@Override
		protected String getFailMsg() {
			return "获取每日登录礼包失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "申请奖励中...";
		}

		@Override
		protected void execute() throws GameException {
			this.reward = GameServerApi.getInstance().requestDailyQuestClaim();
		}
		
	}
	

}
