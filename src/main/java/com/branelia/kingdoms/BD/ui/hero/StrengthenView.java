/*
 * Shows a strengthen screen for one officer: a header, exp and stamina bars, one row per skill
 * entry, and a list that switches between enhancement price options and a review of a pending
 * result. setHero stores the officer and opens the page. prepare inflates the layout and binds the
 * parts that do not change, while activate and each finished save or reset task call refreshAll to
 * rebind currency, skill rows and the list. Every binder and SaveOrResetTask read the shared hero
 * field, and refreshAll uses heroAdapter, which is only assigned in createListAdapter.
 */
package com.branelia.kingdoms.BD.ui.hero;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.battle.HeroEnhanceStartResponse;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.BackgroundTask;
import com.branelia.kingdoms.BD.model.BuildingInfo;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.StatGrowth;
import com.branelia.kingdoms.BD.api.GameServerApi;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.ui.ProgressBar;
import com.branelia.kingdoms.BD.ui.adapter.BaseListAdapter;
import com.branelia.kingdoms.BD.ui.adapter.SkillReviewAdapter;
import com.branelia.kingdoms.BD.ui.adapter.StrengthenListAdapter;
import com.branelia.kingdoms.BD.widget.CardBinder;
import com.branelia.kingdoms.BD.widget.ListPage;

import java.util.List;

/**
 * A ListPage whose list adapter is swapped at runtime instead of being fixed after creation.
 */
public class StrengthenView extends ListPage {

    private Officer hero;

    private StrengthenListAdapter heroAdapter;

    private SkillReviewAdapter armpropAdapter;

    /**
     * The hero is assigned before open so that prepare and createListAdapter find it already set.
     */
    public void setHero(Officer hero) {
        this.hero = hero;
        open();
    }

    /**
     * The colour is picked only by sign: a negative bonus gets the pink colour, while zero or any
     * positive value gets the green one.
     */
    private String formatExtendValue(int bonus) {
        if (bonus < 0) {
            return TextUtil
                    .colorText(TextUtil.formatNumber((long) bonus), "#fc6bbd");
        } else {
            return TextUtil.colorText(TextUtil.formatNumber((long) bonus), "#79F93E");
        }
    }

    /**
     * Fills one inflated skill row, showing amount over level both as a progress bar and as text
     * such as "30/50".
     */
    private void bindArmprop(FormationEntry armprop, View view) {
        ViewUtil.setText(view, R.id.name, armprop.getTemplate().getPropName() + ":");
        ((ProgressBar) view.findViewById(R.id.progressBar)).set(
                armprop.getAmount(), armprop.getLevel());
        ViewUtil
                .setText(view, R.id.progressDesc, armprop.getAmount() + "/"
                        + armprop.getLevel(), true);
        // The factor is blanked only when it is zero and nothing is pending, so during review even
        // a zero factor is shown in green.
        if (armprop.getFactor() == 0 && !hero.hasAnyPending()) {
            ViewUtil.setText(view, R.id.extendValue, "");
        } else {
            ViewUtil.setText(view, R.id.extendValue,
                    formatExtendValue(armprop.getFactor()), true);
        }
    }

    private void bindHeader(Officer hero) {
        View iconLayout = findView(R.id.iconLayout);
        CardBinder.bindOfficer(iconLayout, hero);
        ViewUtil.setText(rootView, R.id.typeName, hero.getTypeName(), true);
        ViewUtil.setText(rootView, R.id.name, hero.getDisplayName(), true);
        ViewUtil.setText(rootView, R.id.level, "Lv " + hero.getLevel());
    }

    private void bindExpBar(Officer hero) {
        ViewGroup expBar = (ViewGroup) findView(R.id.expProgressBar);
        ProgressBar progressBar = (ProgressBar) expBar
                .findViewById(R.id.progressBar);
        TextView progressDesc = (TextView) expBar
                .findViewById(R.id.progressDesc);
        // The row is looked up by template id, type id and level; when it is missing, the bar and
        // its text are left as the layout had them.
        StatGrowth statGrowth = CacheMgr.heroLevelupExpTable.getExpEntry(
                hero.getTemplate().getId(), hero.getType().getId(), hero.getLevel());
        if (statGrowth != null) {
            progressBar.set(hero.getBonus(), statGrowth
                    .getBonusRate());
            ViewUtil.setText(progressDesc, TextUtil.colorText(hero
                    .getBonus()
                    + "/" + statGrowth.getBonusRate(), R.color.k7_color1), true);
        }
    }

    private void bindStaminaBar(Officer hero) {
        ViewGroup staminaBar = (ViewGroup) findView(R.id.staminaProgressBar);
        ProgressBar progressBar = (ProgressBar) staminaBar
                .findViewById(R.id.progressBar);
        TextView progressDesc = (TextView) staminaBar
                .findViewById(R.id.progressDesc);
        // The stamina bar measures getMaxSlots against the template's max stamina, for example 40
        // of 100.
        progressBar.set(hero.getMaxSlots(), hero.getTemplate().getMaxStamina());
        ViewUtil.setText(progressDesc, TextUtil.colorText(hero.getMaxSlots()
                + "/"
                + hero.getTemplate().getMaxStamina(), R.color.k7_color1), true);
    }

