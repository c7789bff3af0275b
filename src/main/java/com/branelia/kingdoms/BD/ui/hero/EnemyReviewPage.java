/*
 * Shows the enemy review page for one campaign and mode. setData stores the Campaign and
 * CampaignMode and then calls open(), so both fields are set before createLeftView and prepare
 * read them. Every lookup passes target.getValue() to the campaign. prepare inflates the
 * expandable list, builds an optional header card for the stage hero, and then fills the list with
 * up to three enemy groups. The header must be built first because loadEnemyGroups attaches
 * headerView before it sets the adapter.
 */
package com.branelia.kingdoms.BD.ui.hero;

import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.model.SkillConfig;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupClickListener;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ListGroup;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.ui.adapter.EnemyReviewAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ArmyPickerDialog;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class EnemyReviewPage extends FramePage {
	private CampaignMode target;
	private ExpandableListView listView;
	private Campaign battle;
	private CampaignStage enemyHero;
	protected View headerView = null;
	/**
	 * Returns null when the campaign has no stage hero for this mode, and then no header is added.
	 * Otherwise it builds a card with the name, the level, one "name: amount" line per slot and
	 * skill icons. Tapping the card opens ArmyPickerDialog with the hero's units and slots and -1.
	 */
	private View buildHeroView() {
		enemyHero = battle.getSecondRewardInfo(target.getValue());
		if (enemyHero != null) {
			View heroView = game.inflate(R.layout.review_enemy_hero_item);
			CardBinder.bindOfficer(heroView, this.enemyHero);
			ViewUtil.setText(heroView, R.id.name, this.enemyHero.getName());
			ViewUtil.setText(heroView, R.id.lv, "LV " + this.enemyHero.getRank());

			// rank holds the slot count, not the hero's rank. With fewer than two slots the second
			// arm line is hidden. Only slots 0 to 3 get a text view, so with five slots the fifth
			// is skipped.
			int rank = this.enemyHero.getSlots().size();
			if (rank < 2)
				ViewUtil.hide(heroView, R.id.line2);
			for (int i = 0; i < rank; i++) {
				BuildingSlot slot = this.enemyHero.getSlots().get(i);
				String item = slot.getTemplate().getName() + ": " + slot.getAmount();
				if (0 == i) {
					ViewUtil.setText(heroView, R.id.arm1, item);
				} else if (1 == i) {
					ViewUtil.setText(heroView, R.id.arm2, item);
				} else if (2 == i) {
					ViewUtil.setText(heroView, R.id.arm3, item);
				} else if (3 == i) {
					ViewUtil.setText(heroView, R.id.arm4, item);
				}
			}

			// Declared final so the click listener below can capture it.
			final List<ArmyReport> skills =this.enemyHero.getUnits();
			addSkills(skills, (ViewGroup) heroView
					.findViewById(R.id.skill));

			heroView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					List<BuildingSlot> armprops = enemyHero.getSlots();
					new ArmyPickerDialog(skills, armprops, -1).showDialog();
				}
			});
			return heroView;
		}
		return null;

	}

	/**
	 * Each group is added only when its list is non-empty by ListUtil.isEmpty, so the list can
	 * hold zero to three groups. The groups are then ordered by getPriority() before they reach
	 * the adapter.
	 */
	private void loadEnemyGroups() {
		List<ListGroup> data = new ArrayList<ListGroup>();
		List<GarrisonUnit> singleBosses = battle.getFirstBonusItems(target.getValue());
		if (!ListUtil.isEmpty(singleBosses)) {
			ListGroup bosses1 = new ListGroup(1);
			bosses1.setTitle("固定出场BOSS");
			bosses1.setItems(singleBosses);
			data.add(bosses1);
		}

		List<GarrisonUnit> randBosses = battle.getOtherBonusItems(target.getValue());
		if (!ListUtil.isEmpty(randBosses)) {
			ListGroup bosses2 = new ListGroup(2);
			// The random group's title shows how many of its bosses appear: the stage rank minus
			// the number of fixed bosses. For example, rank 5 with 2 fixed bosses and 6 random
			// candidates gives "随机出场BOSS(6选3)".
			int bosscount = battle.getStageRank(target.getValue())
					- singleBosses.size();
			bosses2.setTitle("随机出场BOSS(" + randBosses.size() + "选" + bosscount + ")");
			bosses2.setItems(randBosses);
			data.add(bosses2);
		}
		ArrayList<GarrisonUnit> gus = battle
				.getSecondRewardItems(target.getValue());
		if (!ListUtil.isEmpty(gus)) {
			ListGroup troops = new ListGroup(3);
			troops.setTitle("固定出场敌军");
			troops.setItems(gus);
			data.add(troops);
		}
		// Ascending by priority; subtraction is fine for small priority values.
		Collections.sort(data, new Comparator<ListGroup>() {
			@Override
			public int compare(ListGroup lhs, ListGroup rhs) {
				return lhs.getPriority() - rhs.getPriority();
			}
		});
		EnemyReviewAdapter adapter = new EnemyReviewAdapter(data);
		adapter.setHost(this.battle.getSecondRewardInfo(target.getValue()));
		if (adapter != null) {
			// The header is added at most once, which guards against a second call. It goes in
			// before setAdapter, which older Android versions require for list headers.
			if (listView.getHeaderViewsCount() == 0 && headerView != null)
				listView.addHeaderView(headerView, null, false);
			listView.setAdapter(adapter);
			adapter.notifyDataSetChanged();
			// Every group starts expanded.
			for (int i=0; i<data.size(); i++){
				listView.expandGroup(i);
			}
			// Returning true consumes group clicks, so groups can never be collapsed.
			listView.setOnGroupClickListener(new OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent,
						View v, int groupPosition, long id) {
					return true;
				}
			});
		}
	}

	public void setData(Campaign data, CampaignMode target) {
		this.battle = data;
		this.target = target;
		open();
	}

	@Override
	protected View createLeftView() {
		View view = game.inflate(R.layout.review_enemy_cnt);
		// The button text is the marker "#arm#" followed by the campaign's total reward count for
		// this mode.
		ViewUtil.setText(view, R.id.btnName,"#arm#"+ battle.getTotalRewardCount(target.getValue()));
		return view;
	}
	
	
	@Override
	protected void prepare() {
		super.onInit("查看敌情");

		setContentLayout(R.layout.review_enemy_expand_list);
		listView = (ExpandableListView) rootView.findViewById(R.id.listView);
		headerView = buildHeroView();
		loadEnemyGroups();
	}

	/**
	 * One view (icon and name) per skill of the list goes into the area; empty slots and skills
	 * without a configuration are left out.
	 */
	private void addSkills(List<ArmyReport> skills, ViewGroup area) {
		for (ArmyReport skill : skills) {
			SkillConfig info = skill.isFinished() ? null : skill.getInfo();
			if (info == null)
				continue;
			View v = ViewUtil.inflateView();
			ViewUtil.setText(v, R.id.name, info.getName());
			new ImageLoader2(info.getIcon(), v.findViewById(R.id.icon));
			area.addView(v);
		}
	}
}
