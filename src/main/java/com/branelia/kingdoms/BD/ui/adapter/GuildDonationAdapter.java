/*
 * Shows the donation tiers of one guild donate item as list rows, each with a title, a progress
 * bar toward the tier's cost, a donate button and reward cells. getView reads progress from the
 * guild info in the shared player profile. A row's button runs a background donation whose
 * response replaces that guild info. Then either a level-up alert and refresh follow, or a success
 * result is shown and the current tab panel is reactivated.
 */
package com.branelia.kingdoms.BD.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.GuildDetailResponse;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.DonateLevelInfo;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildSkillLevel;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.TaskInfo;
import com.branelia.kingdoms.BD.protocol.GuildStats;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.hero.AbstractScreen;
import com.branelia.kingdoms.BD.ui.hero.GuildDonateDetail;
import com.branelia.kingdoms.BD.ui.hero.SummonUnlockFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Referenced classes of package com.branelia.kingdoms.BD.ui.adapter:
//            BaseListAdapter

public class GuildDonationAdapter extends BaseListAdapter
{
	/**
	 * A new instance is attached on every bind, so a recycled button always donates for the row it
	 * currently shows.
	 */
	private class DonateClickListener
			implements android.view.View.OnClickListener
	{

		@Override
		public void onClick(View view)
		{
			// Tier and score become the task's itemId and slotId, the two arguments of the donate
			// request.
			int i = item.getTier();
			int j = item.getScore();
			(new DonateTask(i, j)).start();
		}

		private DonateLevelInfo item;

		public DonateClickListener(DonateLevelInfo dinfo)
		{
			super();
			item = dinfo;
		}
	}

	/**
	 * Runs as a BackgroundTask: execute makes the server call and stores the returned guild info,
	 * then onSuccess reacts. The two message methods supply the loading and failure texts.
	 */
	private class DonateTask extends BackgroundTask
	{

		@Override
		protected void onSuccess()
		{
			// Reads the info just stored by execute. A skill for the adapter's donate type with a
			// nonzero base id still at level 0 takes the level-up path.
			GuildSkillLevel level = guildData.getInfo().findSkillById(donateLevel.getTypeId());
			if(level != null && level.getBaseId() != 0 && level.getLevel() == 0)
			{
				GameContext.getInstance().alert((new StringBuilder("恭喜你升到")).append(donateLevel.getTitle()).append("级").toString());
				GameContext.getInstance().refresh();
			} else
			{
				result.getOwner().setMessage("捐献成功");
				GameContext.getInstance().showResult(result.getOwner(), true);
				// Only these two panel types are reactivated so they reread the new guild info;
				// any other panel, or none, is left alone.
				AbstractScreen frag = GameContext.getInstance().getTabPanel();
				if(frag != null)
				{
					if(frag instanceof GuildDonateDetail)
						((GuildDonateDetail)GameContext.getInstance().getTabPanel()).activate();
					else
					if(frag instanceof SummonUnlockFragment)
						((SummonUnlockFragment)GameContext.getInstance().getTabPanel()).activate();
				}
			}
		}

		@Override
		protected void execute()
				throws GameException
		{
			result = GameServerApi.getInstance().requestGuildEffectDonate(itemId, slotId);
			// Replacing the shared info here, before onSuccess, is what lets onSuccess and later
			// getView calls see post-donation progress.
			guildData.setInfo(result.getInfo());
		}

		@Override
		protected String getLoadingMsg()
		{
			return "正在捐献";
		}

		@Override
		protected String getFailMsg()
		{
			return "获取数据失败";
		}

		private GuildDetailResponse result;
		private int itemId;
		private int slotId;

		public DonateTask(int itemId, int slotId)
		{
			this.itemId = itemId;
			this.slotId = slotId;
		}
	}

	private static class ViewHolder
	{

		TextView nameView;
		TextView descView;
		ProgressBar progressBar;
		Button button;
		ViewGroup targetLayout;
		View completeView;

