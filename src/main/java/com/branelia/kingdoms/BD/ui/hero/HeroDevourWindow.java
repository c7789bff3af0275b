/*
 * Lets the player feed selected heroes into one target hero for experience, and previews the
 * result before sending. prepare binds nine slot views in order. activate calls refreshAll, which
 * recomputes the level preview, the experience totals and the coin cost from devouredHeroes and
 * redraws the slots. Tapping a slot opens HeroDevourPage on that same list. The confirm button
 * starts DevourTask, which sends the request, clears the selection, merges the returned hero and
 * refreshes.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.StatGrowth;
import com.branelia.kingdoms.BD.battle.HeroDevourResponse;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.dialog.EvolveInfoDialog;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.ArrayList;
import java.util.List;

public class HeroDevourWindow extends FramePage implements OnClickListener {
	private Officer hero;
	/**
	 * Holds the selected material heroes. Its order decides which slot shows which hero, and this
	 * same list object is handed to HeroDevourPage.
	 */
	private List<Officer> devouredHeroes = new ArrayList<Officer>(9);
	private List<ViewGroup> devourSlots = new ArrayList<ViewGroup>(9);
	private TextView confirmButton;
	private ViewGroup heroIconLayout;

	private class DevourTask extends BackgroundTask {
		private Officer oldHero;
		private Officer newHero;
		private HeroDevourResponse response;
		private List<Long> ids = new ArrayList<Long>();
		@Override
		protected void execute() throws GameException {
			// The copy is taken before the request so onSuccess can compare the old and new level
			// and experience.
			oldHero = hero.copy();
			// Collects each city id only once, so a hero selected twice is sent and removed only
			// once.
			for (Officer o : devouredHeroes) {
				if (!ids.contains(o.getCityId()))
					ids.add(o.getCityId());
			}
			response = GameServerApi.getInstance().requestRankList(hero.getCityId(), ids, 1);
			// Clearing here makes the later refresh show empty slots, while ids still holds the
			// consumed heroes for onSuccess.
			devouredHeroes.clear();
			newHero = response.getReward();
			hero.mergeFrom(newHero);
		}

		@Override
		protected void onSuccess() {
			// Drops the consumed heroes from the local city state.
			for (Long id : ids) {
				CityState.cities.removeHero(id);
			}
			game.showResult(response.getResult(), true);
			refreshAll();
			// If the level is unchanged, only experience was gained, and the alert shows the bonus
			// difference: 40 before and 90 after gives 50. A level change opens the evolve info
			// dialog instead.
			if (oldHero.getLevel() == newHero.getLevel()) {
				game.alert("将领吞噬成功", "将领获得了"
						+ (newHero.getBonus() - oldHero.getBonus()) + "经验", null,
						true);
			} else {
				new EvolveInfoDialog(oldHero, newHero).show();
			}
		}

		@Override
		protected String getLoadingMsg() {
			return "将领吞噬";
		}

		@Override
		protected String getFailMsg() {
			return "将领吞噬失败";
		}

	}

	private void bindDevourSlot(int vid) {
		ViewGroup slot = (ViewGroup) rootView.findViewById(vid);
		devourSlots.add(slot);
		slot.setOnClickListener(this);
	}

	private void resetSlot(ViewGroup slot) {
		ViewUtil.show(slot, R.id.add);
		ViewUtil.hide(slot, R.id.iconLayout);
	}

	private void fillSlot(ViewGroup slot, Officer hero) {
		if (hero != null) {
			ViewUtil.hide(slot, R.id.add);
			ViewUtil.show(slot, R.id.iconLayout);
			CardBinder.bindOfficer(slot.findViewById(R.id.iconLayout), hero);
		} else {
			resetSlot(slot);
		}
	}

	private void refreshAll() {
		refreshHeroInfo();
		refreshSlots();
	}

	private int totalDevourExp() {
		int devoured = 0;
		for (Officer o : devouredHeroes) {
			devoured += StatCalc.calcProduction(o);
		}
		return devoured;
	}

	/**
	 * Walks the experience table from the current level, adding what each level still needs, and
	 * counts the levels whose running total fits in the devoured experience. Example: the hero is
	 * at level 5 with 30 of 100, levels 6 and 7 need 120 and 150, and 200 is devoured. The running
	 * totals are 70 (fits), 190 (fits) and 340 (does not fit), giving level 7. Reaching the
	 * table's last entry ends the loop without counting that entry.
	 */
	private int calcTargetLevel() {
		int level = hero.getLevel();
		int newLevel = 0;
		if (!devouredHeroes.isEmpty()) {
			int devoured = totalDevourExp();
			List<StatGrowth> gs = CacheMgr.heroLevelupExpTable.getExpList(hero
					.getTemplate().getId(), hero.getCount());
			int totalNeed = 0;
			for (int i = 0; i < gs.size(); i++) {
				StatGrowth g = gs.get(i);
				if (g.getGrowth() < hero.getLevel())
					continue;
				if (g.getGrowth() == hero.getLevel()) {
					totalNeed += g.getBonusRate() - hero.getBonus();
				} else {
					totalNeed += g.getBonusRate();
				}
				if (totalNeed > devoured || i >= gs.size() - 1)
					break;
				newLevel++;
			}
		}
		return level + newLevel;
	}

	private String levelText() {
		int nLevel = calcTargetLevel();
		if (hero.getLevel() == nLevel) {
			return "";
		} else {
			return TextUtil.colorText(" → Lv" + nLevel, R.color.k7_color4);
		}
	}

	private void refreshSlots() {
		// Slots past the selection are reset. Selected heroes beyond the nine slots are not drawn.
		for (int i = 0; i < devourSlots.size(); i++) {
			if (i < devouredHeroes.size()) {
				fillSlot(devourSlots.get(i), devouredHeroes.get(i));
			} else {
				resetSlot(devourSlots.get(i));
			}
		}
	}

	private void refreshHeroInfo() {
		CardBinder.bindOfficer(heroIconLayout, hero);
		// This replaces the click listener set in prepare, so after a refresh the hero icon opens
		// through ConditionalOpenListener.
		heroIconLayout
				.setOnClickListener(new ConditionalOpenListener(hero));
		ViewUtil.setText(rootView, R.id.typeName, hero.getTypeName());
		ViewUtil.setText(rootView, R.id.name, hero.getDisplayName());
		ViewUtil.setText(rootView, R.id.level, "Lv" + hero.getLevel() + levelText());
		StatGrowth sg = CacheMgr.heroLevelupExpTable.getExpEntry(hero.getTemplate()
				.getId(), hero.getCount(), hero.getLevel());
		ProgressBar pb = (ProgressBar) rootView.findViewById(R.id.progressBar);
		// Passes the current experience, this level's requirement, and the current experience plus
		// everything selected.
		pb.set(hero.getBonus(), sg.getBonusRate(), hero.getBonus()
				+ totalDevourExp(), R.drawable.progress_yellow_long);
		ViewUtil.setText((View) rootView, R.id.progressDesc, (Object) (hero.getBonus() + "/"
				+ sg.getBonusRate()));

		// 可获得经验
		int totalNeed = calcNeedExp();
		int ownExp = totalDevourExp();
		// The remaining amount is clamped at zero when the selection already covers the total.
		ViewUtil.setText(rootView, R.id.gainExp, "本次可获经验:" + ownExp + "("
				+ TextUtil.colorText("还需:" + (totalNeed - ownExp < 0 ? 0:totalNeed - ownExp),R.color.k7_color7) + ")");
		// Cost is level times the devour cost rate times the number selected. For example, level
		// 10, rate 50 and 3 heroes gives 1500.
		ViewUtil.setText((View) rootView, R.id.costMoney, (Object) ("需消耗金币:"
				+ hero.getLevel() * CacheMgr.heroCommonConfigTable.getDevourCostRate()
				* devouredHeroes.size()));
		ViewUtil.setText((View) rootView, R.id.needExp, (Object) ("满60级需经验:" + totalNeed));
	}

	/**
	 * Adds what is left of the current level, clamped at zero, plus the full requirement of every
	 * higher level in the table. Lower levels are ignored.
	 */
	private int calcNeedExp() {
		// 满级所需经验
		int totalNeed = 0;
		List<StatGrowth> gs = CacheMgr.heroLevelupExpTable.getExpList(hero
				.getTemplate().getId(), hero.getCount());
		for (StatGrowth g : gs) {
			if (g.getGrowth() == hero.getLevel()) {
				int left = g.getBonusRate() - hero.getBonus();
				if (left < 0)
					left = 0;
				totalNeed += left;
			} else if (g.getGrowth() > hero.getLevel()) {
				totalNeed += g.getBonusRate();
			}
		}
		return totalNeed;
	}

	public void closeWindow() {
		open();
	}

	@Override
	public void activate() {
		refreshAll();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("将领升级");
		setContentLayout(R.layout.hero_devour_window);
		setBelowButton("吞噬将领", this);
		confirmButton = (TextView) rootView.findViewById(R.id.belowBtn);

		heroIconLayout = (ViewGroup) rootView.findViewById(R.id.iconLayout);
		heroIconLayout.setOnClickListener(this);
		bindDevourSlot(R.id.devouredHeroView0);
		bindDevourSlot(R.id.devouredHeroView1);
		bindDevourSlot(R.id.devouredHeroView2);
		bindDevourSlot(R.id.devouredHeroView3);
		bindDevourSlot(R.id.devouredHeroView4);
		bindDevourSlot(R.id.devouredHeroView5);
		bindDevourSlot(R.id.devouredHeroView6);
		bindDevourSlot(R.id.devouredHeroView7);
		bindDevourSlot(R.id.devouredHeroView8);
	}

	@Override
	protected void release() {
		devourSlots.clear();
		devourSlots = null;
		super.release();
	}

	public HeroDevourWindow(Officer hero) {
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		// Devouring needs at least one selected hero. Any other clicked view opens the selection
		// page on this window's own list.
		if (v == confirmButton) {
			if (devouredHeroes.size() <= 0) {
				game.showToast("请选择吞噬的将领");
				return;
			}
			new DevourTask().start();
		} else {
			new HeroDevourPage(hero, devouredHeroes).reload3();
		}
	}
}
