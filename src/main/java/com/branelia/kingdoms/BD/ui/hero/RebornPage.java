/*
 * Hero rebirth screen. setHero accepts only a valid officer that has at least one rebirth recipe,
 * keeps the first recipe and opens the page. prepare binds the current hero on the left and the
 * recipe result on the right, wires nine material slots, loads the candidate materials and starts
 * the panel animations. activate redraws the slots from the materials flagged active and shows the
 * rate and cost totals. The below button checks the selection and the player's money, then starts
 * a RebirthTask whose cancel callback reloads the materials and re-runs activate.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.RebirthTask;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.Notice2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RebornRecipe;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

public class RebornPage extends FramePage implements OnClickListener {
	private Officer hero;

	private RebornRecipe recipe;
	/**
	 * Candidate material heroes; a candidate counts as chosen when its active flag is set.
	 */
	private List<GeneralSlot2> materials = new ArrayList<GeneralSlot2>();
	/**
	 * The nine slot views, kept in the order bindSlot adds them.
	 */
	private List<ViewGroup> slots = new ArrayList<ViewGroup>(9);

	/**
	 * The order of calls decides each slot's index, and refreshSlots maps the i-th selected
	 * material to that index.
	 */
	private void bindSlot(int id) {
		ViewGroup slot = (ViewGroup) rootView.findViewById(id);
		slots.add(slot);
		slot.setOnClickListener(this);
	}

	/**
	 * Slides the view horizontally from 0 to half the screen width. A repeat count of -1 is
	 * Animation.INFINITE, so the slide loops until the view is released.
	 */
	private void animateView(int id, int duration) {
		View view = contentView.findViewById(id);
		Animation ta = new TranslateAnimation(0, GameContext.screenWidth / 2, 0, 0);
		ta.setDuration(duration);
		ta.setRepeatCount(-1);
		view.startAnimation(ta);
	}

	private void clearSlot(ViewGroup slot) {
		ViewUtil.show(slot, R.id.add);
		ViewUtil.hide(slot, R.id.iconLayout);
	}

	/**
	 * A null officer falls back to the empty "add" state.
	 */
	private void fillSlot(ViewGroup slot, Officer data) {
		if (data != null) {
			ViewUtil.hide(slot, R.id.add);
			ViewUtil.show(slot, R.id.iconLayout);
			CardBinder.bindMission(slot.findViewById(R.id.iconLayout), data);
		} else {
			clearSlot(slot);
		}
	}

	private void showRebornStats(int rate, int money) {
		ViewUtil.setText(rootView, R.id.sucRate, rate + "%");
		ViewUtil.setText(rootView, R.id.money, String.valueOf(money));
	}

	private void animatePanels() {
		animateView(R.id.p1, 1300);
		animateView(R.id.p2, 1800);
		animateView(R.id.p3, 1200);
		animateView(R.id.p4, 2000);
		animateView(R.id.p5, 1500);
		animateView(R.id.p6, 1900);
	}

	/**
	 * Rebuilds candidates from the city hero list: each hero that canCombineWith the current hero
	 * and whose city id cityInfo.containsHero does not report. Every candidate starts inactive, so
	 * a reload drops earlier selections.
	 */
	private void loadMaterials() {
		materials.clear();

		for (Officer o : CityState.cities.getHeroes()) {
			if (o.canCombineWith(hero) && !CityState.cityInfo.containsHero(o.getCityId())) {
				GeneralSlot2 g = new GeneralSlot2();
				g.setGeneral(o);
				g.setActive(false);
				materials.add(g);
			}
		}
	}

	private void bindLeftHero() {
		ViewGroup leftHeroName = (ViewGroup) findView(R.id.leftHeroName);
		ViewUtil.setText(leftHeroName.findViewById(R.id.typeName), hero.getTypeName());
		ViewUtil.setText(leftHeroName.findViewById(R.id.name), hero.getDisplayName());
		ViewUtil.setText(leftHeroName.findViewById(R.id.level), "LV:" + hero.getLevel());

		ViewGroup leftHero = (ViewGroup) findView(R.id.leftHero).findViewById(
				R.id.iconLayout);
		leftHero.setOnClickListener(new ConditionalOpenListener(hero));
		CardBinder.bindMission(leftHero, hero);
	}

	private void bindRightHero() {
		ViewGroup rightHeroName = (ViewGroup) findView(R.id.rightHeroName);
		ViewGroup rightHero = (ViewGroup) findView(R.id.rightHero);

		// Two binding paths are used. An empty recipe icon binds from the item cache through
		// the recipe's item id. Otherwise the recipe's quality and icon path are used. A cache
		// GameException is only printed, leaving the name views unchanged.
		if (TextUtil.isEmpty(recipe.getIcon())) {
			try {
				ItemInfo2 itemInfo2 = (ItemInfo2) CacheMgr.propHeroTable
						.getEntry(recipe.getItemId());
				Notice2 n = (Notice2) CacheMgr.heroQualityTable.getEntry(itemInfo2
						.getQuality());
				CardBinder.bindPortraitRank(
						rightHero.findViewById(R.id.iconLayout), itemInfo2, n, 1);
				ViewUtil.setText(rightHeroName.findViewById(R.id.typeName),
						TextUtil.typeName(itemInfo2, n));
				ViewUtil.setText(rightHeroName.findViewById(R.id.name), 
						TextUtil.formatName(itemInfo2, n));
			} catch (GameException e) {
				e.printStackTrace();
			}
		} else {
			try {
				Notice2 n = (Notice2) CacheMgr.heroQualityTable.getEntry(recipe.getQuality());
				CardBinder.bindIconPath(rightHero.findViewById(R.id.iconLayout),
						recipe.getIcon(), n, 1);
				ViewUtil.setText(
						rightHeroName.findViewById(R.id.typeName),
						TextUtil.colorText(n.getTime(), n.getTitle()));
				ViewUtil.setText(rightHeroName.findViewById(R.id.name), TextUtil
						.colorText(recipe.getName(), n.getTitle()));
			} catch (GameException e) {
				e.printStackTrace();
			}
		}

		// The rebirth result is always shown at level 1.
		ViewUtil.setText(rightHeroName.findViewById(R.id.level), "LV:1");
	}

	private void bindDevouredSlots() {
		bindSlot(R.id.devouredHeroView0);
		bindSlot(R.id.devouredHeroView1);
		bindSlot(R.id.devouredHeroView2);
		bindSlot(R.id.devouredHeroView3);
		bindSlot(R.id.devouredHeroView4);
		bindSlot(R.id.devouredHeroView5);
		bindSlot(R.id.devouredHeroView6);
		bindSlot(R.id.devouredHeroView7);
		bindSlot(R.id.devouredHeroView8);
	}

	/**
	 * Slot i shows the i-th selected material and the rest are cleared. For example, 3 active
	 * materials fill slots 0 to 2 and clear slots 3 to 8. Selections beyond the slot count are not
	 * shown.
	 */
	private void refreshSlots() {
		List<GeneralSlot2> ls = getSelectedMaterials();
		for (int i = 0; i < slots.size(); i++) {
			if (i < ls.size())
				fillSlot(slots.get(i), ls.get(i).getGeneral());
			else
				clearSlot(slots.get(i));
		}
	}

	private List<GeneralSlot2> getSelectedMaterials() {
		List<GeneralSlot2> ls = new ArrayList<GeneralSlot2>();
		for (GeneralSlot2 g : materials) {
			if (g.isActive())
				ls.add(g);
		}
		return ls;
	}

	/* 
	 * 设置武将
	 */
	public void setHero(Officer hero) {
		if (hero != null && hero.isValid()) {
			this.hero = hero;
			// Only the first recipe found for the hero's index is used; an empty result blocks the
			// page from opening.
			List<RebornRecipe> recipes = CacheMgr.heroRebornTable.findRecords(hero.getIndex());
			if (ListUtil.isEmpty(recipes)) {
				game.alert("该将领无法转生！");
			} else {
				this.recipe = recipes.get(0);
				open();
			}
		} else {
			game.alert("将领不存在！");
		}
	}

	@Override
	protected View createLeftView() {
		return new SunkenButton("转生说明", new OnClickListener() {
			@Override
			public void onClick(View v) {
				new ScrollTextDialog("转生说明", CacheMgr.uiTextTable.getText(703)).showDialog();
			}
		}).getView();
	}

	@Override
	public void activate() {
		// The slots are redrawn before the base activation, and the stat text is updated after it.
		refreshSlots();
		super.activate();

		// Both totals come from GeneralSlot2 helpers given the whole candidate list.
		ViewUtil.setText(rootView, R.id.sucRate, GeneralSlot2.totalRate(materials) + "%");
		ViewUtil.setText(rootView, R.id.money, String.valueOf(GeneralSlot2.totalBonus(materials)));
	}

	@Override
	protected void prepare() {
		super.onInit("将领转生");

		setContentLayout(R.layout.reborn);
		setBelowButton("将领转生", this);
		bindLeftHero();
		bindRightHero();
		// Both stats show zero until activate writes the real totals.
		showRebornStats(0, 0);
		bindDevouredSlots();
		loadMaterials();
		setContentPadding();
		animatePanels();
	}

	@Override
	protected void release() {
		// Releases the slot view references before the base release.
		slots.clear();
		slots = null;
		super.release();
	}

	@Override
	public void onClick(View v) {
		// The below button starts rebirth; any other click reaching this listener comes from a
		// material slot.
		if (v == belowButton) {
			List<GeneralSlot2> ls = getSelectedMaterials();
			if (ls.size() <= 0)
				game.alert("必须放入素材将领才可以转生<br><br>请先在下方放入素材将领");
			else {
				// The player's money must be at least totalBonus over the candidates. The task
				// receives the city ids of the selected materials only.
				if (CityState.player.getMoney() >= GeneralSlot2.totalBonus(materials)) {
					List<Long> ids = new ArrayList<Long>();
					for (GeneralSlot2 g : ls) {
						ids.add(g.getGeneral().getCityId());
					}
					RebirthTask task = new RebirthTask(hero.getCityId(), ids,
							new Callback() {
								@Override
								public void onCancel() {
									loadMaterials();
									activate();
								}
							});
					task.start();
				} else {
					game.alert("你的金币不足！");
				}
			}
		} else {
			// A slot click hands the candidate list to a RebirthHeroPickPage.
			RebirthHeroPickPage page = new RebirthHeroPickPage();
			page.setCandidates(materials);
		}
	}
}
