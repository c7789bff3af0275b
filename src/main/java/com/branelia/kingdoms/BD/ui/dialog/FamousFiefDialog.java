/*
 * Shows the popup menu for a famous fief and routes each button to an expedition screen, an info
 * dialog or a favorite toggle. showFief stores the target and starts DataLoadTask. In the
 * background, that task loads production data or owner info and then refreshes the target. On
 * success, refreshScreen binds the title, cards and buttons, and only then shows the dialog. Which
 * buttons appear depends on whether the fief is under friendly defense and whether its status,
 * after the kind's timeout rule, is an active battle.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.branelia.kingdoms.BD.BattleUtil;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.sync.AddressLoader;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.config.PlayerState;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.AddFavoriteFiefInvoker;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.invoker.DelFavoriteFiefInvoker;
import com.branelia.kingdoms.BD.model.BattleTarget2;
import com.branelia.kingdoms.BD.model.BuildSlot;
import com.branelia.kingdoms.BD.model.PlayerProfile;
import com.branelia.kingdoms.BD.model.PrefixedDetail;
import com.branelia.kingdoms.BD.model.ProductionBatch;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.ui.hero.FiefDetailDialog;
import com.branelia.kingdoms.BD.ui.hero.FiefInfoDialog;
import com.branelia.kingdoms.BD.ui.hero.ArmyDetail;
import com.branelia.kingdoms.BD.calc.StatCalc;
import com.branelia.kingdoms.BD.calc.PositionUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.CustomDialog;

/**
 * 名城弹出菜单
 */
public class FamousFiefDialog extends CustomDialog implements View.OnClickListener {
    /**
     * Loaded only for friendly-defense fiefs and null otherwise, in which case getRemainingTime
     * returns 0.
     */
    private ProductionBatch fiefData;
    private BattleTarget2 fief;
    /**
     * Filled from the player's city profile for a friendly fief with a pending load, or from the
     * family cache for a hostile one; otherwise it keeps its previous value.
     */
    private BuildSlot ownerInfo;

    /**My famous dialog buttons*/
    private Button evilButton = (Button) contentView.findViewById(R.id.evilBtn);
    private Button guardButton;
    private Button withdrawButton;
    
    /**Their famous dialog buttons*/
    private Button occupyButton;
    private Button plunderButton;
    private Button detailButton;
    private Button favoriteButton;
    private Button closeButton4;
    /** Attacks another lord's main city: plunder, duel or massacre (ExpeditionChoiceDialog). */
    private Button attackButton;
    
    /**Other famous dialog buttons*/
    private Button battleButton;
    private Button assistAttackButton;
    private Button assistDefendButton;
    
    /**
     * No target is held until showFief runs, and every refresh method reads fief directly, so
     * showFief must come before any refresh.
     */
    public FamousFiefDialog() {
        super(2);
        evilButton.setOnClickListener(this);
        guardButton = (Button) contentView.findViewById(R.id.guardBtn);
        guardButton.setOnClickListener(this);
        withdrawButton = (Button) contentView.findViewById(R.id.withdrawBtn);
        withdrawButton.setOnClickListener(this);
        occupyButton = (Button) contentView.findViewById(R.id.occupyBtn);
        occupyButton.setOnClickListener(this);
        plunderButton = (Button) contentView.findViewById(R.id.plunderBtn);
        plunderButton.setOnClickListener(this);
        detailButton = (Button) contentView.findViewById(R.id.detailBtn);
        detailButton.setOnClickListener(this);
        favoriteButton = (Button) contentView.findViewById(R.id.favoriteBtn);
        favoriteButton.setOnClickListener(this);
        // Bound to R.id.plunderBt, a different id from the plunderBtn used by plunderButton.
        attackButton = (Button) contentView.findViewById(R.id.plunderBt);
        attackButton.setOnClickListener(this);
        closeButton4 = (Button) contentView.findViewById(R.id.closeBtn);
        closeButton4.setOnClickListener(closeListener);
        battleButton = (Button) contentView.findViewById(R.id.battleBtn);
        battleButton.setOnClickListener(this);
        assistAttackButton = (Button) contentView.findViewById(R.id.assistAttackBtn);
        assistAttackButton.setOnClickListener(this);
        assistDefendButton = (Button) contentView.findViewById(R.id.assistDefendBtn);
        assistDefendButton.setOnClickListener(this);
    }

