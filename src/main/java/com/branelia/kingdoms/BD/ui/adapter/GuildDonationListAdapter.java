/*
 * Lists the DonationMission items of one DonationData as guild_donation_item rows, each with
 * progress, a donate button or a completed marker, and a grid of rewards. Progress comes from the
 * donation's QuestCondition entries whose type equals the mission id. Rewards come from
 * guildActionEffectCache records for the mission's reward id. Tapping donate runs a DonateTask,
 * which sends the request, then updates the shared GuildDetail cache and redraws the list from the
 * reply.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.GuildDetailResponse2;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.DonationData;
import com.branelia.kingdoms.BD.model.DonationMission;
import com.branelia.kingdoms.BD.model.GuildDetail;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.QuestCondition;
import com.branelia.kingdoms.BD.model.TaskInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.protocol.GuildMemberPage;
import com.branelia.kingdoms.BD.protocol.TaskListInfo;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.ProgressBar;

import java.util.ArrayList;
import java.util.List;

public class GuildDonationListAdapter extends BaseListAdapter {
	private DonationData donation;
	/**
	 * Taken once at construction from the player's city, so every DonateTask update goes to this
	 * same GuildDetail.
	 */
	private GuildDetail guildCache = PlayerState.getInstance().getCity()
			.getInfo();

	public GuildDonationListAdapter(DonationData donation) {
		this.donation = donation;
	}

	@Override
	public int getLayoutId() {
		return R.layout.guild_donation_item;
	}

	@Override
	public void bindView(View view, Object o, int position) {

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = GameContext.getInstance().inflate(
					getLayoutId());
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.progressBar);
			holder.progressDesc = (TextView) convertView
					.findViewById(R.id.progressDesc);
			holder.actionBtn = (Button) convertView.findViewById(R.id.btn);
			holder.targetLayout = (ViewGroup) convertView.findViewById(R.id.targetLayout);
			holder.completeView = convertView.findViewById(R.id.hasComplete);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		DonationMission donationMission = (DonationMission) getItem(position);
		ViewUtil.setText((View) holder.nameView, (Object) donationMission.getName());
		// loadIcon runs unless the mission has an icon whose named image is already cached.
		if (donationMission.hasIcon()) {
			String itemStr = donationMission.getIconName(donationMission.getImageId());
			if (GameContext.getInstance()
					.getCachedImage(itemStr) == null) {
				donationMission.loadIcon();
			}
		} else {
			donationMission.loadIcon();
		}
		// Each row is first reset to zero progress, "0/target", no completed marker and a visible
		// button, because the view may be recycled from another mission.
		holder.progressBar.set(0, 100);
		ViewUtil.hide(holder.completeView);
		ViewUtil.show((View) holder.actionBtn);
		ViewUtil.setText((View) holder.progressDesc, (Object) ("0/"
				+ donationMission.getTargetCount()));
		// A donate amount of 50 labels the button 捐献50.
		ViewUtil.setText(holder.actionBtn, "捐献" + donationMission.getDonateAmount());
		// The loop has no break, so if several conditions share the mission id, the last one
		// decides the display.
		for (QuestCondition condition : donation.getConditions()) {
			// 匹配任务
			if (donationMission.getId() == condition.getType()) {
				// Progress is amount over subType. Amount 3 and subType 4 give 0.75, so the bar is
				// set to 75 of 100 and the text reads 3/4.
				float rate = condition.getAmount() * 1.0f
						/ condition.getSubType();
				holder.progressBar.set((int) (rate * 100), 100);
				ViewUtil.setText((View) holder.progressDesc, (Object) (condition.getAmount()
						+ "/" + condition.getSubType()));
				// Once amount reaches subType the text is capped, so 5 against 4 reads 4/4, and
				// the button gives way to the completed marker.
				if (condition.getAmount() >= condition.getSubType()) {
					ViewUtil.setText(
							(View) holder.progressDesc,
							(Object) (condition.getSubType()
									+ "/" + condition.getSubType()));
					ViewUtil.show(holder.completeView);
					ViewUtil.hide((View) holder.actionBtn);
				} else {
					ViewUtil.hide(holder.completeView);
					ViewUtil.show((View) holder.actionBtn);
				}
			}
		}
		holder.actionBtn.setOnClickListener(new DonateClickListener(
				donationMission));
		fillRewards(holder.targetLayout, position, donationMission);
		return convertView;
	}

	// 填充奖励
	private void fillRewards(ViewGroup itemView, int position,
			DonationMission mission) {
		// A null mission changes nothing. With no reward records the area is hidden; otherwise it
		// is emptied and rebuilt, so a recycled row keeps none of its old rewards.
		if (mission != null) {
			List<TaskInfo> targetDetail = CacheMgr.guildActionEffectCache.findRecords(mission.getRewardId());
			if (!ListUtil.isEmpty(targetDetail)) {
				if (itemView.getChildCount() > 0)
					itemView.removeAllViews();
				ViewUtil.show(itemView);
				List<TaskInfo> leftList = new ArrayList<TaskInfo>(), rightList = new ArrayList<TaskInfo>();
				for (int i = 0; i < targetDetail.size(); i++) {
					TaskInfo taskInfo = targetDetail.get(i);
					// Records with a negative id or cost are skipped and take no slot.
					if (taskInfo.getId() < 0 || taskInfo.getCost() < 0) {
						continue;
					}
					// Valid records alternate, starting with rightList. With five records A to E,
					// rightList gets A, C and E, and leftList gets B and D.
					if (rightList.size() == leftList.size()) {
						rightList.add(taskInfo);
					} else {
						leftList.add(taskInfo);
					}
				}
				// leftList fills rows two at a time and hides the second slot when its size is
				// odd. For B and D this makes one row holding both.
				for (int i = 0; i < leftList.size(); i += 2) {
					ViewGroup ll = (ViewGroup) GameContext.getInstance()
							.inflate(
									R.layout.guild_mission_reward);
					ViewGroup left = (ViewGroup) ll.findViewById(R.id.reward1);
					ViewGroup right = (ViewGroup) ll.findViewById(R.id.reward2);
					fillReward(left, leftList.get(i));
					if (i + 1 < leftList.size()) {
						fillReward(right, leftList.get(i + 1));
					} else {
						ViewUtil.hide(right);
					}
					itemView.addView(ll);
				}
				// Each rightList record then gets its own row with the second slot hidden. A, C
				// and E add three more rows, four in all.
				for (int i = 0; i < rightList.size(); i++) {
					ViewGroup ll = (ViewGroup) GameContext.getInstance()
							.inflate(
									R.layout.guild_mission_reward);
					ViewGroup left = (ViewGroup) ll.findViewById(R.id.reward1);
					ViewGroup right = (ViewGroup) ll.findViewById(R.id.reward2);
					TaskInfo taskInfo = rightList.get(i);
					ViewUtil.hide(right);
					fillReward(left, taskInfo);
					itemView.addView(ll);
				}
			} else {
				ViewUtil.hide(itemView);
			}
		}
	}

	private void fillReward(ViewGroup itemView, TaskInfo taskInfo) {
		ImageView image = (ImageView) itemView
				.findViewById(R.id.icon);
		TextView value = (TextView) itemView.findViewById(R.id.value);

		// Kind-one rewards take a resource icon from Item2.getResIcon. Kind-two rewards look up an
		// Item in propItemTable and load its icon at 35 scaled pixels square. Any other kind, a
		// missing Item or a printed GameException leaves the slot as inflated.
		if (taskInfo.isKindOne()) {
			ViewUtil.setImage(image, Integer.valueOf(Item2.getResIcon(taskInfo
					.getId())));
			ViewUtil.setText((View) value, (Object) ("+"
					+ taskInfo.getCost()));
		} else if (taskInfo.isKindTwo()) {
			try {
				Item item = (Item) CacheMgr.propItemTable.getEntry(Integer.valueOf(taskInfo
						.getId()));
				if (item != null) {
					new IconLoader(item.getIcon(), image,
							GameContext.scale * 35.0F,
							GameContext.scale * 35.0F);
					ViewUtil.setText((View) value, (Object) ("+"
							+ taskInfo.getCost()));
				}
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
	}

	private class DonateClickListener implements View.OnClickListener {

		private DonationMission mission;

		public DonateClickListener(DonationMission mission) {
			this.mission = mission;
		}

		@Override
		public void onClick(View v) {
			if (mission != null) {
				new DonateTask(mission).start();
			}
		}
	}

	private class DonateTask extends BackgroundTask {

		private DonationMission mission;
		private GuildDetailResponse2 result;

		public DonateTask(DonationMission mission) {
			this.mission = mission;
		}

		@Override
		protected void execute() throws GameException {
			// The request sends the player's city id, the donation id narrowed to int, and the
			// mission id.
			int guildId = PlayerState.getInstance().getCityId();
			int itemId = (int) GuildDonationListAdapter.this.donation.getId();
			result = GameServerApi.getInstance()
					.requestGuildQuestDonate(guildId, itemId, mission.getId());
		}

		@Override
		protected void onSuccess() {
			// The server's result message is replaced with the fixed text 捐献成功 before it is shown.
			result.getResult().setMessage("捐献成功");
			activity.showResult(result.getResult(), true);
			if (result != null) {
				try {
					TaskListInfo taskList = result.getDetail();
					if (taskList.hasDetail()) {
						GuildMemberPage page = result.getDetail().getDetail();
						// A page total of 2 replaces this donation's event in guildCache with
						// events built from the reply's items, and flags the player state for
						// refresh. Any other total rebuilds donation from the page and updates the
						// cached event, so getView reads the new conditions.
						if (page.getTotal().intValue() == 2) {
							guildCache.removeEvent(donation);
							if (taskList.hasItems()) {
								guildCache.addEvents(DonationData
										.fromMessageList(taskList.getItems()));
							}
							PlayerState.getInstance().setNeedRefresh(true);
							notifyDataSetChanged();
						} else {
							donation = DonationData.fromPage(page);
							guildCache.updateEvent(page);
							// The rows are redrawn against the rebuilt donation.
							notifyDataSetChanged();
						}
					}
				} catch (GameException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		protected String getFailMsg() {
			return "获取数据失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "正在捐献";
		}
	}

	private static class ViewHolder {
		TextView nameView;
		TextView progressDesc;
		ProgressBar progressBar;
		Button actionBtn;
		ViewGroup targetLayout;
		View completeView;
	}

}