    /**
     * Each click builds a new task, so a task object is never reused; 1 is passed for save and 2
     * for reset.
     */
    private void bindButtons() {
        findView(R.id.saveBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveOrResetTask(1).start();
            }
        });
        findView(R.id.resetBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SaveOrResetTask(2).start();
            }
        });
    }

    // mode 1 saves the pending strengthen result, mode 2 resets it
    private class SaveOrResetTask extends BackgroundTask {

        /**
         * Set in execute and read in onSuccess, which relies on execute having completed.
         */
        private HeroEnhanceStartResponse result;

        private int mode;

        public SaveOrResetTask(int mode) {
            this.mode = mode;
        }

        @Override
        protected void execute() throws GameException {
            // Sends the officer's city id with the mode; the response carries the hero info merged
            // later.
            result = GameServerApi.getInstance().requestHeroEnhanceFinish(hero
                    .getCityId(), mode);
        }

        @Override
        protected void onSuccess() {
            // Only the alert or the sound depends on the mode; every successful task merges and
            // refreshes.
            if (mode == 1) {
                activity.alert("保存成功!");
            } else {
                SoundEffects.playResource(R.raw.sfx_strengthening);
            }
            // The merge has to come before refreshAll, because refreshAll decides the buttons and
            // adapter from the merged pending state.
            hero.mergeFrom(result.getHeroInfo());
            refreshAll();
        }

        @Override
        protected String getFailMsg() {
            return "操作失败";
        }

        @Override
        protected String getLoadingMsg() {
            return mode == 1 ? "正在保存强化" : "正在重置";
        }
    }

    private void refreshAll() {
        refreshStats();
        refreshArmprops();
        // a pending result is shown for review with the save/reset buttons
        if (hero.hasAnyPending()) {
            ViewUtil.show(rootView, R.id.btnLayout);
            // Created once and filled with the units present at that moment; later refreshes only
            // notify it and add no items.
            if (armpropAdapter == null) {
                armpropAdapter = new SkillReviewAdapter(hero);
                armpropAdapter.addItems(hero.getUnits());
            }
            listView.setAdapter(armpropAdapter);
            armpropAdapter.notifyDataSetChanged();
        } else {
            ViewUtil.hide(rootView, R.id.btnLayout);
            // Without a pending result the list goes back to the price options built in
            // createListAdapter.
            listView.setAdapter(heroAdapter);
            heroAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void activate() {
        // Rebinds with current data before the base activation runs.
        refreshAll();
        super.activate();
    }

    private void refreshStats() {
        ViewUtil.setText(rootView, R.id.exploit, "功勋: "
                + CityState.player.getExploit());
        ViewUtil.setText(rootView, R.id.currency, "元宝: "
                + CityState.player.getCurrency());
    }

    @Override
    protected BaseListAdapter createListAdapter() {
        // Reads hero, so setHero must come before the list is created.
        heroAdapter = new StrengthenListAdapter(hero);
        heroAdapter.addItems(getAvailableItems());
        return heroAdapter;
    }

    private void refreshArmprops() {
        List<FormationEntry> armprops = hero.getSkills();
        ViewGroup armpropContainer = (ViewGroup) findView(R.id.heroArmprops);
        // Rows are only ever added: with 3 skills and 1 existing child, 2 layouts are inflated.
        // When there are fewer skills than children, the extra children keep their old content.
        int cnt = armpropContainer.getChildCount();
        for (int i = 0; i < armprops.size() - cnt; i++) {
            ViewGroup layout = (ViewGroup) game
                    .inflate(R.layout.hero_armprop_strengthen);
            armpropContainer.addView(layout);
        }
        for (int i = 0; i < armprops.size(); i++) {
            bindArmprop(armprops.get(i), armpropContainer.getChildAt(i));
        }
    }

    /**
     * Price rows are chosen by the officer's type id and quality.
     */
    public List<BuildingInfo> getAvailableItems() {
        return CacheMgr.heroEnhancePriceTable.getPricesByLevel(hero.getType().getId(), hero
                .getQuality());
    }

    @Override
    protected void prepare() {
        // setUpContent has to come before the binders, since each of them looks up views in the
        // inflated layout.
        super.onInit("将领强化");
        setUpContent(R.layout.strengthen);
        bindHeader(hero);
        bindExpBar(hero);
        bindStaminaBar(hero);
        bindButtons();
    }

    @Override
    protected int getRefreshInterval() {
        // Hands 10000 to ListPage as this page's refresh interval.
        return 10000;
    }

}