    /**
     * Binding everything before super.showDialog makes the dialog appear already filled in.
     */
    private void refreshScreen() {
        refreshInfo();
        super.showDialog();
    }

    private void refreshInfo() {
        // The address lookup is keyed by the tile derived from the battle id; the title names
        // the fief's place after it.
        new AddressLoader(getTitleView(), PositionUtil.getTileId(fief.getBattleId()), "",
                " (" + PositionUtil.getPositionText(fief.getBattleId()) + ")", (byte) 2);
        refreshButtons();
        ViewGroup layout = (ViewGroup) contentView.findViewById(R.id.infoLayout);
        CardBinder.bindScaleState(layout, fief);
        CardBinder.bindCard(layout, fief, false);
        // ownerInfo stays null for a fief neither friendly nor hostile (see DataLoadTask).
        if (ownerInfo != null)
            CardBinder.bindCard(layout, ownerInfo, dismissListener);
        // Called directly so the detail layout is bound on first show as well as on later
        // refreshes.
        onRefresh();
    }

    private void refreshButtons() {
        ViewUtil.show(closeButton4);
        // On the friendly side, evil is enabled only while time remains. An active battle shows
        // battle and both assist buttons; otherwise guard, withdraw and detail are shown.
        if (fief.isFriendlyDefense()) {
            ViewUtil.show(evilButton);
            evilButton.setOnClickListener(this);
            if (getRemainingTime() > 0)
                ViewUtil.enable(evilButton);
            else
                ViewUtil.disable(evilButton);

        	// The test uses the status after applyStatusTimeout has applied the rule for the
        	// fief's kind, not the raw status.
        	if(BattleUtil.isActive(StatCalc.applyStatusTimeout( fief.getStatus(), fief.getKind() )) ) {
        		ViewUtil.show(battleButton);
        		updateAssistButton();
        		updateDefendButton();
        	} else {
                ViewUtil.show(guardButton);
                ViewUtil.show(withdrawButton);
                ViewUtil.show(detailButton);
        	}
        } else {
            ViewUtil.show(favoriteButton);
            // Only a main city of a non-NPC defender offers attack, which leads to
            // ExpeditionChoiceDialog.
            if (fief.isMainCity() && !RecordWrapper.isNpc(fief.getDefenderState()))
                ViewUtil.show(attackButton);
        	if(BattleUtil.isActive(StatCalc.applyStatusTimeout( fief.getStatus(), fief.getKind() )) ) {
        		updateAssistButton();
        		updateDefendButton();
        		ViewUtil.show(battleButton);
        	} else {
    			ViewUtil.hide(plunderButton);
    			ViewUtil.show(occupyButton);
    			
                // When the holy-fief entry is not enabled, the occupy button takes the entry's
                // detail title as its label. A GameException is only printed, and the label stays
                // as it was.
                try {
                    PrefixedDetail pd = (PrefixedDetail) CacheMgr.holyFiefTable.getEntry(fief.getBattleId());
                    if (!pd.isEnabled()) {
                        ViewUtil.setText(occupyButton, pd.getDetailTitle());
                    }
                } catch (GameException e) {
                    e.printStackTrace();
                }

                ViewUtil.show(detailButton);
        	}
        	
            // Runs in both the active and inactive branches for any fief that is not friendly.
            updateFavoriteButton();
        }
    }
    
    private void updateDefendButton() {
    	ViewUtil.show(assistDefendButton);
    	
        // When not on the defending side, the button is disabled and its listener is removed.
        // Otherwise the button is enabled and its listener is set again.
        if (!fief.isDefendSide()) {
        	ViewUtil.disable(assistDefendButton);
        	assistDefendButton.setOnClickListener(null);
        } else {
        	ViewUtil.enable(assistDefendButton);
        	assistDefendButton.setOnClickListener(this);
        }
    }
    
    private void updateAssistButton() {
    	ViewUtil.show(assistAttackButton);
    	
        // Same rule for the attacking side.
        if (!fief.isAttackSide()) {
        	ViewUtil.disable(assistAttackButton);
        	assistAttackButton.setOnClickListener(null);
        } else {
        	ViewUtil.enable(assistAttackButton);
        	assistAttackButton.setOnClickListener(this);
        }
    }
    