		private ViewHolder()
		{
		}

	}


	/**
	 * guildData is captured once; donations update its info in place rather than swapping the
	 * profile.
	 */
	public GuildDonationAdapter(GuildDonateItem donateLevel)
	{
		this.donateLevel = donateLevel;
		guildData = PlayerState.getInstance().getCity();
	}

	@Override
	public int getLayoutId()
	{
		return R.layout.guild_donation_item;
	}

	@Override
	public void bindView(View v, Object item, int position)
	{
	}

	/**
	 * Records with a negative id or cost are skipped, and the rest alternate between two lists
	 * starting with rightRewards. With five records r0..r4, rightRewards gets r0,r2,r4 and
	 * leftRewards gets r1,r3. leftRewards fills rows two at a time (r1 and r3 share one row), with
	 * the second cell hidden on an odd leftover. Each rightRewards entry then gets its own row
	 * with the second cell hidden, giving four rows here.
	 */
	private void bindRewards(ViewGroup lv, int position, DonateLevelInfo item)
	{
		int type = 0;
		if(item != null)
		{
			List rewards = CacheMgr.guildActionEffectCache.findRecords(item.getBonus());
			if(ListUtil.isEmpty(rewards))
			{
				ViewUtil.hide(lv);
				return;
			}
			// Rows are recycled, so without clearing, the previous item's rewards would stay
			// appended.
			if(lv.getChildCount() > 0)
				lv.removeAllViews();
			ViewUtil.show(lv);
			List leftRewards = new ArrayList();
			List rightRewards = new ArrayList();
			TaskInfo reward;
			for(int i = 0; i < rewards.size(); i++)
			{
				reward = (TaskInfo)rewards.get(i);
				if(reward.getId() < 0 || reward.getCost() < 0)
					continue;
				if(rightRewards.size() == leftRewards.size())
					rightRewards.add(reward);
				else
					leftRewards.add(reward);
			}

			for(int i = 0; i < leftRewards.size(); i += 2)
			{
				ViewGroup one = (ViewGroup)GameContext.getInstance().inflate(R.layout.guild_mission_reward);
				ViewGroup left = (ViewGroup)one.findViewById(R.id.reward1);
				ViewGroup rightx = (ViewGroup)one.findViewById(R.id.reward2);
				bindReward(left, (TaskInfo)leftRewards.get(i));
				if(i + 1 < leftRewards.size())
					bindReward(rightx, (TaskInfo)leftRewards.get(i + 1));
				else
					ViewUtil.hide(rightx);
				lv.addView(one);
			}

			while(type < rightRewards.size())
			{
				ViewGroup one = (ViewGroup)GameContext.getInstance().inflate(R.layout.guild_mission_reward);
				ViewGroup left = (ViewGroup)one.findViewById(R.id.reward1);
				ViewGroup rightx = (ViewGroup)one.findViewById(R.id.reward2);
				reward = (TaskInfo)rightRewards.get(type);
				ViewUtil.hide(rightx);
				bindReward(left, reward);
				lv.addView(one);
				type++;
			}
		}
	}

