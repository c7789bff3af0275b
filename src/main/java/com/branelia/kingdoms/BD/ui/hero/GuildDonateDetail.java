/*
 * Shows the upgrade page for one donation item: the player's money, food, currency and
 * contribution in the header, the item's icon and title, a line of level requirements, and a list
 * of the item's level records from the cache. Requirement titles turn green when the guild's skill
 * level for the item type meets their score and stay blue otherwise. setDonateInfo() must run
 * first, since prepare(), createListAdapter() and bindViews() all read donateInfo.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.config.PlayerState;
import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.model.DonateLevelInfo;
import com.branelia.kingdoms.BD.model.GuildDonateItem;
import com.branelia.kingdoms.BD.model.GuildSkillLevel;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.IntPair2;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildDonationAdapter;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.ArrayList;
import java.util.List;

public class GuildDonateDetail extends ListPage {
	private PlayerProfile guildInfo;
	private GuildDonateItem donateInfo;
	private GuildDonationAdapter donationAdapter;

	private void refresh() {
		bindViews();
		donationAdapter.notifyDataSetChanged();
	}

	private void bindViews() {
		ViewUtil.fillCosts(upInfoView, buildAttrList(), true, CityState.player, "金币", "元宝", "粮食",
				null, null, null, null, null, "贡献");
		new ImageLoader2(	donateInfo.getDesc(), 
				upContentView.findViewById(R.id.icon));
		ViewUtil.setText(	(View) upContentView, 
				R.id.title,
				(Object) donateInfo.getIcon());
        List<DonateLevelInfo> levels =getEffects();
          // With no level records the requirement line is left as it was.
          if(!ListUtil.isEmpty(levels)){
        	  // When no level is found for this type, every title stays blue.
        	  GuildSkillLevel currLevel = 
	              guildInfo.getInfo().findSkillById(donateInfo.getTypeId());
	          StringBuilder builder=new StringBuilder();
	          // The item's cost is printed as the target level, so a cost of 4 reads LV4.
	          builder.append("以下条件全部达成后可激活LV")
	          		.append(donateInfo.getCost())
	          		.append("效果 <br/>");
	          for (int i = 0; i < levels.size(); i++) {
				DonateLevelInfo levelInfo =levels.get(i);
				  if (currLevel == null) {
	                   builder.append(TextUtil.colorText(levelInfo.getTitle(),R.color.blue));
			    } else if (currLevel.meetsRequirement(levelInfo.getScore())) {
				        builder.append(TextUtil.colorText(levelInfo.getTitle(),R.color.green));
					} else {
	          		       builder.append(TextUtil.colorText(levelInfo.getTitle(),R.color.blue));
				   }
				  builder.append("  ");
			}
	          ViewUtil.setText(upContentView,R.id.need,builder.toString());
		}
	}
	private List<IntPair2> buildAttrList() {
		// Each pair joins a code with the player's current amount: 1 with money, 3 with food, 2
		// with currency and 9 with contribution.
		List<IntPair2> list = new ArrayList<IntPair2>();
		IntPair2 t = new IntPair2();
		t.setValueA(1);
		t.setValueB(CityState.player.getMoney());
		list.add(t);
		t = new IntPair2();
		t.setValueA(3);
		t.setValueB(CityState.player.getFood());
		list.add(t);
	
		t = new IntPair2();
		t.setValueA(2);
		t.setValueB(CityState.player.getCurrency());
		list.add(t);
		
		t = new IntPair2();
		t.setValueA(9);
		t.setValueB(CityState.player.getContribution());
		list.add(t);
		return list;
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// The adapter shares the level records that bindViews() lists as requirements.
		this.donationAdapter = new GuildDonationAdapter(donateInfo);
		donationAdapter.setItems(getEffects());
		return donationAdapter;
	}

	public void setDonateInfo(GuildDonateItem donateInfo) {
		this.donateInfo = donateInfo;
		// bindViews() reads this city profile to find the current skill level.
		this.guildInfo = PlayerState.getInstance().getCity();
		open();
	}

	@Override
	public void activate() {
		// refresh() rebinds the views and notifies the adapter before the base class activates.
		refresh();
		bindViews();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("升级" + donateInfo.getTitle());
		setUpInfo(R.layout.user_info_head);
		setUpContent(R.layout.guild_donate_top);
	}

	
	public List<DonateLevelInfo> getEffects() {
		return CacheMgr.guildEffectLevelupCache.findRecords(donateInfo.getTypeId());
	}
}
