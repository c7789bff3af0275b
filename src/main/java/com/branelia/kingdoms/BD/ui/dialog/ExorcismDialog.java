/*
 * Shows a monster's defending forces and lets the player pay to clear it. The constructor only
 * caches views. showDialog calls refresh, which sets the clear button's visibility and handler,
 * writes the header text and, for a non-null monster, fills troopList through loadBuffs.
 * Confirming the cost alert starts ExorciseTask, which sends the clear request and shows the
 * returned items. buffRows holds the two-slot buff rows built so far; it is cleared and set to
 * null on dismiss or on the back key.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.BaseStats;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.ProfileData;

import java.util.ArrayList;
import java.util.List;

public class ExorcismDialog extends CustomDialog  implements DialogInterface.OnKeyListener, View.OnClickListener{
	
	private ProfileData monster;
	/**
	 * refresh compares this value with the player's city id to decide whether the clear button is
	 * shown.
	 */
	private int mode;
	private TextView monsterDesc;
	private ViewGroup troopList;
	private TextView armyGroup;
	private Button exorcismButton;
	
	private List<ViewGroup> buffRows = new ArrayList<ViewGroup>();


	public ExorcismDialog(ProfileData monster, int mode) {
		// With a null monster, the title falls back to a fixed string and loadBuffs is never
		// called.
		super(monster != null ?monster.getName(): "万圣节驱魔", 2);
		layoutCloseButton();
		this.monster = monster;
		this.mode = mode;
		monsterDesc = (TextView)contentView.findViewById(R.id.monster_desc);
		// Tapping the description closes the dialog through onClick.
		monsterDesc.setOnClickListener(this);
		troopList = (ViewGroup)contentView.findViewById(R.id.troopList);
		armyGroup = (TextView)contentView.findViewById(R.id.army_group);
		exorcismButton = (Button)contentView.findViewById(R.id.exorcism);
	}
	
	private void refresh() {
		if (mode == CityState.player.getCityId()) {
			ViewUtil.show((View) exorcismButton);
		} else {
			ViewUtil.hide((View) exorcismButton);
		}
		
		exorcismButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The cost is the table value for the monster's map x times its map y. A table
				// value of 50 with map y 3 gives 150.
				int cost = CacheMgr.monsterPropTable
						.loadFile(monster.getMapX()) * monster.getMapY();
				CustomAlertDialog alert = new CustomAlertDialog("清除"
						+ monster.getName(), 0, false, "清除" + monster.getName()
						+ "需要消耗" + cost + "元宝<br><br>" + TextUtil.colorText("请确认是否清除", R.color.red), "确认",
						new Callback() {

							@Override
							public void onCancel() {
								new ExorciseTask()
										.start();
							}
						}, "", null, "关闭", true);
				alert.centerDescription();
				alert.showDialog();
			}
		});
		
		if (monster != null) {
			// The description text is taken from the monster's getAvatarUrl value.
			ViewUtil.setText(monsterDesc, monster.getAvatarUrl());
		}
		
		ViewUtil.setText((View) armyGroup, (Object) "当前敌方军团");
		if (monster != null) {
			loadBuffs();
		}
	}
	
	/**
	 * Adds an optional hero panel to troopList, followed by the buff rows. The hero panel appears
	 * only when the table returns a positive id and Campaign builds a stage for it. Buffs come
	 * from type-1 table entries, and only those with positive agility take a slot. Agility is
	 * shown as the count, and luck is used as the troop property id.
	 */
	private void loadBuffs() {
		int heroId = CacheMgr.monsterTroopTable.getTypeTwoValue(monster.getMapX(), monster.getMapY());
		if (heroId > 0) {
			final ViewGroup heroGroup = (ViewGroup)game
					.inflate(R.layout.alert_holy_item);
			ViewUtil.show(heroGroup, R.id.heroLayout);
			ViewUtil.hide(heroGroup, R.id.armLayout);
			final CampaignStage hero = Campaign.buildRewardInfo(heroId);
			if (hero != null) {
				CardBinder.bindOfficer(heroGroup.findViewById(R.id.heroLayout), hero);
				ViewUtil.setText(heroGroup, R.id.qualityName, hero.getTypeName());
				ViewUtil.setText(heroGroup, R.id.heroName, hero.getName());
				ViewUtil.setText((View) heroGroup, R.id.heroLevel, (Object) ("Lv:" + hero.getRank()));
				ViewUtil.setText((View) heroGroup, R.id.armProps, (Object) hero.describeNames());
				ViewGroup skillGroup = (ViewGroup)heroGroup.findViewById(R.id.skillLayout);
				// Units with no info get no skill row.
				for (ArmyReport skill : hero.getUnits()) {
					if (skill.getInfo() != null) {
						View row = ViewUtil.inflateView();
						ViewUtil.setText(row, R.id.name, skill.getInfo().getName());
						skillGroup.addView(row);
					}
				}
				heroGroup.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Tapping the hero panel opens ArmyPickerDialog with the hero's units and
						// slots.
						new ArmyPickerDialog(hero.getUnits(), hero.getSlots(), -1).showDialog();
					}
				});
				troopList.addView(heroGroup);
			}
		}
		List<BaseStats> buffs = CacheMgr.monsterTroopTable
				.findByMonsterAndType(monster.getMapX(), monster.getMapY(),
						1);
		if (!ListUtil.isEmpty(buffs)) {
			int slotIndex = -1;
			for(int i=0; i<buffs.size(); i++) {
				BaseStats buff = buffs.get(i);
				if (buff.getAgility() > 0) {
					slotIndex++;
					// two items per row
					if (slotIndex / (2) + 1 > buffRows.size()) {
						ViewGroup row = (ViewGroup)game
								.inflate(R.layout.buff_arm_2_item);
						buffRows.add(row);
						troopList.addView(row);
						setupBuffItem((ViewGroup)row.findViewById(R.id.item1));
						setupBuffItem((ViewGroup)row.findViewById(R.id.item2));
					}
					ViewGroup row = buffRows.get(slotIndex / (2));
					ViewUtil.show((View) row);
					ViewGroup slot = null;
					
					// An even slot sets the row's second item invisible, so a lone last buff
					// leaves that half empty. An odd slot reveals item2 again only when its
					// template loaded.
					if (slotIndex % 2 == 0) {
						slot = (ViewGroup)row.findViewById(R.id.item1);
						ViewUtil.setInvisible(row, R.id.item2);
					} else {
						slot = (ViewGroup)row.findViewById(R.id.item2);
					}
					ItemTemplate tem = null;
					// A lookup failure is only printed. tem then stays null, so the slot stays
					// unfilled and its click listener does nothing.
					try {
						tem = (ItemTemplate) CacheMgr.troopPropTable.getEntry(buff.getLuck());
					} catch (GameException e) {
						e.printStackTrace();
					}
					if (slot != null && tem != null) {
						ViewUtil.show((View) slot);
						// Icons load at two thirds of the standard icon size, which matches the
						// background sizes set in setupBuffItem.
						new IconLoader(tem.getDescription(), slot.findViewById(R.id.icon), Constants.ICON_WIDTH*2f/3f, Constants.ICON_HEIGHT*2f/3f);
						ViewUtil.setText(slot.findViewById(R.id.itemName), (Object) tem.getName());
						ViewUtil.setText(slot.findViewById(R.id.itemCount), (Object) ("x" + buff.getAgility()));
					}
					final ItemTemplate selected = tem;
					slot.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (selected != null) {
								new TroopDetailTip().showFormation(selected, CityState.getRewardBundleById(selected.getId()));
							}
						}
					});
				}
			}
			
		}
	}
	
	/**
	 * Both backgrounds are sized from ICON_WIDTH alone, so they are square. For a width of 90, the
	 * outer one is 75 and the inner one 60.
	 */
	protected void setupBuffItem(ViewGroup group) {
		group.findViewById(R.id.iconGroup).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));	
		ViewUtil.setBackground(group.findViewById(R.id.iconBg),R.drawable.common_icon_bg);
		ViewUtil.setSize(group.findViewById(R.id.iconBg),(int)((Constants.ICON_WIDTH)*2f/3f)+15, (int)((Constants.ICON_WIDTH)*2f/3f)+15);
		ViewUtil.setSize(group.findViewById(R.id.hasTroopBg),(int)((Constants.ICON_WIDTH)*2f/3f), (int)((Constants.ICON_WIDTH)*2f/3f));
	}

	@Override
	protected View createContentView() {
		return game.inflate(R.layout.alert_castle_buff);
	}

	@Override
	protected void onDismissed() {
		super.onDismissed();
		if (buffRows != null && !buffRows.isEmpty())
			buffRows.clear();
		// After dismissal buffRows is null, not just empty.
		buffRows = null;
	}
	
	@Override
	public void showDialog() {
		// refresh runs before every show, so the button reflects the current player city each
		// time.
		refresh();
		super.showDialog();
	}

	@Override
	public void onClick(View v) {
		close();
	}

	@Override
	public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (buffRows != null && !buffRows.isEmpty())
				buffRows.clear();
			buffRows = null;
		}
		return true;
	}
	
	private class ExorciseTask extends BackgroundTask {
		private Item2 result;
		@Override
		protected void onError(GameException e) {
			super.onError(e);

		}

		@Override
		protected void execute() throws GameException {
			// With a null monster no request is sent and result stays null, so onSuccess only
			// closes the dialog.
			if (monster != null)
				result = GameServerApi
						.getInstance().requestManorMonster(
								monster.getMapX(), 1);
		}

		@Override
		protected void onSuccess() {
			close();
			// The returned items are labelled with a success message before the item dialog shows
			// them.
			if (result != null){
				result.setMessage("清除成功");
				game.showItemDialog(result, true, false, true);
			}
		}

		@Override
		protected String getFailMsg() {
			return "使用失败";
		}

		@Override
		protected String getLoadingMsg() {
			return "加载中...";
		}
	}
}