	/**
	 * Kind-one rewards show a resource icon chosen by id with "+cost". Kind-two rewards load the
	 * item's icon at 35 times GameContext.scale square with "+count". Any other kind leaves the
	 * cell as inflated.
	 */
	private void bindReward(ViewGroup r, TaskInfo reward)
	{
		ImageView rewardImage = (ImageView)r.findViewById(R.id.icon);
		TextView rewardtext = (TextView)r.findViewById(R.id.value);
		if(reward.isKindOne())
		{
			ViewUtil.setImage(rewardImage, Integer.valueOf(Item2.getResIcon(reward.getId())));
			ViewUtil.setText((View)rewardtext, (Object)(new StringBuilder("+")).append(reward.getCost()).toString());
		} else
		if(reward.isKindTwo())
		{
			new IconLoader(reward.getItem().getIcon(), rewardImage, GameContext.scale * 35F, GameContext.scale * 35F);
			ViewUtil.setText((View)rewardtext, (Object)(new StringBuilder("+")).append(reward.getCount()).toString());
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder;
		if(convertView == null)
		{
			convertView = GameContext.getInstance().inflate(getLayoutId());
			holder = new ViewHolder();
			holder.nameView = (TextView)((TextView)convertView.findViewById(R.id.name));
			holder.progressBar = (ProgressBar)convertView.findViewById(R.id.progressBar);
			holder.descView = (TextView)convertView.findViewById(R.id.progressDesc);
			holder.button = (Button)convertView.findViewById(R.id.btn);
			holder.targetLayout = (ViewGroup)convertView.findViewById(R.id.targetLayout);
			holder.completeView = convertView.findViewById(R.id.hasComplete);
			convertView.setTag(holder);
		} else
		{
			holder = (ViewHolder)convertView.getTag();
		}
		DonateLevelInfo item = (DonateLevelInfo)getItem(position);
		ViewUtil.setText((View)holder.nameView, (Object)item.getTitle());
		if(item.isMain())
		{
			String desc = item.describeIndex(item.getReward());
			if(GameContext.getInstance().loadDrawable(desc) == null)
				item.getDescription();
		} else
		{
			item.getDescription();
		}
		ViewUtil.setText(holder.button, (new StringBuilder("捐献")).append(item.getLimit()).toString());
		// The tier selects the skill level whose requirements hold this row's progress. When none
		// is found, the row keeps the reset state below but still gets a listener and rewards.
		GuildSkillLevel level = guildData.getInfo().findSkillByLevel(item.getTier());
		// Reset before matching because a recycled row may still show another tier's progress. If
		// nothing matches, the row reads 0/cost with the button visible.
		holder.progressBar.set(0, 100);
		ViewUtil.hide(holder.completeView);
		ViewUtil.show((View)holder.button);
		ViewUtil.setText((View)holder.descView, (Object)(new StringBuilder("0/")).append(item.getCost()).toString());
		if(level != null)
		{
			Iterator iterator = level.getRequirements().iterator();
			do
			{
				if(!iterator.hasNext())
					break;
				GuildStats stats = (GuildStats)iterator.next();
				// Only a requirement whose level equals the item's score is used; if several
				// match, the last one's values remain.
				if(item.getScore() == stats.getLevel().intValue())
				{
					// For example, 50 points against a cost of 200 gives 0.25, a bar at 25 of 100
					// and the text 50/200.
					float progress_pre = 1.0F * (float)stats.getPoints().longValue() / (float) item.getCost();
					holder.progressBar.set((int)(100F * progress_pre), 100);
					ViewUtil.setText((View)holder.descView, (Object)(new StringBuilder(String.valueOf(stats.getPoints()))).append("/").append(item.getCost()).toString());
					// Once points reach the cost, the text is capped at cost/cost (250 against 200
					// reads 200/200), and the complete mark replaces the button.
					if(stats.getPoints().intValue() >= item.getCost())
					{
						ViewUtil.setText((View)holder.descView, (Object)(new StringBuilder(String.valueOf(item.getCost()))).append("/").append(item.getCost()).toString());
						ViewUtil.show(holder.completeView);
						ViewUtil.hide((View)holder.button);
					} else
					{
						ViewUtil.hide(holder.completeView);
						ViewUtil.show((View)holder.button);
					}
				}
			} while(true);
			holder.button.setOnClickListener(new DonateClickListener(item));
			bindRewards(holder.targetLayout, position, item);
		} else
		{
			holder.button.setOnClickListener(new DonateClickListener(item));
			bindRewards(holder.targetLayout, position, item);
		}
		return convertView;
	}

	private GuildDonateItem donateLevel;
	private PlayerProfile guildData;
}
