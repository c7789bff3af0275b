/*
 * Screen where the player picks troops, and optionally a general, to send against a target, then
 * confirms a chosen action. open or openWithInfo stores the target, fief, camp and action type,
 * starts with an empty general, then opens and reloads the list. loadData wraps the target's
 * garrison units in selectable slots and, for action types 1 and 2, fetches the fief's defending
 * units into costInfo. prepare fills the info panel from the fief and camp. On confirm, validate
 * runs checks chosen by action type before the ArmyInfo dialog opens.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.RestoreHeroTask;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.CityInfo;
import com.branelia.kingdoms.BD.model.OwnedTerritory;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.ItemProperty;
import com.branelia.kingdoms.BD.model.LimitedSlot;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.RoleCache;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.TroopAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ArmyInfo;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.widget.HeroItem;
import com.branelia.kingdoms.BD.widget.PagedListFragment;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.List;

public class ArmyDetail extends PagedListFragment implements Callback{
	private Officer general;
	private BattleTarget2 target;
	private BattleTarget2 fief;
	/**
	 * Values 1 to 7 pick the confirm button label; only 1 and 2 load costInfo and get the reserve
	 * and territory-cap checks, 3 and 4 accept a general without troops, and 4 skips the stamina
	 * check and the range limit in the count text.
	 */
	private int actionType;
	private RoleCache camp;

	private HeroItem generalPanel;
	/**
	 * Filled only by loadData for action types 1 and 2, and validate reads it only for those same
	 * types.
	 */
	private CityInfo costInfo;
	private SiegeInfo siegeInfo;

	/**
	 * Records the mode last applied by applyMinimumMode; the left button passes its negation, so
	 * each press flips it.
	 */
	private boolean minimumMode = true;
	private SunkenButton minButton = null;
	/**
	 * Stays null until loadData runs; the left button relies on that to show a loading message
	 * instead of touching slots.
	 */
	private ArrayList<LimitedSlot> selectableTroops = null;
	private String actionName = "";
	
	/**
	 * For every action type except 4, the count is compared with the fief's range; with range 500
	 * and count 600, "600" is colored red but still shown. Type 4 shows only the selected count.
	 */
	private void showSelectedCount(int count){

		String selected = String.valueOf(count);
		StringBuilder sb = new StringBuilder();
		
		// 征伐模式
		if(4 != actionType){
			
			int max = fief.getTargetInfo().getRange();
        	if (count > max) {
        		selected = TextUtil
        		.colorText(selected, "red");
        	}
        	
			sb.append("最大可派遣").append(max).append("兵力出征,");
			sb.append("已选择").append(selected).append("兵力");
		}
		  
		 // 不限兵模式 
		else{
			sb.append("已选择").append(selected).append("兵力");
		}            		
        ViewUtil.setText(upContentView, R.id.topDesc, sb.toString());
	}

	private View.OnClickListener confirmClickListener = new View.OnClickListener() {
		// The checks form an else-if chain, so at most one branch runs; each failing branch shows
		// a message or dialog and returns false.
		private boolean validate() {
			
			List<GarrisonUnit> list = getSelectedTroops();
			int troops = StatCalc.sumCounts(list);
			// action types 4 and 3 need a general or some troops
			if ((actionType == 4 || actionType == 3) && troops == 0 && !general.isTimed()) {
				game.showMessage("请选择将领或士兵");
				return false;
			}

			else if (((general.isTimed() && general.getMaxSlots() < CacheMgr.statTable.getRequiredStamina()) && actionType != 4)) {
				final int cost = general.calcCost();
				String text = "将领体力不足,是否花费"
					+ TextUtil.colorText(String
							.valueOf(cost), "red")
							+ "元宝直接恢复满体力?";
				new TipDialog("体力不足", 0).setConfirmText("恢复体力").show(text, new Callback() {
					@Override
					public void onCancel() {
						// With less gold than the cost, the purchase dialog opens; otherwise
						// RestoreHeroTask runs with a callback that refreshes the general panel if
						// it exists.
						if (CityState.player.getGold() < cost) {
							new ResourceBuyDialog().showDialog();
						} else {
							new RestoreHeroTask(general,
									general
											.calcCost(),
                                            new Callback() {
                                                @Override
                                                public void onCancel() {
                                                    if (generalPanel != null) {
                                                        generalPanel.refresh();
                                                    }
                                                }
                                            }
									).start();
						}
					}
					}, null);
				return false;
			}

			else if((actionType == 2 || actionType == 1)){
				if(troops == 0){
					game.showMessage("出征士兵数目为0,请先部署出征士兵");
					return false;
				}
				ItemProperty data = fief.getTargetInfo();
				if (!StatCalc.canAfford(data, list)) {
					String info = CacheMgr.errorCodeCache.getErrorText((short) 1071)
								.replace("<fiefscale>",
									data.getText()).replace(
									"<number>",
									String.valueOf(data
										.getCooldown()));

					game.showMessage(info);
					return false;
				}
				
				// Occupation compares the current count against the site cap for resource sites
				// and against the fief cap otherwise; reaching the cap blocks the dispatch.
				if(actionType == 1){
					if(fief.isResourceSite()){
				          	if(CityState.messages.getCount() >= 
				          			CityState.bonusData.getSiteTotal()){
				          		game.showMessage(CacheMgr.errorCodeCache.getErrorText((short) 1097));
				          		return false;
				          	}
					}
					else {  	
					          	if(CityState.messages.getCount() >= 
					          			CityState.bonusData.getFiefTotal()){
					          		game.showMessage("您可以占领的领地数量已经达到上限,请提升主城里科技建筑等级或者放弃一些领地");
					          		return false;  		
					          	}						
					}
				}
				// Against an NPC defender, the reserve comes from calcMaxReserve, and too few
				// troops only produce a warning whose continue action dispatches anyway through
				// StartDispatchListener. Against a player defender, falling below
				// calcReserveAmount is a hard block.
				if (RecordWrapper.isNpc(fief.getDefenderState())) {
					long reserve = StatCalc.calcMaxReserve(
							StatCalc.calcTotalAmount(costInfo.getUnits()));
					if (troops < reserve) {
						new TipDialog().setConfirmText("继续出征").setCancelText("放弃出征")
						.show("确认出征吗？",
								new StringBuilder()
								.append(TextUtil.colorText("敌人太强大，建议最少派" + reserve + "名士兵征讨!",
										"#5D2B16")).append("<br/><br>你也可以发起进攻后，请求家族的同伴前来增援")
										.toString(),
										new StartDispatchListener(), null);
						return false;
					}
				} else {
					long reserve = StatCalc.calcReserveAmount(StatCalc.sumCounts(costInfo.getUnits()));
					if (troops < reserve) {
						String msg = "你的士兵太少了，注定会失败的<br><br><font color='#DC540A'>本次出征至少需要" + reserve + "名士兵</font>";
						game.showMessage(msg);
						return false;
					}
				}
			}
			// Reached when nothing above failed, including types 5 to 7, which have no
			// type-specific checks here.
			return true;
		}

		@Override
		public void onClick(View v) {
			if (validate()) {
				new ArmyInfo(actionType, target,fief, camp, getSelectedTroops(), general, actionName, siegeInfo).showDialog();
			}
		}
	};

	/**
	 * Minimum true sets each slot's used amount to its source's full count, false sets each to 1.
	 * The list is refreshed before the count is recomputed so the adapter total reflects the new
	 * amounts.
	 */
	private void applyMinimumMode(boolean minimum) {
		for (LimitedSlot slot : selectableTroops) {
			if (minimum) {
				slot.setUsed(slot.getSource().getCount());
			} else {
				slot.setUsed(1);
			}
		}
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
		if (minButton != null) {
			if (minimum) {
				minButton.setName("最少兵力");
			} else {
				minButton.setName("全部兵力");
			}
		}
		minimumMode = minimum;
		showSelectedCount(((TroopAdapter)adapter).getTotalCount());
	}

	/**
	 * Type 7 uses actionName, which only openWithInfo sets and is otherwise empty; any other
	 * unlisted type adds no confirm button.
	 */
	private void setupTitle() {
        switch (actionType) {
	        case 1:
				setBelowButton("占    领", confirmClickListener);
				break;
			case 2:
				setBelowButton("掠    夺", confirmClickListener);
				break;
			case 3:
				setBelowButton("增    援", confirmClickListener);
				break;
			case 4:
				setBelowButton("调    遣", confirmClickListener);
				break;
			case 5:
				setBelowButton("单    挑", confirmClickListener);
				break;
			case 6:
				setBelowButton("屠    城", confirmClickListener);
				break;
			case 7:
				setBelowButton(actionName, confirmClickListener);
				break;
			default:
				break;
        }
	}

	private List<GarrisonUnit> getSelectedTroops() {
		// Cast assumes the adapter came from createListAdapter.
		return ((TroopAdapter)adapter).getSelectedTroops();
	}

	@Override
	protected BaseListAdapter createListAdapter() {
		// The fragment is passed in as the adapter's callback; this class's onCancel recomputes
		// the selected count.
		TroopAdapter adapter = new TroopAdapter(this);
        adapter.setTroopSelector(CityState.getRewardBundle());
        return adapter;
	}

	@Override
	protected void reloadData() {
		super.reloadData();
		showSelectedCount(((TroopAdapter)adapter).getTotalCount());
	}

	@Override
	protected void init() {
	}

	/**
	 * Resets the general to an empty officer each time, but leaves actionName and siegeInfo as any
	 * earlier openWithInfo call set them.
	 */
	public void open(BattleTarget2 target,  BattleTarget2 fief, RoleCache camp, int actionType) {
		this.target = target;
		this.fief = fief;
		this.camp = camp;
		this.actionType = actionType;
		this.general = Officer.newEmpty();
		open();
		reload();
	}
	
	public void openWithInfo(BattleTarget2 target,  BattleTarget2 fief, RoleCache camp, int actionType,String actionName, SiegeInfo siegeInfo) {
		this.target = target;
		this.fief = fief;
		this.camp = camp;
		this.actionType = actionType;
		this.actionName = actionName;
		this.siegeInfo = siegeInfo;
		this.general = Officer.newEmpty();
		open();
		reload();
	}

	/**
	 * Nothing loads while target is null. All slots go into one page, with the total equal to the
	 * slot count. The server call for types 1 and 2 can throw GameException, which propagates to
	 * the caller.
	 */
	@Override
	public void loadData(PagedList page) throws GameException {
		if (target != null) {
			List<GarrisonUnit> troops = CityState.messages.getBatch(target.getBattleId()).getItems();
			selectableTroops = new ArrayList<LimitedSlot>();
			for (GarrisonUnit t : troops) {
				LimitedSlot slot = new LimitedSlot(t, true);
				selectableTroops.add(slot);
			}
			page.setItems(selectableTroops);
			page.setTotal(selectableTroops.size());

			if (actionType == 2
					|| actionType == 1) {
				costInfo = GameServerApi.getInstance().requestOtherFiefInfo(
						fief.getBattleId());
			} 
		}
	
	}

	@Override
	public void onItemSelected(Object item) {
	}

	@Override
	protected View getContentView() {
        return rootView;
	}

	@Override
	protected View createHeaderView() {
        // The panel is kept so activate and the stamina restore can refresh it.
        generalPanel = new HeroItem(general, target);
		return generalPanel.getItemView();
	}

	@Override
	protected View createLeftView() {
		minButton = new SunkenButton("最少兵力", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (selectableTroops == null) {
					game.showMessage("兵力加载中");
					return;
				}
				applyMinimumMode(!minimumMode);
			}
		});
		return minButton.getView();
	}

	@Override
	public void activate() {
		// Needs createHeaderView to have run first. A general with a count above zero becomes the
		// adapter's general source, otherwise the source is cleared.
		generalPanel.refresh();
		if (adapter != null) {
			if (general.getCount() > 0) {
				((TroopAdapter)adapter).setGeneralSource(general);
			} else {
				((TroopAdapter)adapter).setGeneralSource((Officer) null);
			}
		}
		super.activate();
	}

	@Override
	protected void prepare() {
		
		// The title differs when the target's battle id equals the main city id held in bonusData.
		if(target.getBattleId() == CityState.bonusData.getId()){
			super.onInit("派遣主城部队");
		}
		else{
			super.onInit("派遣领地部队");
		}

		setUpInfo(R.layout.common_top_info);
		setUpContent(R.layout.extent_review_top);
		setupTitle();

		new IconLoader(fief.getOwnerName(),rootView.findViewById(R.id.icon), Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
        ViewUtil.setText((View) rootView, R.id.name, (Object) fief.getAreaName());
        new AddressLoader(rootView.findViewById(R.id.difficulty),Long.valueOf(fief.getBattleId()), (byte)1);
        ViewUtil.setText((View) rootView, R.id.scaleName, (Object) fief.getOwnerDisplayName());
        int darkOrange = R.color.k7_color3;
        ViewUtil.setText(rootView, R.id.hero, new StringBuilder().append(TextUtil.colorText("领主 ", darkOrange))
        		.append(fief.getDefender().getTitle()).toString());
        ViewUtil.hide((View) rootView, R.id.troopCnt);
        ViewUtil.hide((View) rootView, R.id.boss);
        ViewUtil.setText(rootView, R.id.defence, new StringBuilder().append(TextUtil.colorText("城防  ", darkOrange))
                        .append(fief.getLevelName()).toString());
        
        // 怪物
        if (camp != null && camp.findMonsterAny() != null) {
        	TroopInfo troop = camp.findMonsterAny();
        	int att = (Integer) troop.getAttack();
    		int hp = (Integer) troop.getHp();
    		
        	int id = CacheMgr.monsterTroopTable.getTypeTwoValue(att, hp);
        	if (id == 0) {
        		ViewUtil.setText(rootView, R.id.cost, 
                		new StringBuilder().append(TextUtil.colorText("头目 ", darkOrange))
                		.append("无")
                		.toString());
			}else {
				
				CampaignStage cs = Campaign.buildRewardInfo(id);
				if (cs != null) {
					
					String spot  = cs.getDisplayName();
					ViewUtil.setText(rootView, R.id.cost, 
	                		new StringBuilder().append(TextUtil.colorText("头目 ", darkOrange))
	                		.append(spot)
	                		.toString());
				}
			}
        	int value = CacheMgr.monsterTroopTable.getTotalCount(att, hp);
            ViewUtil.setText(rootView, R.id.other, 
            		new StringBuilder().append(TextUtil.colorText("喽啰 ", darkOrange))
            		.append(value)
            		.toString());
    	}
        // 玩家
        else {
        	
        	// Player-held fief: the general name comes from the reinforcement's template, shown as
        	// "无" when the reinforcement or its template is missing, and the fief's defense value
        	// is shown as troops.
        	OwnedTerritory reinforcement = fief.getReinforcement();
        	if (reinforcement == null
        			|| (reinforcement != null && reinforcement.getTemplate() == null)) {
        		ViewUtil.setText(rootView, R.id.cost, 
                		new StringBuilder().append(TextUtil.colorText("武将 ", darkOrange))
                		.append("无")
                		.toString());
			}else {
	           	ViewUtil.setText(rootView, R.id.cost, 
	            		new StringBuilder().append(TextUtil.colorText("武将 ", darkOrange))
	            		.append(reinforcement.getTemplate().getName())
	            		.toString());
			}
            ViewUtil.setText(rootView, R.id.other, 
            		new StringBuilder().append(TextUtil.colorText("兵力 ", darkOrange))
            		.append(fief.getDefenseValue())
            		.toString());
        }

        ViewUtil.show((View) rootView, R.id.sysTroop);
        ViewUtil.setText((View) rootView, R.id.content, (Object) fief.getOwnerDisplayName());

        // Bottom padding scales with screen density: 30 pixels at density 1, 60 at density 2.
        contentView.setPadding(0, 0, 0, (int) (30 * GameContext.density));
	}

	@Override
	protected void release() {
		super.release();
		// Removes the root view after the base release runs.
		game.removeFromScreen(rootView);
	}

	@Override
	public void onCancel() {
		// Callback entry that re-reads the adapter total and refreshes the count text.
		showSelectedCount(((TroopAdapter)adapter).getTotalCount());
	}
	
	/**
	 * Continue action of the NPC reserve warning; it opens ArmyInfo without rerunning validate.
	 */
	private class StartDispatchListener implements Callback {
		@Override
		public void onCancel() {
			new ArmyInfo(actionType, target,
					fief, camp, getSelectedTroops(), general, actionName, siegeInfo).showDialog();
		}
	}
}
