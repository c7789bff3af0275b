/*
 * Shows what unlocking a summonable card needs: the player's resources in the info header, the
 * card's icon and title, the requirement titles colored by whether the guild skill meets them, and
 * a list of those records. setCardModel must run first, because it stores the card and the city
 * profile before open(), and prepare, createListAdapter and updateViews all read the card.
 * activate rebuilds the header and refreshes the list on each showing.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.DonateLevelInfo;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildSkillLevel;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildDonationAdapter;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.List;

public class SummonUnlockFragment extends ListPage
{

	private GuildDonateItem cardModel;
	private PlayerProfile guildData;
	/**
	 * Kept as its own typed field so refreshAll can notify it directly.
	 */
	private GuildDonationAdapter adapter3;

	private void refreshAll()
	{
		updateViews();
		adapter3.notifyDataSetChanged();
	}

	private void updateViews()
	{
		// Each pair from buildRequirements holds a resource code in valueA and the player's
		// current amount in valueB.
		ViewUtil.fillCosts(upInfoView, buildRequirements(), true,
				CityState.player, "金币", "元宝", "粮食", null, null, null, null, null, "贡献");
		new ImageLoader2(cardModel.getDesc(), upContentView.findViewById(R.id.icon));
		
		ViewUtil.setText((View) upContentView, R.id.title, (Object) cardModel.getTitle());
		
		List<DonateLevelInfo> requirements = getRequirements();
		// With no requirement records, the need text is left unchanged.
		if (!ListUtil.isEmpty(requirements))
		{
			GuildSkillLevel gd = guildData.getInfo().findSkillById(
					cardModel.getTypeId());
			StringBuilder sb = new StringBuilder();
			sb.append("以下条件全部达成后可召唤"+ cardModel.getTitle());
			sb.append("<br/>");
			for (int i = 0; i < requirements.size(); i++)
			{
				DonateLevelInfo dl = requirements.get(i);
				// With no skill entry for the card's type, every title is blue; otherwise only
				// titles whose score meetsRequirement accepts turn green. Example: two records,
				// the first met and the second not, give the header line, a break, then a green
				// title and a blue title, each followed by two spaces.
				if (gd == null)
				{
					sb.append(TextUtil.colorText(dl.getTitle(),
							R.color.blue));
				}
				else
				{
					if (gd.meetsRequirement(dl.getScore()))
					{
						sb.append(TextUtil.colorText(dl.getTitle(),
								R.color.green));
					}
					else
					{
						sb.append(TextUtil.colorText(dl.getTitle(),
								R.color.blue));
					}
				}
				sb.append("  ");
			}
			ViewUtil.setText(upContentView, R.id.need,
					sb.toString());
		}
	}

	/**
	 * Builds four pairs in the fixed order 1, 3, 2, 9, holding money, food, currency and
	 * contribution.
	 */
	private List<IntPair2> buildRequirements()
	{
		List<IntPair2> reqList = new ArrayList<IntPair2>();
		IntPair2 reqDemo = new IntPair2();
		reqDemo.setValueA(1);
		reqDemo.setValueB(CityState.player.getMoney());
		reqList.add(reqDemo);

		reqDemo = new IntPair2();
		reqDemo.setValueA(3);
		reqDemo.setValueB(CityState.player.getFood());
		reqList.add(reqDemo);

		reqDemo = new IntPair2();
		reqDemo.setValueA(2);
		reqDemo.setValueB(CityState.player.getCurrency());
		reqList.add(reqDemo);

		reqDemo = new IntPair2();
		reqDemo.setValueA(9);
		reqDemo.setValueB(CityState.player.getContribution());
		reqList.add(reqDemo);

		return reqList;
	}
	
	@Override
	protected BaseListAdapter createListAdapter()
	{
		adapter3 = new GuildDonationAdapter(cardModel);
		adapter3.setItems(getRequirements());
		return adapter3;
	}

	public void setCardModel(GuildDonateItem cardModel)
	{
		this.cardModel = cardModel;
		this.guildData = PlayerState.getInstance().getCity();
		open();
	}

	@Override
	public void activate()
	{
		refreshAll();
		updateViews();
		super.activate();
	}

	@Override
	protected void prepare()
	{
		super.onInit("升级" + cardModel.getTitle());
		setUpInfo(R.layout.user_info_head);
		setUpContent(R.layout.guild_donate_top);
	}
	
	/**
	 * The levelup cache is keyed by the card's type id; both the list adapter and the need text
	 * use this lookup.
	 */
	public List<DonateLevelInfo> getRequirements()
	{
		return CacheMgr.guildEffectLevelupCache.findRecords(cardModel.getTypeId());
	}
}
