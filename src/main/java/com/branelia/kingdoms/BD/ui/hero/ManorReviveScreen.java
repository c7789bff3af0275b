/*
 * Renders the manor's graveyard of fallen souls: a header with the player's gold and the current
 * and maximum soul counts, a ManorAdapter list of the city's items, and a revive button below.
 * Each activate recomputes the stats, then the revive state, then the empty view. refreshRevive
 * picks one of four states in order: cooldown running, no items, souls below the cap, or ready.
 * Only the ready state shows a button; its click starts a SoulReviveInvoker for this manor through
 * a LevelGatedAction priced by the manor level.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.DateUtil;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.invoker.SoulReviveInvoker;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.sync.LevelGatedAction;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.ManorAdapter;
import com.branelia.kingdoms.BD.ui.dialog.ScrollTextDialog;
import com.branelia.kingdoms.BD.widget.ListPage;
import com.branelia.kingdoms.BD.widget.SunkenButton;

public class ManorReviveScreen extends ListPage {

    /**
     * The building level this screen is about; setManor sets it before open, and
     * createListAdapter, refreshRevive and refreshStats all read it.
     */
    private BuildingLevel manor;

    public void setManor(BuildingLevel manor) {
        this.manor = manor;
        open();
    }

    @Override
    protected View createLeftView() {
        // Left-side help button that opens a scrolling dialog with UI text entry 902.
        SunkenButton helpBtn = new SunkenButton("墓地说明",
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        new ScrollTextDialog("墓地说明", CacheMgr.uiTextTable.getText(902))
                                .showDialog();
                    }
                });
        return helpBtn.getView();
    }

    @Override
    public void activate() {
        refreshStats();
        refreshRevive();
        updateEmptyState();
        super.activate();
    }

    @Override
    protected void prepare() {
        super.onInit("英魂墓地");
        setUpInfo(R.layout.manor_revive_top);
        setUpContent(R.layout.manor_revive);
        ViewUtil.setText(findView(R.id.reviveTitle), CacheMgr.uiTextTable
                .getText(901));
        setContentPadding();
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        // The adapter gets the manor level and the current city items once here; refreshPower
        // replaces the items later.
        ManorAdapter manorAdapter = new ManorAdapter(manor.getLevel());
        manorAdapter.setItems(CityState.cityInfo.getItems());
        return manorAdapter;
    }

    @Override
    protected int getRefreshInterval() {
        return 1000;
    }

    private void setResetHint(String text) {
        ViewUtil.show((View) rootView, R.id.resetHint);
        ViewUtil.setText(rootView, R.id.resetHint, text);
    }

    private void refreshRevive() {
        refreshPower();
        // The checks run in order and the first match wins: with remainTime 0, a non-empty item
        // list and souls {5, 10}, the button is hidden and the below-cap hint is shown; with souls
        // {10, 10} the button appears, priced with the level's cost.
        int remainTime = CacheMgr.manorReviveTable.getRemainingTime(manor);
        int[] souls = CacheMgr.buildingEffectTable.getSoulCounts(manor);
        int cost;
        if (remainTime > 0) {
            hideReviveButton();
            setResetHint("神力恢复中，剩余：" + DateUtil.formatDuration(remainTime));
        } else if (ListUtil.isEmpty(CityState.cityInfo.getItems())) {
            hideReviveButton();
            // With no items the hint is made visible but its text is not replaced, so it keeps
            // whatever it last held.
            ViewUtil.show((View) rootView, R.id.resetHint);
        } else if (souls[0] < souls[1]) {
            hideReviveButton();
            setResetHint("英魂数量未达上限，暂时不能复活");
        } else {
            // cost is assigned only in this branch, just before the click listener captures it.
            cost = CacheMgr.manorReviveTable.getCost(manor.getLevel());
            ViewUtil.hide(findView(R.id.resetHint));
            setBelowButton("复活英魂#rmb#" + cost, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    new LevelGatedAction(cost) {
                        @Override
                        public void onSatisfied() {
                            SoulReviveInvoker invoker = new SoulReviveInvoker(
                                    manor.getKey());
                            invoker.start();
                        }

                    }.onCancel();
                }
            });
        }
    }

    private void hideReviveButton() {
        // The label and listener are reset before the button is hidden, so no earlier revive
        // action stays attached.
        setBelowButton("复活英魂", null);
        ViewUtil.hide(belowButton);
    }

    /**
     * The list is rebuilt from the city items only while the adapter's selected item is still
     * among them; otherwise it is left untouched.
     */
    private void refreshPower() {
        if (CityState.cityInfo.getItems().contains(((ManorAdapter) adapter).getSelected())) {
            adapter.clear();
            adapter.setItems(CityState.cityInfo.getItems());
            adapter.notifyDataSetChanged();
        }
    }

    private void refreshStats() {
        ViewUtil.setText(rootView, R.id.rmb,
                TextUtil.colorText("元宝", R.color.k7_color3)
                        + " "
                        + TextUtil.colorText(CityState.player.getGold()
                        + "", R.color.k7_color2));
        // souls[0] is shown as the current count and souls[1] as the maximum, the same pair
        // refreshRevive compares.
        int[] souls = CacheMgr.buildingEffectTable.getSoulCounts(manor);
        ViewUtil
                .setText(rootView, R.id.lost, TextUtil.colorText("英魂", R.color.k7_color3)
                        + " "
                        + TextUtil.colorText(souls[0] + "/" + souls[1],
                        R.color.k7_color2));
    }

    @Override
    protected String getEmptyDesc() {
        return "目前没有战死的士兵英魂";
    }

}
