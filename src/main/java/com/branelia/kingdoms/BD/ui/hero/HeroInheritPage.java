/*
 * Builds the hero inheritance screen: the hero given to setHero is shown on top with its skill
 * growth rows, the player picks one material hero from those that pass loadCandidates, may fill up
 * to three item slots, and the bottom button passes the hero, the material hero's city id and the
 * filled item ids to a choice dialog. refreshAll returns the page to its empty state, both when
 * the page is prepared and when that dialog is cancelled. Picking a material hero switches the
 * middle panel from hint and description to the material card, success rates and effect text, and
 * enables the button. sourceHero, candidates and the three ItemSlot2 fields are state shared by
 * the rate computation and every slot listener, and slot clicks are refused until sourceHero is
 * set.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.sync.ImageLoader2;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.BD.ui.dialog.InheritChoiceDialog;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.FramePage;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.GeneralSlot2;
import com.branelia.kingdoms.BD.model.ItemSlot2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.SkillBonus;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.ui.listener.ConditionalOpenListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HeroInheritPage extends FramePage {

	/** 当前将领 */
	private Officer hero;
	/** 材料将领 */
	private Officer sourceHero;
	/** 可作为材料的将领 */
	private List<GeneralSlot2> candidates = new ArrayList<GeneralSlot2>();
	/** 道具槽位 */
	private ItemSlot2 materialSlot1 = new ItemSlot2();
	/** 道具槽位 */
	private ItemSlot2 materialSlot2 = new ItemSlot2();
	/** 道具槽位 */
	private ItemSlot2 materialSlot3 = new ItemSlot2();

	/**
	 * Must be given a non-null hero, because refreshHeader, bindTopHero, the growth rows and the
	 * rate computation all dereference it.
	 */
	public void setHero(Officer hero) {
		this.hero = hero;
		open();
	}

	@Override
	protected View createLeftView() {
		SunkenButton helpBtn = new SunkenButton("传承说明",
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						new ScrollTextDialog("传承说明", CacheMgr.uiTextTable.getText(701))
								.showDialog();
					}
				});
		return helpBtn.getView();
	}

	@Override
	public void activate() {
		super.activate();
	}

	@Override
	protected void prepare() {
		super.onInit("将领传承");
		this.setContentLayout(R.layout.hero_inheritance);
		this.setBelowButton("开始传承", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The start button is disabled by refreshAll and enabled only in refreshViews
				// after a material pick. Cancelling the dialog rebuilds the page, which drops the
				// chosen material hero and items.
				new InheritChoiceDialog(hero, sourceHero.getCityId(),
						getMaterialHeroIds(), new Callback() {
							@Override
							public void onCancel() {
								refreshAll();
							}
						}).showDialog();
			}
		});
		refreshAll();
	}

	private void refreshAll() {
		// The selection is cleared and the button disabled first, so no stale material or items
		// survive a rebuild.
		resetSelection();
		ViewUtil.disable(belowButton);
		refreshHeroHint();
		refreshDesc();
		bindTopHero();
		refreshHeader();
		refreshArmprops();
		bindMiddleHeroClick();
		bindItemSlots();
	}

	private void refreshArmprops() {
		// Rows are rebuilt only when the hero has skills; with none, heroArmprops keeps whatever
		// it held.
		List<FormationEntry> armpropIds = hero.getSkills();
		if (!ListUtil.isEmpty(armpropIds))
			showArmprops(armpropIds);
	}

	protected void refreshHeader() {
		ViewUtil.setText(rootView, R.id.typeName, hero.getTypeName());
		ViewUtil.setText(rootView, R.id.name, hero.getName());
		ViewUtil.setText(rootView, R.id.level, TextUtil.colorText("Lv " + hero.getLevel(),
				R.color.k7_color4));
	}

	private void showArmprops(List<FormationEntry> armprops) {
		if (ListUtil.isEmpty(armprops))
			return;
		ViewGroup armpropView = (ViewGroup) rootView
				.findViewById(R.id.heroArmprops);
		int num = armprops.size();
		// Old rows are removed first so repeated refreshes do not stack duplicate rows.
		armpropView.removeAllViews();
		for (int i = 0; i < num; i++)
			armpropView.addView(createArmpropItem(armprops.get(i)));
	}

	protected ViewGroup createArmpropItem(FormationEntry entry) {
		ViewGroup armprop = (ViewGroup) game
				.inflate(R.layout.hero_inherit_top_item);
		// A null entry still yields an inflated row, only without icon, name or value.
		if (entry != null) {
			ViewUtil.setImage(armprop, R.id.smallIcon, entry.getTemplate().getSmallIcon());
			ViewUtil.setText(armprop, R.id.name, entry.getTemplate().getPropName() + "成长值:");
			bindArmpropValue(armprop, entry);
		}
		return armprop;
	}

	protected void bindArmpropValue(ViewGroup armprop, TroopEntry entry) {
		// The parameter is typed TroopEntry but cast to FormationEntry, so callers must pass a
		// FormationEntry. An unidentified entry shows 未鉴定; an identified one shows its slot index
		// over dictionary text 1422, e.g. index 3 gives "3/" followed by that text.
		boolean isDetermine = ((FormationEntry) entry).isIdentified();
		int val = ((FormationEntry) entry).getSlotIndex();
		ViewUtil.setText(armprop, R.id.val, !isDetermine ? TextUtil.colorText("未鉴定",
				R.color.k7_color13) : TextUtil.colorText(val + "/"
				+ CacheMgr.dict.getText(1422, 1), R.color.k7_color12));
	}

	private void bindTopHero() {
		View leftHero = findView(R.id.topHero);
		CardBinder.bindOfficer(leftHero, hero);
		leftHero.setOnClickListener(new ConditionalOpenListener(hero));
	}

	private void refreshHeroHint() {
		// Resets the middle panel to its placeholder: hint text shown, material card hidden.
		ViewUtil.show(rootView, R.id.heroHint);
		ViewUtil.setText(rootView, R.id.heroHint, "点击放入<br>素材将领");
		ViewUtil.hide(rootView, R.id.middleHero);
	}

	private void refreshDesc() {
		ViewUtil.show(rootView, R.id.desc);
		ViewUtil.setText(rootView, R.id.desc, CacheMgr.uiTextTable.getText(702));
		// Rate and effect lines stay hidden until refreshViews reveals them after a material pick.
		ViewUtil.hide(rootView, R.id.sucRate);
		ViewUtil.hide(rootView, R.id.effect);
	}

	private void bindMiddleHeroClick() {
		ViewGroup middleHero = (ViewGroup) findView(R.id.middleHeroFrame);
		middleHero.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The clear is needed because loadCandidates appends to this same field and
				// returns it; without it each tap would add every eligible hero again.
				candidates.clear();
				candidates = loadCandidates();
				if (ListUtil.isEmpty(candidates)) {
					// The alert names the grade of the current hero's template quality, the
					// minimum a material hero's type id must reach.
					game.alert("没有合适的材料将领！<br><br>只有"
							+ CacheMgr.heroQualityTable.getGradeName(hero.getTemplate().getQuality())
							+ "或更高天赋的将领才可作为素材将领");
				} else {
					// When the window is closed, refreshViews reads which candidate slot is active
					// and switches the page to the selected state.
					new EvolveMaterialWindow(hero, candidates, new Callback() {
						@Override
						public void onCancel() {
							refreshViews();
						}
					}).open();
				}
			}
		});
	}

	/** 其他天赋足够且空闲的将领 */
	private List<GeneralSlot2> loadCandidates() {
		// Sorts the list returned by getHeroes in place by Officer's natural order, so candidates
		// keep that order.
		List<Officer> candidateHeroes = CityState.cities.getHeroes();
		Collections.sort(candidateHeroes);
		for (Officer hero1 : candidateHeroes) {
			// The current hero itself is skipped by comparing getCityId values.
			if (hero1.getCityId() == hero.getCityId())
				continue;
			// A hero qualifies when its type id is at least the current hero's template quality
			// and cityInfo does not contain its city id; with quality 4, type 4 or 5 passes and
			// type 3 does not.
			if (hero1.getType().getId() >= hero.getTemplate().getQuality()
					&& !CityState.cityInfo.containsHero(hero1.getCityId())) {
				GeneralSlot2 slot = new GeneralSlot2();
				slot.setGeneral(hero1);
				// Slots start inactive, so none is preselected.
				slot.setActive(false);
				candidates.add(slot);
			}
		}
		return candidates;
	}

	/** 选定材料将领后切换显示成功率和效果 */
	private void refreshViews() {
		// Each show or hide is guarded by current visibility, so a second pick only changes the
		// card and texts.
		if (ViewUtil.isVisible(findView(R.id.desc)))
			ViewUtil.hide(rootView, R.id.desc);

		if (ViewUtil.isGone(findView(R.id.sucRate)))
			ViewUtil.show(rootView, R.id.sucRate);

		if (ViewUtil.isGone(findView(R.id.effect)))
			ViewUtil.show(rootView, R.id.effect);

		if (ViewUtil.isVisible(findView(R.id.heroHint)))
			ViewUtil.hide(rootView, R.id.heroHint);

		if (ViewUtil.isGone(findView(R.id.middleHero)))
			ViewUtil.show(rootView, R.id.middleHero);

		// Empty item slots show their name placeholder; filled ones keep their icon.
		if (!materialSlot1.hasItem())
			ViewUtil.show(findView(R.id.item1), R.id.itemName);

		if (!materialSlot2.hasItem())
			ViewUtil.show(findView(R.id.item2), R.id.itemName);

		if (!materialSlot3.hasItem())
			ViewUtil.show(findView(R.id.item3), R.id.itemName);

		// This is the only place the start button is enabled after refreshAll disabled it.
		ViewUtil.enable(belowButton);

		updateMiddleHero();
		refreshRateAndEffect();
	}

	private void updateMiddleHero() {
		// If several slots are active the last in list order wins; if none is, sourceHero keeps
		// its previous value, which is null after refreshAll.
		for (GeneralSlot2 slot : candidates) {
			if (slot.isActive()) {
				sourceHero = slot.getGeneral();
			}
		}
		CardBinder.bindOfficer(findView(R.id.middleHero), sourceHero);
	}

	private void resetSelection() {
		sourceHero = null;
		materialSlot1.reset();
		materialSlot2.reset();
		materialSlot3.reset();
	}

	private void bindItemSlots() {
		// Each item view is wired the same way: name and icon hidden, description hidden, and a
		// listener bound to its own ItemSlot2 and description view, sharing refreshCallback.
		View item = findView(R.id.item1);
		resetItemView(item);
		ViewUtil.hide(findView(R.id.itemDesc1));
		item.setOnClickListener(new MaterialSlotListener(materialSlot1, item,
				findView(R.id.itemDesc1), refreshCallback));

		item = findView(R.id.item2);
		resetItemView(item);
		ViewUtil.hide(findView(R.id.itemDesc2));
		item.setOnClickListener(new MaterialSlotListener(materialSlot2, item,
				findView(R.id.itemDesc2), refreshCallback));

		item = findView(R.id.item3);
		resetItemView(item);
		ViewUtil.hide(findView(R.id.itemDesc3));
		item.setOnClickListener(new MaterialSlotListener(materialSlot3, item,
				findView(R.id.itemDesc3), refreshCallback));
	}

	private void resetItemView(View item) {
		ViewUtil.hide(item, R.id.itemName);
		ViewUtil.hide(item, R.id.itemImg);
	}

	/**
	 * Shared by all three slot listeners, so any fill or clear re-runs the rate and effect text.
	 */
	private Callback refreshCallback = new Callback() {
		@Override
		public void onCancel() {
			refreshRateAndEffect();
		}
	};

	/**
	 * Collects the item ids of filled slots in slot order, skipping empty ones; with slots 1 and 3
	 * filled it returns [id1, id3].
	 */
	private List<Integer> getMaterialHeroIds() {
		List<Integer> materialHeroIds = new ArrayList<Integer>();
		if (materialSlot1.hasItem())
			materialHeroIds.add(materialSlot1.getItem().getId());
		if (materialSlot2.hasItem())
			materialHeroIds.add(materialSlot2.getItem().getId());
		if (materialSlot3.hasItem())
			materialHeroIds.add(materialSlot3.getItem().getId());
		return materialHeroIds;
	}

	private void refreshSucRate() {
		StringBuilder sb = new StringBuilder("传承成功率：");
		// With no skills the rate reads 无 and computeSkillBonuses is not called.
		if (ListUtil.isEmpty(hero.getSkills())) {
			sb.append("无");
		} else {
			// rates is indexed in step with hero.getSkills(), so it needs a value per skill. For
			// two skills with rates 30 and 50 the text is the first label, 30%, &emsp, the second
			// label, 50%; no separator follows the last skill.
			List<Integer> rates = hero.computeSkillBonuses(sourceHero,
					materialSlot1, materialSlot2, materialSlot3);
			for (int i = 0; i < hero.getSkills().size(); i++) {
				sb.append(hero.getSkills().get(i).describeTroops())
						.append(TextUtil.colorText((rates.get(i) + ""),
								R.color.k7_color12)).append("%");
				if (i < hero.getSkills().size() - 1)
					sb.append("&emsp");
			}
		}
		ViewUtil.setText(rootView, R.id.sucRate, sb.toString(), true);
	}

	private void refreshEffect() {
		StringBuilder sb = new StringBuilder("传承效果：");
		// Without a material hero the effect reads 无; otherwise it is that hero's inherit text.
		if (sourceHero != null) {
			sb.append(sourceHero.getInheritText());
		} else {
			sb.append("无");
		}
		ViewUtil.setText(rootView, R.id.effect, sb.toString(), true);
	}

	private void refreshRateAndEffect() {
		refreshSucRate();
		refreshEffect();
	}

	/**
	 * Click handler for one item slot, using the page's hero, sourceHero and all three slots. A
	 * click either alerts when no material hero is set, clears a filled slot, or opens the item
	 * list for an empty one.
	 */
	class MaterialSlotListener implements View.OnClickListener {
		private ItemSlot2 slot;
		private View itemView;
		private View descView;
		private Callback callback;;

		public MaterialSlotListener(ItemSlot2 slot, View itemView,
				View descView, Callback updateCallback) {
			this.slot = slot;
			this.itemView = itemView;
			this.descView = descView;
			this.callback = updateCallback;
		}

		@Override
		public void onClick(View view) {
			if (sourceHero == null) {
				GameContext.getInstance().alert("请先选择材料将领！");
			} else if (slot.hasItem()) {
				// Clearing restores the name placeholder, hides icon and description, then reports
				// back so rates are recomputed.
				slot.reset();
				ViewUtil.show(itemView, R.id.itemName);
				ViewUtil.hide(itemView, R.id.itemImg);
				ViewUtil.hide(descView);

				if (this.callback != null)
					callback.onCancel();
			} else {
				InheritItemList inheritItemList = new InheritItemList();
				// This callback acts only if the slot holds an item once the list returns, so
				// closing the list without a choice changes nothing; all three slots are passed
				// along too.
				inheritItemList.setData(new Callback() {
					@Override
					public void onCancel() {
						if (slot.hasItem()) {
							ViewUtil.hide(itemView, R.id.itemName);
							ViewUtil.show(itemView, R.id.itemImg);
							// The icon is loaded at 60 times GameContext.scale in both width and
							// height.
							new IconLoader(slot.getItem().getImage(), itemView
									.findViewById(R.id.itemImg),
									60 * GameContext.scale, 60 * GameContext.scale);

							if (MaterialSlotListener.this.callback != null)
								callback.onCancel();

							showSlotInfo();
							// An item that gives this hero no bonus stays in the slot;
							// checkSlotEffect only alerts.
							checkSlotEffect();
						}
					}
				}, slot, ItemSlot2.collectFiltered(materialSlot1, materialSlot2, materialSlot3));
			}
		}

		private void showSlotInfo() {
			// Only the first bonus entry is shown; with none, the description view stays hidden.
			List<SkillBonus> entries = slot.getEntries();
			if (!ListUtil.isEmpty(entries)) {
				SkillBonus entry = entries.get(0);
				ViewUtil.show(descView);
				ViewUtil.setText(descView, R.id.pre, entry.getLabel());
				// The old image background is cleared first, so an entry without an icon does not
				// keep the previous slot's picture.
				descView.findViewById(R.id.img).setBackgroundDrawable(null);
				if (!TextUtil.isEmpty(entry.getIcon()))
					new ImageLoader2(entry.getIcon(), descView
							.findViewById(R.id.img));
				ViewUtil.setText(descView, R.id.post, entry.getNote());
			}
		}

		/** 提示道具对当前将领无效 */
		private void checkSlotEffect() {
			if (slot.hasItem()) {
				if (!hero.hasBonusFrom(slot)) {
					String belongTo = TextUtil.colorText(
							"[" + slot.describeEntries() + "]", R.color.k7_color4);
					String buff = TextUtil.colorText("[" + slot.getItem().getName() + "]",
							R.color.k7_color4);
					game.alert("该道具没有效果<br><br>你的将领没有" + belongTo + "的熟练度，" + buff
							+ "无法产生效果，请更换");
				}
			}
		}
	}
}
