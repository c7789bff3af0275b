/*
 * Shows the sweep screen for one chapter at one difficulty mode. setData stores the chapter and
 * mode and calls open(), which builds the page through prepare and the create* hooks; activate
 * then refreshes the cost, the records, the hero header and the troop list. The TroopAdapter holds
 * the troop selection, and its total drives the required-versus-selected line. Tapping the bottom
 * button runs startClear, which checks the general, gold, stamina, troops, VIP level and pending
 * stages, stops at the first failing check with its dialog, and otherwise starts a
 * ScanBattleInvoker.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DifficultyUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.RestoreHeroTask;
import com.branelia.kingdoms.BD.invoker.ScanBattleInvoker;
import com.branelia.kingdoms.BD.model.BattleStats;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.ChapterProgress;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.LimitedSlot;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.TroopAdapter;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog;
import com.branelia.kingdoms.BD.ui.dialog.ConfirmDialog;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.ui.dialog.StageDetailDialog;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.ui.dialog.VipTipDialog;
import com.branelia.kingdoms.BD.widget.DebouncedClickListener;
import com.branelia.kingdoms.BD.widget.HeroItem;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StageClearPage extends ListPage implements Callback {
    /**
     * Chapter being swept, set by setData; nearly every method reads it, so it must be set before
     * the page is opened.
     */
    private ChapterProgress stage;
    /**
     * Selected difficulty mode; its value picks the tier, cost and reward from stage.
     */
    private CampaignMode target;
    /**
     * Starts as an empty officer from setData, then createHeaderView replaces it with the city's
     * lead hero.
     */
    private Officer general;
    private HeroItem armyView;
    /**
     * Routes taps on the bottom "扫荡" button to startClear.
     */
    private View.OnClickListener clearListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            StageClearPage.this.startClear();
        }
    };

	/**
	 * Writes "need 兵力出征,已选择count" into the top content. Need is the tier's getLuck value. A count
	 * below need is shown in red: with need 500 and 300 selected, "300" turns red.
	 */
	private void refreshTroopDesc(int troopCount){
	    String count= String.valueOf(troopCount);
	    int need = stage.findTier(target.value).getLuck();
	    if (troopCount < need) {
	        count = TextUtil.colorText(count, "red");
        }
	    String desc = "" + need + "兵力出征,已选择"+count+"";
		ViewUtil.setText(upContentView, R.id.topDesc, desc);
	}

    /**
     * Returns true when the check fails, unlike checkGold, so callers test it without negation. A
     * total of zero or less raises an alert.
     */
    private boolean checkTroopCount(int troopCount) {
        if (troopCount <= 0) {
            game.alert("您的总兵力为零, 请选择士兵出战!");
            return true;
        }
        return false;
    }
    
    /**
     * Returns true when the player's gold covers cost; otherwise opens the resource purchase
     * dialog and returns false.
     */
    private boolean checkGold(int cost) {
    	if (CityState.player.getGold() < cost) {
			new ResourceBuyDialog().showDialog();
			return false;
		}
    	return true;
    }
    
    /**
     * Returns true (blocking) when the selected total is below the tier's getLuck minimum, the
     * same threshold refreshTroopDesc colours red.
     */
    private boolean checkMinTroops(int troopCount) {
        if (troopCount < stage.findTier(target.value).getLuck()) {
            new ConfirmDialog("", "", "", null, null).showDialog();
            return true;
        }
        return false;
    }
    
    /**
     * Passes when the player's VIP level is at least vipLevel; otherwise a VIP tip naming
     * "VIP<level>" is shown.
     */
    private boolean checkVip(int vipLevel) {
    	int superVipLevel = vipLevel;
    	String superStr = "VIP" + superVipLevel;
        if (CityState.player.getVipLevel().getLevel() >= superVipLevel) {
            return true;
        }else{
    		new VipTipDialog(TextUtil.emphasize(superStr)).showDialog();
    		return false;
    	}
    }	
    
    /**
     * Treats a missing or invalid general as passing, because hasGeneral has already rejected that
     * case earlier in startClear. When getMaxSlots is below cost, it offers to restore stamina for
     * calcCost gold and always returns false. The scan therefore stops, and the player has to tap
     * again after the restore.
     */
    private boolean checkGeneralStrength(final int cost) {
    	if (general == null || !general.isValid())
    		return true;
    	if (general.getMaxSlots() >= cost)
    		return true;
    	
        int gold = general.calcCost();
        final int gold2 = gold;
        String msg = "将领体力不足,是否花费" + TextUtil.colorText(String.valueOf(gold), "red") + "元宝直接恢复满体力?";
        TipDialog dialog = new TipDialog("体力不足", 0);
        // On confirm, restore the general's stamina if there is enough gold
        dialog.show(msg, new Callback() {
            @Override
            public void onCancel() {
            	// gold2 is the price captured when the dialog opened; the restore task itself is
            	// given a fresh calcCost().
            	if (CityState.player.getGold() < gold2) {
        			new ResourceBuyDialog().showDialog();
        		} else {
					new RestoreHeroTask(StageClearPage.this.general,StageClearPage.this.general.calcCost(),new Callback() {
	                @Override
	                public void onCancel() {
	                    // Refreshes the header after the restore so it shows the new stamina.
	                    if (armyView != null) {
	                        armyView.refresh();
	                    }
	                }
            	}).start();
        		}
				
            }
        }, null);
        
        return false;
    }

    /**
     * Same pattern as checkGeneralStrength, comparing getMaxSlots with the tier's defense value
     * and blocking with a confirm dialog.
     */
    private boolean checkGeneralSpirit(int defense) {
    	if (general == null || !general.isValid())
    		return true;
    	
        if (general.getMaxSlots() >= defense)
        	return true;

        new ConfirmDialog("","", "", null, null).showDialog();
        return false;
    }
    /**
     * Fills the shared top bar with the chapter owner's icon, the chapter name and the difficulty
     * icon for target. It shows firstLine and hides firstClearLine.
     */
    private void setupTopInfo() {
        setUpInfo(R.layout.common_top_info);
        new IconLoader(stage.getInfo().getOwner(), rootView.findViewById(R.id.icon),
                Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
    	ViewUtil.show((View) rootView, R.id.firstLine);
    	ViewUtil.hide((View) rootView, R.id.firstClearLine);
    	ViewUtil.setText((View) rootView, R.id.clearName, (Object) ("" + stage.getInfo().getName()));
    	ViewUtil.setImage(rootView, R.id.clearDiff, Integer.valueOf(DifficultyUtil.getIconRes(target)));
    }

    /**
     * Records are refreshed first. The text then shows the same stamina (getMorale) and gold
     * (getTierReward) values that startClear checks.
     */
    private void refreshCost() {
        this.refreshRecords();
        ViewUtil.setText(rootView, R.id.cost,
                "扫荡消耗: 体力" + stage.findTier(target.value).getMorale()+" 元宝"+stage.getTierReward(target.value)+"");
    }

    /**
     * Wraps each army from bonusData in a LimitedSlot and sorts ascending by type id, so typeIds
     * 3,1,2 become 1,2,3. No armies gives an empty list.
     */
    private ArrayList<LimitedSlot> buildTroopList() {
        ArrayList<LimitedSlot> list = new ArrayList<LimitedSlot>();
        List<GarrisonUnit> troops = CityState.bonusData.getArmies();
        if (ListUtil.isEmpty(troops)) {
            return list;
        }

        ArrayList<LimitedSlot> temp = new ArrayList<LimitedSlot>();
        for (GarrisonUnit garrison : troops) {
            LimitedSlot slot = new LimitedSlot(garrison, true);
            temp.add(slot);
        }
        Collections.sort(temp, new Comparator<LimitedSlot>() {
            @Override
            public int compare(LimitedSlot lhs, LimitedSlot rhs) {
                return lhs.getSource().getTypeId() - rhs.getSource().getTypeId();
            }
        });

        list.addAll(temp);
        return list;
    }

    private void startClear() {
        BattleStats tier = stage.findTier(target.value);
        // The troop total is checked on its own first, so an empty selection is reported before
        // anything about the general.
        if (checkTroopCount(((TroopAdapter)adapter).getTotalCount()
				)) {
			return;
		}

        // Short-circuit order matters: only the first failing check shows its dialog or alert, and
        // the later ones are skipped. The checks mix conventions: the ones tested without "!"
        // return true to block.
        if (!hasGeneral()
        		|| !checkGold(stage.getTierReward(target.value))
				|| !checkGeneralStrength(tier.getMorale())
				|| !checkGeneralSpirit(tier.getDefense())
				|| checkMinTroops(((TroopAdapter)adapter).getTotalCount())
				|| !checkVip(CacheMgr.dict.getInt(1505, 1)) 
				|| checkPendingItems()
                || checkBlocked()) {
            return;
        }
        // All checks passed; the sweep request carries the chapter id, the mode value, the
        // general, the selected troops and the gold cost.
        new ScanBattleInvoker(stage.getChapterId(), target.value, general, ((TroopAdapter)adapter).getSelectedTroops(),stage.getTierReward(target.value)).start();
		
    }

    /**
     * Needs a non-null general that reports isValid; otherwise the player is asked to assign one.
     */
    private boolean hasGeneral() {
    	if(general != null && general.isValid())
			return true;
		
		game.alert("抱歉,请先指定一个武将上阵杀敌!");
        return false;
    }
    /**
     * Blocks the sweep when stages for this mode are still ready. BattleDialog is given this page
     * as its Callback, so closing it triggers onCancel.
     */
    private boolean checkPendingItems() {
        List<Campaign> stages = stage.getReadyStages(target.value);
        if (ListUtil.isEmpty(stages)) {
            return false;
        }
        new BattleDialog(stage, stages, target, this).showDialog();
        return true;
    }

    /**
     * Blocks with a message whenever canClaimBonus is true for the mode.
     */
    private boolean checkBlocked() {
        if (stage.canClaimBonus(target.value)) {
            game.alert(TextUtil.getBlockedMessage(stage, target));
            return true;
        }
        return false;
    }

    @Override
    protected View createHeaderView() {
    	// Replaces the placeholder from setData with the lead hero, and the header view is built
    	// around it.
    	general = CityState.cities.getLeadHero();
        armyView = new HeroItem(general, CityState.player.getMainCity());
        armyView.setTitle("");
        return armyView.getItemView();
    }

    @Override
    protected View createLeftView() {
        return new SunkenButton("战役", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StageListPage().open();
            }
        }).getView();
    }

    @Override
    protected View createRightView() {
        return new SunkenButton("详情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new StageDetailDialog(stage, target).showDialog();
            }
        }).getView();
    }

    /**
     * The adapter receives this page as its Callback. Its list and selector are configured the
     * same way activate later rebuilds them.
     */
    @Override
    protected BaseListAdapter createListAdapter() {
        TroopAdapter adapter = new TroopAdapter(this);
        adapter.setItems(buildTroopList());
        adapter.setSelectedOnly(false);
        adapter.setTroopSelector(CityState.getRewardBundle());

        return adapter;
    }
    
    /**
     * Stores the chapter and mode, resets the general to an empty officer, and then opens the
     * page, so these fields are in place before the page hooks read them.
     */
    public void setData(ChapterProgress stage, CampaignMode target) {
        this.stage = stage;
        this.target = target;
        general = Officer.newEmpty();
        open();
    }

    @Override
    public void activate() {
        // refreshCost also calls refreshRecords.
        refreshCost();
        super.activate();
        
        if (armyView != null) {
            armyView.refresh();
        }
        // A cityId above zero means the general is tied to a city and is passed to the adapter;
        // otherwise the adapter's general source is cleared.
        if(general.getCityId() > 0)
        	((TroopAdapter)adapter).setGeneralSource(general);
        else
        	((TroopAdapter)adapter).setGeneralSource((Officer)null);

        if (adapter != null) {
            TroopAdapter troop = (TroopAdapter) adapter;
            troop.setItems(buildTroopList());
            troop.setSelectedOnly(false);
            troop.setTroopSelector(CityState.getRewardBundle());
            adapter.notifyDataSetChanged();
        }
        // Runs after the list is rebuilt, so the line reflects the fresh total.
        this.refreshTroopDesc(((TroopAdapter) adapter).getTotalCount());		

    }

    /**
     * An extra of zero or less just clears the hero text. Otherwise the record frame is shown and
     * filled with the extra value.
     */
    public void refreshRecords() {
        int extra = stage.getBonusExtra(target.value);
        if (extra <= 0) {
            ViewUtil.setText(rootView, R.id.hero, "");
        } else {
            ViewUtil.setText(rootView,
                    R.id.hero,
                    "");
            ViewGroup mirror = (ViewGroup) findView(R.id.recordFrame);
            ViewUtil.show((View) mirror);
            ViewUtil.fillRecord(mirror, extra);
        }
    }
    
    @Override
    protected void prepare(){
    	super.onInit("扫荡副本");
        setupTopInfo();
        setUpContent(R.layout.extent_review_top);
        // The troop line here shows the total the adapter holds at build time, before the bottom
        // sweep button is attached.
        refreshTroopDesc(
								((TroopAdapter)adapter
										).getTotalCount());		        setBelowButton("扫  荡", clearListener);
        this.setContentPadding();
    }

    /**
     * Called back by the adapter and BattleDialog; re-reads the selected total so the
     * required-versus-selected line stays current.
     */
    @Override
    public void onCancel() {
        refreshTroopDesc(((TroopAdapter) adapter).getTotalCount());
    }
}