    private void updateFavoriteButton() {
        if (!CityState.isPinned(fief.getBattleId())) {
            ViewUtil.setText(favoriteButton, "添加收藏");
        } else {
            ViewUtil.setText(favoriteButton, "移除收藏");
        }

    }

    /**
     * End time and current time are both in seconds. Example: end 5000 and 4,940,500 ms now gives
     * 5000 − 4940 = 60, so evil is enabled; zero or less disables it.
     */
    private int getRemainingTime() {
        return fiefData != null ? fiefData.getSource().getEndTime() - (int) (GameContext.currentTimeMillis() / 1000L)
                : 0;
    }

    /**
     * The dialog is not shown here; it appears only when DataLoadTask succeeds and calls
     * refreshScreen.
     */
    public void showFief(BattleTarget2 fief) {
        this.fief = fief;
        refreshInterval = 1000;
        new DataLoadTask().start();
    }

    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_famous_fief, dialogView, false);
    }

    @Override
    protected void onRefresh() {
        ViewGroup layout = (ViewGroup) contentView.findViewById(R.id.detailLayout);
        CardBinder.bindDetail(fief, layout, R.drawable.setoff_cnt);
    }

    @Override
    public void onClick(View v) {
        // Closes before dispatching, so every action starts from a dismissed menu.
        close();

        if (v == evilButton) {
            new FiefDetailDialog().show(fief);
        } else if (v == guardButton) {
            new ArmyDetail().open(CityState.player.getMainCity(), fief, null,
                    4);
        } else if (v == withdrawButton) {
            // Withdraw swaps the endpoints, from the fief to the main city, and uses the same mode
            // 4 as guard.
            new ArmyDetail().open(fief, CityState.player.getMainCity(), null,
                    4);
        } else if (v == plunderButton) {
            new ArmyDetail().open(CityState.player.getMainCity(), fief, null,
                    2);
        } else if (v == attackButton) {
            // A null army is passed, so army-dependent rules in the choice dialog never show the
            // monster button.
            new ExpeditionChoiceDialog(fief, null).showDialog();
        } else if (v == occupyButton) {
            new ArmyDetail().open(CityState.player.getMainCity(), fief, null,
                    1);
        } else if (v == detailButton) {
            new FiefInfoDialog().show(fief);
        } else if (v == favoriteButton) {
            // The pin state is read again at click time to pick remove or add. The label is not
            // refreshed here.
            if (CityState.isPinned(fief.getBattleId())) {
                new DelFavoriteFiefInvoker(fief.getBattleId(), null).start();
            } else {
                new AddFavoriteFiefInvoker(fief.getBattleId()).start();
            }        	
        } else if (v == battleButton) {
            game.showTarget(fief);
        } else if (v == assistAttackButton) {
            // Both assist buttons open mode 3 from the main city. They differ only in which side
            // check enabled them.
            new ArmyDetail().open(CityState.player.getMainCity(), fief, null,
            		3);
        } else if (v == assistDefendButton) {
            new ArmyDetail().open(CityState.player.getMainCity(), fief, null,
            		3);
        }
    }

    private class DataLoadTask extends BackgroundTask {

        @Override
        protected void execute() throws GameException {
            // On the friendly path, needRefresh is cleared before the city profile is read, and
            // only when a load is pending. A fief that is neither friendly nor hostile leaves
            // ownerInfo untouched. refreshTarget runs in every case.
            if (fief.isFriendlyDefense()) {
                fiefData = CityState.messages.getProductionBatch(fief.getBattleId());
                if (PlayerState.getInstance().hasPendingLoad()) {
                    PlayerState.getInstance().setNeedRefresh(false);
                    PlayerProfile profile = PlayerState.getInstance().getCity();
                    if (profile != null)
                        ownerInfo = profile.getInfo();
                }
            } else if (fief.isHostile()) {
                ownerInfo = CacheMgr.familyCache.getFamily(fief.getDefender().getId());
            }
            fief.refreshTarget();
        }

        @Override
        protected void onSuccess() {
            refreshScreen();
        }

        @Override
        protected String getFailMsg() {
            return "加载数据失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "加载数据";
        }
    }

}
