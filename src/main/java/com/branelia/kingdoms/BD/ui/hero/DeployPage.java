/*
 * Builds the troop deployment screen for one campaign stage and sends the chosen troops into
 * battle. setData stores the campaign, the stage mode and an empty officer, then opens the page.
 * The header shows either a stage-supplied general or the player's lead hero, and the list offers
 * fixed bonus troops plus stage reward troops. The attack button runs tryDeploy, which checks
 * troops, hero and entry cost, may show confirm dialogs, and ends in sendTroops, where a
 * FetchDataTask receives the adapter's selected troops, a send mode and an army type.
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
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.FetchDataTask;
import com.branelia.kingdoms.BD.invoker.RestoreHeroTask;
import com.branelia.kingdoms.BD.model.Campaign;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.LimitedSlot;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.CampaignMode;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.TroopAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ResourceBuyDialog;
import com.branelia.kingdoms.BD.ui.dialog.TipDialog;
import com.branelia.kingdoms.BD.ui.guide.StepMgr;
import com.branelia.kingdoms.BD.widget.CustomDialog;
import com.branelia.kingdoms.BD.widget.DebouncedClickListener;
import com.branelia.kingdoms.BD.widget.HeroItem;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DeployPage extends ListPage implements Callback {
    /**
     * Campaign being attacked; every check and the top info read it, so it must be set through
     * setData.
     */
    private Campaign campaign;
    /**
     * Stage selector; its value keys every per-stage lookup on the campaign.
     */
    private CampaignMode target;
    /**
     * Header widget; it is refreshed on activate and after stamina is restored.
     */
    private HeroItem troopView;
    /**
     * Officer who leads the troops when the stage supplies no general; setData starts it as
     * Officer.newEmpty().
     */
    private Officer hero;
    /**
     * General supplied by the stage's first reward info; when non-null it replaces the player's
     * hero as leader and as the adapter's army source.
     */
    private CampaignStage general;

    /**
     * Debounced so repeated taps don't start several deploy flows; it calls tryDeploy with no
     * extra troop count.
     */
    private View.OnClickListener attackListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
            tryDeploy(0);
        }
    };

    /**
     * With no stage general, the lead hero of the player's main city is shown and stored in hero.
     * Otherwise the stage general is shown and the adapter is cast and given it, so adapter must
     * already exist in that case.
     */
    private ViewGroup buildTroopView(CampaignStage general) {
        if (general == null) {
            hero = CityState.cities.getLeadHero();
            troopView = new HeroItem(hero, CityState.player.getMainCity());
            troopView.setCancelText("换将");
        } else {
            troopView = new HeroItem(general, true);
            ((TroopAdapter) adapter).setArmySource(general);
        }
        return troopView.getItemView();
    }

    /**
     * Writes the summary line under the top info; the selected total turns red when it exceeds the
     * stage limit.
     */
    private void showTroopCount(int total) {
        String countStr = String.valueOf(total);
        // The same limit is enforced by checkOverLimit. Example: limit 100 and 120 selected shows
        // 120 in red.
        int canTroopCount = campaign.getStageCooldown(target.getValue());
        if (total > canTroopCount) {
            countStr = TextUtil.colorText(countStr, "red");
        }
        ViewUtil.setText(upContentView, R.id.topDesc, "最大可派遣" + canTroopCount + "兵力出征,已选择"
                + countStr + "兵力", true);
    }

    /**
     * Shown only by startDeploy on a cleared stage. It offers a direct attack and, on cleared
     * stages, an attack with allies that costs gold.
     */
    class DeployConfirmDialog extends CustomDialog {
        public DeployConfirmDialog(final int cost) {
            super("出征确认", 1);
            ViewUtil.setText(dialogView, R.id.msg, "你确定要出征吗?", true);

            // Example: cost 50 gives send mode 2, cost 0 gives mode 1.
            final int sendMode = cost > 0 ? 2 : 1;
            addButton(0, "直接出征", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeployConfirmDialog.this.dismiss();
                    sendTroops(sendMode, 0);
                }
            });
            // The allied option uses army type 1, and its gold price is the value from
            // getStageStars.
            if (campaign.isStageCleared(target.value)) {
                addButton(
                        1,
                        "带盟军出征#rmb#" + campaign.getStageStars(target.value),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DeployConfirmDialog.this.dismiss();
                                // If gold is short, the buy dialog opens and nothing is sent.
                                if (CityState.player.getGold() < campaign
                                        .getStageStars(target.value)) {
                                    (new ResourceBuyDialog()).showDialog();
                                } else {
                                    sendTroops(sendMode, 1);
                                }
                            }
                        });
            }
            addButton(2, "取消", closeListener);
        }

        @Override
        protected View createContentView() {
            return game.inflate(R.layout.setoff_confirm);
        }
    }

    /**
     * Cleared stages always go through DeployConfirmDialog, which picks the army type itself, so
     * the armyType argument only reaches sendTroops on stages not yet cleared.
     */
    private void startDeploy(int cost, int armyType) {
        // send mode 2 when a cost applies, otherwise 1
        int sendMode = 1;
        if (cost != 0) {
            sendMode = 2;
        }
        if (campaign.isStageCleared(target.value)) {
            (new DeployConfirmDialog(cost)).showDialog();
            return;
        }
        sendTroops(sendMode, armyType);
    }

    /**
     * Asks the player to confirm paying the stage entry cost. When needRmb is set, gold is checked
     * against rmbCost before deploying, and startDeploy receives rmbCost so the send mode becomes
     * 2.
     */
    class CopyConfirmDialog extends CustomDialog {
        public CopyConfirmDialog(String dialogMsg, String btnMsg,
                final boolean needRmb, final int rmbCost) {
            super("开启副本", 1);
            if (TextUtil.isEmpty(dialogMsg)) {
                ViewUtil.hide(dialogView, R.id.msg);
            } else {
                ViewUtil.setText(dialogView, R.id.msg, dialogMsg, true);
            }
            ViewUtil.setText(dialogView, R.id.confirm, btnMsg, true);

            addButton(0, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CopyConfirmDialog.this.dismiss();
                    // Without needRmb, the item path deploys with rmbCost still passed through.
                    if (needRmb && CityState.player.getGold() < rmbCost) {
                        (new ResourceBuyDialog()).showDialog();
                    } else {
                        startDeploy(rmbCost, 0);
                    }
                }
            });

            addButton(1, "取消", closeListener);
        }

        @Override
        protected View createContentView() {
            return game.inflate(R.layout.setoff_confirm);
        }
    }

    /**
     * Returns true when it has taken over the flow (deployed or shown a dialog), and false only
     * when the stage needs no items and copyCost is 0, so tryDeploy goes on to startDeploy(0, 0).
     */
    private boolean tryOpenCopy(Item2 genImg, int copyCost) {
        ArrayList<ItemDisplay> items = genImg.toDisplayList();
        // With no item requirement, a non-zero copyCost is paid in gold. Example: copyCost 30
        // shows a dialog whose gold check uses 30.
        if (ListUtil.isEmpty(items)) {
            if (copyCost != 0) {
                String dialogMsg = "消耗" + copyCost + "可开启副本";
                String btnMsg = "将消耗" + copyCost + "元宝开启副本,是否继续?";
                (new CopyConfirmDialog(dialogMsg, btnMsg, true, copyCost))
                        .showDialog();
                return true;
            }
            return false;
        }
        // If every required item is available, the page deploys at once with cost 0 and no dialog.
        boolean enough = true;
        for (ItemDisplay i : items) {
            if (!i.isEnough()) {
                enough = false;
                break;
            }
        }
        if (enough) {
            startDeploy(0, 0);
            return true;
        }
        enough = true;
        for (ItemDisplay i : items) {
            if (!i.isEnough()) {
                enough = false;
                break;
            }
        }
        // Reached only when some item is short; the message lists the items and the button offers
        // the gold cost instead.
        String dialogMsg = "消耗" + TextUtil.describeItems(items) + "可开启副本";
        String btnMsg;
        if (enough) {
            btnMsg = "将消耗" + TextUtil.describeItems(items) + "可开启副本,是否继续?";
        } else {
            btnMsg = "您的物品不足,可消耗" + copyCost + "元宝开启副本,是否继续?";
        }
        // needRmb follows enough, so a shortfall makes the confirm button check gold against
        // copyCost.
        if (enough) {
            (new CopyConfirmDialog(dialogMsg, btnMsg, false, copyCost))
                    .showDialog();

        } else {
            (new CopyConfirmDialog(dialogMsg, btnMsg, true, copyCost))
                    .showDialog();
        }
        return true;
    }

    /**
     * Hands the stage value, the hero's city id, the selected troops and both modes to the task.
     * hero must be non-null here.
     */
    private void sendTroops(int sendMode, int armyType) {
        (new FetchDataTask(campaign, target.getValue(), hero.getCityId(),
                ((TroopAdapter) adapter).getSelectedTroops(), sendMode,
                armyType)).start();
    }

    /**
     * copy is added to the selected total before the limits are checked. The checks run in order
     * and stop at the first one that fails or shows a dialog, so entry cost is handled only after
     * troops and hero pass.
     */
    private void tryDeploy(int copy) {
        Item2 genImg = campaign.getStageBattleInfo(target.getValue());
        int endurance = genImg.getEndurance();
        int copyCost = campaign.getStageTimes(target.getValue());

        // Example: 80 selected plus copy 0 gives total 80, which is then checked against zero and
        // the stage limit.
        int total = ((TroopAdapter) adapter).getTotalCount() + copy;
        if (checkNoTroops(total) || checkOverLimit(total)
                || !checkHeroAssigned() || !checkHeroHealth(endurance)
                || tryOpenCopy(genImg, copyCost)) {
            return;
        }

        startDeploy(0, 0);
    }

    /**
     * Returns true to stop the deploy; a total of zero or less alerts the player.
     */
    private boolean checkNoTroops(int total) {
        if (total <= 0) {
            game.alert("您的总兵力为零, 请选择士兵出战!");
            return true;
        }
        return false;
    }

    /**
     * Returns true when total exceeds the per-stage limit also shown by showTroopCount.
     */
    private boolean checkOverLimit(int total) {
        if (total > campaign.getStageCooldown(target.getValue())) {
            game.alert("很抱歉，出征人数超过上限，无法出征!");
            return true;
        }
        return false;
    }

    /**
     * Unlike the other checks, it returns true when the deploy may go on. A shortfall shows a
     * restore dialog and stops this attempt, so the player taps attack again after restoring.
     */
    private boolean checkHeroHealth(int endurance) {
        // A shortfall means the hero's getMaxSlots value is below the stage endurance. Empty or
        // invalid heroes skip this check.
        if (hero != null && hero.isValid() && hero.getMaxSlots() < endurance) {
            final int cost = hero.calcCost();
            String msg = "将领体力不足,是否花费"
                    + TextUtil.colorText(String.valueOf(cost), "red")
                    + "元宝直接恢复满体力?";
            (new TipDialog("体力不足", 0)).setConfirmText("恢复体力").show(
                    msg, new Callback() {
                        @Override
                        public void onCancel() {
                            // cost is captured when the dialog opens, while the task recomputes
                            // calcCost; short gold opens the buy dialog instead.
                            if (CityState.player.getGold() < cost) {
                                (new ResourceBuyDialog()).showDialog();
                                return;
                            }
                            RestoreHeroTask tk = new RestoreHeroTask(hero, hero
                                    .calcCost(), new Callback() {
                                @Override
                                public void onCancel() {
                                    // Refreshes the header after restore so the new value shows.
                                    if (troopView != null) {
                                        troopView.refresh();
                                    }
                                }
                            });
                            tk.start();
                        }
                    }, null);
            return false;
        }
        return true;
    }

    /**
     * The local target holds the stage value and shadows the field, which is still used through
     * this.target for the difficulty icon and rank.
     */
    private void fillTopInfo() {
        setUpInfo(R.layout.common_top_info);
        int target = this.target.getValue();
        new IconLoader(campaign.getCampaignTitle(),
                rootView.findViewById(R.id.icon),
                Constants.ICON_WIDTH, Constants.ICON_HEIGHT);
        ViewUtil.setText(rootView, R.id.name, campaign.getInfo().getTitleText());
        ViewUtil.setImage(rootView, R.id.difficulty, DifficultyUtil.getIconRes(this.target));
        ViewUtil.setText(rootView, R.id.troopCnt, "#arm#"
                + campaign.getTotalRewardCount(target), true);

        String heroIcon = "#hero_limit#";
        // Without second reward info, the hero line shows the fixed placeholder text.
        if (campaign.getSecondRewardInfo(target) == null) {
            heroIcon += "无";
        } else {
            heroIcon += campaign.getSecondRewardInfo(target).getTemplate().getName();
        }

        ViewUtil.setText(rootView, R.id.hero, heroIcon, true);

        // The boss line is written only for a positive rank; otherwise the layout keeps its
        // default.
        int bossRank = campaign.getStageRank(this.target.value);
        if (bossRank > 0) {
            ViewUtil.setText(rootView, R.id.boss, "#boss#" + bossRank, true);
        }

        // An empty cost text is replaced with the same placeholder.
        String cost = campaign.getStageBattleInfo(target).getCostText(true);
        if (TextUtil.isEmpty(cost)) {
            cost = "无";
        }
        ViewUtil.setText(rootView, R.id.cost, "出征消耗: " + cost, true);
    }

    /**
     * Fixed bonus troops come first, sorted by ascending source type id, followed by the stage
     * reward troops in their given order. Bonus entries are built with true and reward entries
     * with false.
     */
    @SuppressWarnings("unchecked")
    private ArrayList<LimitedSlot> buildTroopList() {
        ArrayList<LimitedSlot> tmp = new ArrayList<LimitedSlot>();
        int target = this.target.getValue();
        List<GarrisonUnit> fixedTroops = CityState.bonusData.getArmies();
        if (!ListUtil.isEmpty(fixedTroops)) {
            ArrayList<LimitedSlot> fixed = new ArrayList<LimitedSlot>();
            for (GarrisonUnit u : fixedTroops) {
                fixed.add(new LimitedSlot(u, true));
            }

            Collections.sort(fixed, new Comparator() {
                public int compare(LimitedSlot o1, LimitedSlot o2) {
                    return o1.getSource().getTypeId() - o2.getSource().getTypeId();
                }

                @Override
                public int compare(Object obj, Object o1) {
                    return compare((LimitedSlot) obj, (LimitedSlot) o1);
                }
            });
            tmp.addAll(fixed);
        }

        // Called on creation and on every activate, so the list reflects the current bonus and
        // reward data.
        ArrayList<GarrisonUnit> extraTroops = campaign
                .getStageRewards(target);
        if (!ListUtil.isEmpty(extraTroops)) {
            ArrayList<LimitedSlot> extra = new ArrayList<LimitedSlot>();
            for (GarrisonUnit e : extraTroops) {
                extra.add(new LimitedSlot(e, false));
            }
            tmp.addAll(extra);
        }
        return tmp;
    }

    /**
     * Passes when a stage general exists or when hero is valid.
     */
    private boolean checkHeroAssigned() {
        if (general == null && (hero == null || !hero.isValid())) {
            game.alert("抱歉,请先指定一个武将上阵杀敌!");
            return false;
        }
        return true;
    }

    /**
     * Opens the enemy review page for the same campaign and stage.
     */
    @Override
    protected View createRightView() {
        return (new SunkenButton("侦查敌情", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new EnemyReviewPage().setData(campaign, target);
            }
        })).getView();
    }

    /**
     * Selection-only mode follows whether the stage is cleared, matching the check in activate.
     */
    @Override
    protected BaseListAdapter createListAdapter() {
        TroopAdapter adapter = new TroopAdapter(this);
        adapter.setItems(buildTroopList());
        adapter.setSelectedOnly(campaign.isStageCleared(target.value));
        adapter.setTroopSelector(CityState.getRewardBundle());
        return adapter;
    }

    /**
     * The overrides read campaign and target without null checks, so these and hero are assigned
     * before open(). hero starts as an empty officer, so later calls on it don't hit null.
     */
    public void setData(Campaign campaign, CampaignMode target) {
        this.campaign = campaign;
        this.target = target;
        this.hero = Officer.newEmpty();
        open();

        if (campaign != null && campaign.getInfo() != null) {
            // Fires the guide step for the campaign's level limit, guarded against missing
            // campaign info.
            StepMgr.triggerForEvent(campaign.getInfo().getLevelLimit());
        }
    }

    /**
     * general is fetched here, so buildTroopView and later checks see the stage general.
     */
    @Override
    protected View createHeaderView() {
        int target = this.target.getValue();
        this.general = campaign.getFirstRewardInfo(target);
        return buildTroopView(general);
    }

    /**
     * Re-syncs the header and the troop list each time the page becomes active.
     */
    @Override
    public void activate() {
        super.activate();

        if (troopView != null) {
            troopView.refresh();
        }
        // Without a stage general, the adapter gets hero when its city id is positive, otherwise
        // null.
        if (this.adapter != null && general == null) {
            if (hero.getCityId() > 0L) {
                ((TroopAdapter) adapter).setGeneralSource(hero);
            } else {
                ((TroopAdapter) adapter).setGeneralSource((Officer) null);
            }
        }
        // Rebuilds items and settings exactly as createListAdapter does, then notifies the list.
        if (this.adapter != null) {
            ((TroopAdapter) adapter).setItems(buildTroopList());
            ((TroopAdapter) adapter).setSelectedOnly(campaign
                    .isStageCleared(target.value));
            ((TroopAdapter) adapter)
                    .setTroopSelector(CityState.getRewardBundle());
            ((TroopAdapter) adapter).notifyDataSetChanged();
        }
    }

    /**
     * Reads adapter to show the starting count, so the adapter must exist before prepare runs.
     */
    @Override
    protected void prepare() {
        super.onInit("出征部队");
        fillTopInfo();

        setUpContent(R.layout.extent_review_top);

        showTroopCount(((TroopAdapter) adapter).getTotalCount());

        setBelowButton("出  战", attackListener);
        setContentPadding();
    }

    /**
     * Callback hook; it recomputes the summary line from the adapter's current total.
     */
    @Override
    public void onCancel() {
        showTroopCount(((TroopAdapter) adapter).getTotalCount());
    }

}
