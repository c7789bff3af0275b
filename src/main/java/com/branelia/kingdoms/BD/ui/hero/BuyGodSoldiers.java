/*
 * Screen for buying troop units for a siege, shown as a grid of cards. Nearly every method reads
 * the SiegeInfo, so setModel must store it before the page opens. Tapping the start frame runs
 * LoadDataTask, which asks the server to confirm the purchase, stores the returned count on the
 * city, then flies every card toward one grid cell. Each flip's callback redraws the grid. The
 * page also passes itself to its adapter as a Callback, and its onCancel reveals the result labels
 * and the updated balance. March updates reach the screen through the static refresh.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.sync.Callback;
import com.branelia.kingdoms.BD.animation.ButtonFadeAnimator;
import com.branelia.kingdoms.BD.animation.CardFlipAnimator;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.MarchInfo;
import com.branelia.kingdoms.BD.model.PagedList;
import com.branelia.kingdoms.BD.model.SiegeInfo;
import com.branelia.kingdoms.BD.model.TrainingQueue;
import com.branelia.kingdoms.BD.model.TroopCost;
import com.branelia.kingdoms.BD.model.TroopRecord;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.BuySoldiersAdapter;
import com.branelia.kingdoms.BD.ui.dialog.BattleDialog2;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.widget.RaisedButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BuyGodSoldiers extends AbstractHeroGridPage implements Callback {
    /**
     * Siege the purchase is for; set only through setModel.
     */
    private SiegeInfo model;
    /**
     * Fades in the result frame after onCancel has filled in its labels.
     */
    private ButtonFadeAnimator resultView;

    /**
     * Sorts in place by ascending slot, e.g. slots 3, 1, 2 become 1, 2, 3.
     */
    private void sortByLevel(List<TrainingQueue> heros) {
        Collections.sort(heros, new Comparator<TrainingQueue>() {

            @Override
            public int compare(TrainingQueue t0, TrainingQueue t1) {
                return compareLevel(t0, t1);
            }

            private int compareLevel(TrainingQueue t0, TrainingQueue t1) {
                return t0.getSlot() - t1.getSlot();
            }
        });
    }

    // Forwards march updates to this screen when it is the one currently shown.
    public static void refresh(List<MarchInfo> oldMarches, List<MarchInfo> newMarches) {
        AbstractScreen screen = GameContext.getInstance().getTabPanel();
        if (screen instanceof BuyGodSoldiers) {
            ((BuyGodSoldiers) screen).handleUpdate(oldMarches, newMarches);
        }
    }

    /**
     * A matching old march opens one battle dialog per match. A matching new march redraws the
     * grid only when its capacity differs from the sally total or its load differs from the attack
     * total.
     */
    private void handleUpdate(List<MarchInfo> oldMarches, List<MarchInfo> newMarches) {
        for (MarchInfo marchInfo : oldMarches) {
            if (marchInfo.getMarchId() == model.getSiegeId()) {
                new BattleDialog2(model.getActionType(), model.getSiegeId()).showDialog();
            }
        }
        for (MarchInfo marchInfo : newMarches) {
            if (marchInfo.getMarchId() == model.getSiegeId()) {
                if (marchInfo.getCapacity() != model.getSallyTotal() || marchInfo.getLoad() != model.getAttackTotal()) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    private void initStartButton() {
        findView(R.id.startFrame).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LoadDataTask().start();
            }
        });
    }

    /**
     * Colors the adapter's army name and appends a fixed suffix, for the requestAnim view.
     */
    private String buildJoinLabel() {
        StringBuilder builder = new StringBuilder();
        builder.append(
                TextUtil.colorText(((BuySoldiersAdapter) adapter).getArmy().getName(), R.color.k7_color4))
                .append("加入队伍");
        return builder.toString();
    }

    /**
     * Puts the colored siege summary count between a fixed prefix and suffix, for the desc view.
     */
    private String buildTotalLabel() {
        StringBuilder builder = new StringBuilder();
        builder.append("共计")
                .append(TextUtil.colorText(String.valueOf(model.getSummary()),
                        R.color.k7_color4)).append("加入队伍");
        return builder.toString();
    }

    /**
     * Every card flies from its own screen position to that of the fifth grid child (index 4).
     * Each flip redraws the grid when its callback fires.
     */
    private void playFlyAnimations() {
        if (gridView.getChildCount() > 0) {
            View target = gridView.getChildAt(4);
            int[] endLoc = new int[2];
            // Screen coordinates keep start and end points comparable for all cards.
            target.getLocationOnScreen(endLoc);
            for (int i = 0; i < gridView.getChildCount(); i++) {
                View v = gridView.getChildAt(i);
                int[] startLoc = new int[2];
                v.getLocationOnScreen(startLoc);
                CardFlipAnimator flip = new CardFlipAnimator(gridView.getChildAt(i), startLoc,
                        endLoc, new Callback() {

                            @Override
                            public void onCancel() {
                                adapter.notifyDataSetChanged();
                            }
                        });
                flip.startFlip();
            }
        }
    }

    @Override
    public void loadData(PagedList page) throws GameException {
        // Builds one entry per configured unit, with index i mapped to id i + 1. If the city
        // already has teams, each entry is flagged as a record and gets the team with the same id,
        // e.g. i = 2 pairs with team id 3. Otherwise the entry carries the unit's cost plus the
        // value from getPowerAtLeast(1000).
        List<TrainingQueue> heros = new ArrayList<TrainingQueue>();
        List<TroopCost> units = CacheMgr.pokerConfigTable.getAll();
        for (int i = 0; i < units.size(); i++) {
            TrainingQueue hero = new TrainingQueue();
            if (model.getCityInfo().getCurrentTeams().size() > 0) {
                hero.setRecord(true);
                hero.setSlot(i + 1);
                for (TroopRecord tr : model.getCityInfo().getCurrentTeams()) {
                    if (i + 1 == tr.getId()) {
                        hero.addRecord(i + 1, tr);
                        break;
                    }
                }
            } else {
                hero.addCost(i + 1, units.get(i), model.getPowerAtLeast(1000));
            }
            heros.add(hero);
        }
        sortByLevel(heros);
        page.setItems(heros);
    }

    public void setModel(SiegeInfo model) {
        this.model = model;
        open();
    }

    @Override
    protected View createLeftView() {
        // Shows the current rmb balance; onCancel rewrites this label after a purchase.
        return new RaisedButton("#rmb# " + CityState.player.getRmbBalance(), null).getButton();
    }

    @Override
    public void activate() {
        // Rebuilds the grid on every activation, after the base class activates.
        super.activate();
        initGrid();
    }

    @Override
    protected void prepare() {
        super.setupGrid("购买神兵", R.layout.buy_god_soldiers);
        initStartButton();
        setCacheKey("正在加载数据");
        resultView = new ButtonFadeAnimator(findView(R.id.resultFrame));
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return new BuySoldiersAdapter(model, this);
    }

    @Override
    protected void applyData() {
        super.applyData();
        // The start frame is offered only while the city has no current teams. loadData shows
        // costs and LoadDataTask contacts the server under that same condition.
        if (model.getCityInfo().getCurrentTeams().size() > 0) {
            ViewUtil.hide(findView(R.id.startFrame));
        } else {
            ViewUtil.show(findView(R.id.startFrame));
        }
    }

    @Override
    public void onCancel() {
        // Shows the desc and result views if they are gone, then refreshes their labels and the
        // balance before starting the fade.
        if (ViewUtil.isGone(findView(R.id.desc))) {
            ViewUtil.show((View) rootView, R.id.desc);
        }
        ViewUtil.setText(rootView, R.id.desc, buildTotalLabel());
        if (ViewUtil.isGone(findView(R.id.resultFrame))) {
            ViewUtil.show((View) rootView, R.id.resultFrame);
        }
        ViewUtil.setText(rootView, R.id.requestAnim, buildJoinLabel());
        ViewUtil.setText(leftView, R.id.btnName, "#rmb# " + CityState.player.getRmbBalance(), true);
        resultView.startFade();
    }

    /**
     * Task behind the start frame; on success it hides the frame so the purchase cannot be started
     * again, then plays the card animations.
     */
    private class LoadDataTask extends BackgroundTask {

        @Override
        protected void execute() throws GameException {
            // Calls the server only when no teams exist yet. The returned number becomes the
            // attacker count on the sally side or the defender count on the attack side. It is
            // dropped if neither side applies.
            if (model.getCityInfo().getCurrentTeams().size() <= 0) {
                int online = GameServerApi.getInstance().requestBattleConfirmBuyUnit(model.getSiegeId());
                if (model.isSallySide()) {
                    model.getCityInfo().setAttackerCount(online);
                } else if (model.isAttackSide()) {
                    model.getCityInfo().setDefenderCount(online);
                }
            }
        }

        @Override
        protected void onSuccess() {
            ViewUtil.hide(findView(R.id.startFrame));
            playFlyAnimations();
        }

        @Override
        protected String getFailMsg() {
            return "获取数据失败";
        }

        @Override
        protected String getLoadingMsg() {
            return "正在加载";
        }
    }
}
