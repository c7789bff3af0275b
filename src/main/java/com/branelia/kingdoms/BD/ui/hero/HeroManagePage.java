/*
 * Shows the details of an Officer on the same base layout as the campaign detail page, and adds
 * decomposing and potential identification. setGeneral stores the officer and the dismissable
 * flag, then opens the page. createLeftView offers a decompose button only for dismissable
 * officers. prepare shows an identify button when the officer can still be identified, and the
 * IdentifyTask callback rebinds the skill rows and hides that button. The list getters and
 * bindExtra tolerate a missing officer, while useSmallBars and prepare expect one.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.invoker.IdentifyTask;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.model.StatGrowth;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.GuildArmyActionHandler;
import com.branelia.kingdoms.BD.ui.dialog.DecomposeDialog;
import com.branelia.kingdoms.BD.widget.SunkenButton;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.R;

import java.util.ArrayList;
import java.util.List;

public class HeroManagePage extends HeroDetailPage3 {
	private Officer general;
	/**
	 * Set only through setGeneral; decides whether createLeftView builds the decompose button.
	 */
	private boolean dismissable;

	@Override
	public View.OnClickListener getClickListener() {
		return new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				game.openOfficer(general);
			}
		};
	}

	@Override
	protected boolean useSmallBars() {
		return general.isBusy();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		GuildArmyActionHandler handler = new GuildArmyActionHandler(general);
		handler.addItems(getSkillEntries());
		return handler;
	}

	@Override
	protected OwnedTerritory getDetailModel() {
		return general;
	}

	@Override
	protected void setUnknownExtend(ViewGroup extendLayout) {
		// For an unknown extend entry, only the extendValue child is hidden; the rest of the row
		// stays visible.
		ViewUtil.hide((View) extendLayout, R.id.extendValue);
	}

	/**
	 * On null input the method alerts and returns early, so neither the officer nor the
	 * dismissable flag changes and the page does not open.
	 */
	public void setGeneral(Officer general, boolean dismissable) {
		if (general == null) {
			game.alert("您查看的将领不存在!");
			return;
		}
		this.general = general;
		this.dismissable = dismissable;
		open();
	}

	@Override
	protected View createLeftView() {
		// Returns null, meaning no left view, when no officer is set or the page was opened with
		// dismissable false.
		return general != null && dismissable ? new SunkenButton("分解将领",
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// If the officer's city id is held in cityInfo, the decompose dialog is
						// refused with an alert. Otherwise DecomposeDialog opens for this officer.
						if (CityState.cityInfo.containsHero(general.getCityId()))
							game.alert("该将领在巅峰战场中，不能分解！");
						else {
							new DecomposeDialog(general).showDialog();
						}
					}
				}).getView() : null;
	}

	@Override
	protected void prepare() {
		// super.prepare() runs first. The identify view is then shown only when canIdentify(),
		// with its cost read from heroCommonConfigTable.
		super.prepare();
		if (general.canIdentify()) {
			View identify = findView(R.id.identify);
			ViewUtil.show(identify);
			ViewUtil.setText(identify, "鉴定潜质<br>#rmb#" + CacheMgr.heroCommonConfigTable.getIdentifyCost(), true);
			identify.setOnClickListener(identifyListener);
		}
	}
	
	/**
	 * The listener is a field built with the page object, so every prepare call attaches the same
	 * instance. It reads the general field only when clicked, so it always acts on the officer set
	 * at that moment.
	 */
	private View.OnClickListener identifyListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
		
			// The task is keyed by the officer's city id. The refresh runs in the callback's
			// onCancel, not before start.
			new IdentifyTask(general.getCityId(), new Callback(){

				@Override
				public void onCancel(){
					// Rebinds row i of armpropLayout with skill i. This relies on the rows having
					// been laid out in the same order as getSkills().
					for (int i = 0; i < general.getSkills().size(); i++) {
						bindArmpropValue((ViewGroup) armpropLayout.getChildAt(i), (TroopEntry) general.getSkills().get(i));
					}
					ViewUtil.hide((View)rootView, R.id.identify);
				}
				
			}).start();
		
			
		}
	};

	@Override
	protected int getLevel() {
		return general == null ? 0 : general.getLevel();
	}

	@Override
	protected void bindExtra() {
		if (general != null) {
			// Unlike the campaign page, the growth entry is keyed by template id, type id and
			// level. The bar compares getBonus with the bonus rate, so a bonus of 250 at rate 500
			// shows "250/500".
			StatGrowth growth = CacheMgr.heroLevelupExpTable.getExpEntry(general.getTemplate().getId(), general.getType().getId(),
					general.getLevel());
			if (growth != null) {
				expBar.set(general.getBonus(), growth.getBonusRate());
				ViewUtil.setText(
						expDesc,
						TextUtil.colorText(general.getBonus() + "/" + growth.getBonusRate(),
								R.color.k7_color1));
			}

			staminaBar.set(general.getMaxSlots(), general.getTemplate().getMaxStamina());
			ViewUtil.setText(
					staminaDesc,
					TextUtil.colorText(general.getMaxSlots() + "/"
							+ general.getTemplate().getMaxStamina(), R.color.k7_color1));
		}
	}

	@Override
	public List<? extends TroopEntry> getArmprops() {
		List<TroopEntry> troopEntries = new ArrayList<TroopEntry>();
		return general != null ? general.getSkills() : troopEntries;
	}

	@Override
	public List<ArmyReport> getSkillEntries() {
		List<ArmyReport> monsters = new ArrayList<ArmyReport>();
		return general != null ? general.getUnits() : monsters;
	}

	@Override
	public List<Reward> getRuneSlotsData() {
		List<Reward> stores = new ArrayList<Reward>();
		return general != null ? general.getRewards() : stores;
	}
}
