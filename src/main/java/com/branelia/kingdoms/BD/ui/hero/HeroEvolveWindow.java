/*
 * Shows one hero's evolution screen: a header, the requirements, the effects of the next stage,
 * skill rows, and an evolve button that appears only when the hero is full. refreshAll redraws
 * every section from the hero; it runs on activate and after a successful evolve. Tapping evolve
 * either starts EvolveTask or, when the hero reports an upgrade hint, opens a shortage dialog
 * whose confirm starts EvolveTask with level 2. EvolveTask copies the hero, sends the evolve
 * request, merges the returned hero info and shows the old hero against the new one.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Item;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.CombatStats;
import com.branelia.kingdoms.BD.battle.HeroInheritResponse;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.dialog.EvolveResultDialog;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.widget.FramePage;

import java.util.List;

public class HeroEvolveWindow extends FramePage implements OnClickListener {
	private Officer hero;
	private Button soulButton;
	private TextView evolveButton;

	private class EvolveTask extends BackgroundTask {
		private Officer oldHero;
		private Officer newHero;
		private HeroInheritResponse response;
		/**
		 * Sent as the second argument of the evolve request. The plain evolve uses 1 and the
		 * shortage dialog's confirm uses 2.
		 */
		private int level = 1;

		public EvolveTask() {
		}

		public EvolveTask(int level) {
			this.level = level;
		}

		@Override
		protected void execute() throws GameException {
			// The copy is taken before the request so the result dialog can compare it with the
			// returned hero.
			oldHero = hero.copy();
			response = GameServerApi.getInstance().requestHeroEvolve(hero.getCityId(), level);
			newHero = response.getHeroInfo();
		}

		@Override
		protected void onSuccess() {
			game.showResult(response.getHero(), true);
			hero.mergeFrom(response.getHeroInfo());
			refreshAll();
			// Once the hero is at its last stage, the whole game view is refreshed as well.
			if (hero.isLastLevel())
				HeroEvolveWindow.this.game.refresh();
			new EvolveResultDialog(oldHero, newHero, response.getHero()).show();
		}

		@Override
		protected String getLoadingMsg() {
			return "将领进化";
		}

		@Override
		protected String getFailMsg() {
			return "将领进化失败";
		}

	}

	private void addMasteryEffect(ViewGroup el) {
		// No row is added when the hero has no minimum-percent bonus.
		if (hero.getMinPercent() == 0)
			return;
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, "将领所有当前熟练度额外提升【"
				+ TextUtil.colorText(hero.getMinPercentText(),
						R.color.k7_color12) + "】");
		el.addView(i);
	}

	private void addMasteryCapEffect(ViewGroup el) {
		if (hero.getMaxPercent() == 0)
			return;
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, "将领所有熟练度上限额外提升【"
				+ TextUtil.colorText(hero.getMaxPercentText(),
						R.color.k7_color12) + "】");
		el.addView(i);
	}

	private void addLevelEffect(ViewGroup el) {
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, "将领等级变为"
				+ TextUtil.colorText("1", R.color.k7_color8) + "级");
		el.addView(i);
	}

	private void addSkillCapEffect(ViewGroup el) {
		// Looks up the hero type entry for the next stage, which is count plus one. With no such
		// entry, the row is left out.
		CombatStats s = CacheMgr.heroTypeTable.findByTypeAndIndex(hero.getTemplate()
				.getId(), hero.getCount() + 1);
		if (s == null)
			return;
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, "将领所有技能的升级上限提升为"
				+ TextUtil.colorText(s.getSkillLevelCap() + "",
						R.color.k7_color12) + "级");

		el.addView(i);
	}

	private void addAttrBoostEffect(ViewGroup el) {
		// No price-increase row is added for a hero already at its last stage.
		if (hero.isLastLevel())
			return;
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, "进化后将领强化属性的单价略微增加");
		el.addView(i);
	}

	private void refreshAll() {
		showHeader();
		showRequirements();
		showEvolveEffects();
		showArmProps();
		bindEvolveButton();
	}

	private void bindEvolveButton() {
		// Evolve is offered only while isFull holds; otherwise the listener is cleared as well.
		if (hero.isFull()) {
			ViewUtil.show(evolveButton);
			evolveButton.setOnClickListener(this);
		} else {
			ViewUtil.hide(evolveButton);
			evolveButton.setOnClickListener(null);
		}
	}

	private void showArmProps() {
		ViewGroup el = (ViewGroup) findView(R.id.evolveArmprops);
		el.removeAllViews();
		// An empty or missing skill list leaves the section blank after removeAllViews.
		if (ListUtil.isEmpty(hero.getSkills())) {
			return;
		}
		for (FormationEntry entry : hero.getSkills()) {
			View i = game.inflate(R.layout.common_item);
			ViewUtil.setText(i, R.id.name, (Object) (entry.getTemplate().getName() + ":"));
			ViewUtil.setText(i, R.id.value, (Object) entry.describe(hero));
			el.addView(i);
		}
	}

	private void showEvolveEffects() {
		ViewGroup el = (ViewGroup) findView(R.id.evolveEffects);
		el.removeAllViews();
		ViewUtil.setText(rootView, R.id.effectTitle, "进化至"
				+ TextUtil.stageName(hero.getCount() + 1) + "的效果", true);
		// Each add method appends one row in this fixed order, or none when its condition fails.
		addMasteryEffect(el);
		addMasteryCapEffect(el);
		addLevelEffect(el);
		addSkillCapEffect(el);
		addAttrBoostEffect(el);
	}

	private void showHeader() {
		ViewGroup iconLayout = (ViewGroup) findView(R.id.iconLayout);
		CardBinder.bindOfficer(iconLayout, hero);
		iconLayout.setOnClickListener(new ConditionalOpenListener(hero));
		ViewUtil.setText(rootView, R.id.typeName, hero.getTypeName());
		ViewUtil.setText(rootView, R.id.name, hero.getDisplayName());
		ViewUtil.setText((View) rootView, R.id.level, (Object) ("Lv" + hero.getLevel()));
		ViewUtil.setText(
				rootView,
				R.id.starName,
				TextUtil.stageName(hero.getCount()) + "进化"
						+ TextUtil.stageName(hero.getCount() + 1), true);
	}

	private void showRequirements() {
		ViewGroup evolveRequires = (ViewGroup) findView(R.id.evolveRequires);
		evolveRequires.removeAllViews();
		View i = game.inflate(R.layout.common_item);
		ViewUtil.setText(i, R.id.name, (Object) "需要将领等级:");
		ViewUtil.setText(i, R.id.value, hero.getProgressText());
		evolveRequires.addView(i);

		// The level row always comes first, followed by one row per upgrade item showing owned
		// against required.
		List<ItemDisplay> items = hero.buildUpgradeList();
		if (ListUtil.isEmpty(items)) {
			return;
		}
		for (ItemDisplay d : items) {
			i = game.inflate(R.layout.common_item);
			ViewUtil.setText(i, R.id.name, (Object) ("需要" + d.getName() + ":"));
			ViewUtil.setText(i, R.id.value, d.formatOwnedRequired());
			evolveRequires.addView(i);
		}
	}

	protected void checkSoulSource() {
		String hint = hero.getUpgradeHint();
		// Called from prepare, so opening a full hero that still has an upgrade hint shows the
		// shortage dialog straight away.
		if (hero.isFull() && !TextUtil.isEmpty(hint)) {
			new EvolveSoulShortDialog(hint).showDialog();
		}
	}

	@Override
	public void activate() {
		refreshAll();
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("将领进化");
		setContentLayout(R.layout.hero_evolve_window);
		setBelowButton("进化", this);
		soulButton = (Button) findView(R.id.soulBtn);
		soulButton.setOnClickListener(this);
		evolveButton = (TextView) findView(R.id.belowBtn);
		evolveButton.setText("进  化");
		checkSoulSource();
	}

	public HeroEvolveWindow(Officer hero) {
		this.hero = hero;
	}

	@Override
	public void onClick(View v) {
		if (v == soulButton) {
			Item i = CacheMgr.getCachedItem(hero.getSoulItemId());
			if (i != null) {
				// The title puts the item's icon between # marks ahead of its name, and the body
				// shows getImage as the source text.
				game.alert("#" + i.getIcon() + "#" + i.getName(), "将魂来源:"
						+ i.getImage(), null, true);
			} else {
				game.showToast("将魂来源:未知");
			}
		} else if (v == evolveButton) {
			String hint = hero.getUpgradeHint();
			// An empty hint means the requirements are met. A hero at its last stage then only
			// gets a toast, and any other hero starts the plain evolve.
			if (TextUtil.isEmpty(hint)) {
				if (hero.isLastLevel()) {
					game.showToast("该将领已达到目前最高品质了,不能再进化了");
				} else {
					new EvolveTask().start();
				}
			} else {
				new EvolveSoulShortDialog(hint).showDialog();
			}
		}
	}

	class EvolveSoulShortDialog extends CustomDialog {

		public EvolveSoulShortDialog(String hint) {
			super("将魂不足", 0);
			addButton(1, "马上进化", new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Closes this dialog, then starts an evolve with level 2 despite the shortage.
					dismiss();
					new EvolveTask(2).start();
				}
			});
			addButton(2, "关    闭", closeListener);
			ViewUtil.setText(contentView, R.id.desc, hint);
		}

		@Override
		protected View createContentView() {
			return game.inflate(R.layout.alert_rmb_hero_evolve, dialogView,
					false);
		}
	}
}
