/*
 * A detail dialog for a hero after a battle. setupProps fills the props area in a fixed order:
 * first an experience line, then a value range row, then per-troop amount and limit rows. These
 * are built by matching the hero's troop entries against the report's commander for the hero's
 * level, and the header, icon and level-up effect are filled through the base class hooks.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.model.BattleReport;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.SkillConfig;
import com.branelia.kingdoms.BD.model.Territory;
import com.branelia.kingdoms.BD.model.TroopEntry;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.ArrayList;
import java.util.List;

public class GeneralDetailPanel extends DetailDialogBase {

    private Territory hero;
    private BattleReport report;

    public GeneralDetailPanel(Territory hero, BattleReport report) {
        this.hero = hero;
        this.report = report;
    }

    /**
     * Each commander troop is paired with every hero entry of the same type id, and each match
     * adds a limit row (level to level plus the entry's level) and an amount row (amount to amount
     * plus the entry's amount); duplicate type ids in the hero's entries give duplicate rows.
     */
    private void addUpperLimitRows(ViewGroup container) {
        List<TroopEntry> param = hero.getItems();
        Commander battleSoldier = report.getCommander(hero.getLevel());
        // With no hero entries or no commander for the hero's level, no troop rows are added at
        // all.
        if (null == param || null == battleSoldier)
            return;
        List<View> levels = new ArrayList<View>();
        int amountPos = 0;
        for (int i = 0; i < battleSoldier.getTroops().size(); i++) {
            TroopEntry item = (TroopEntry) battleSoldier.getTroops().get(i);
            for (TroopEntry te : param) {
                if (item.getTypeId() == te.getTypeId()) {
                    SkillConfig st = te.getTemplate();
                    levels.add(createCompareRow(st.getName() + "上限", item
                            .getLevel(), item
                            .getLevel() + te.getLevel()));
                    // amount rows are inserted ahead of the limit rows
                    levels.add(amountPos++, createCompareRow(st.getName(), item
                            .getAmount(), te
                            .getAmount()
                            + item.getAmount()));
                }
            }
        }
        for (View v : levels) {
            container.addView(v);
        }

    }

    private void addExpRow(ViewGroup container) {
        int maxLevel = report.getHeroLevel(hero.getCityId());
        // A level of -1 from the report means there is no level for this city, so no experience
        // line is shown.
        if (-1 != maxLevel) {
            int lvl = CacheMgr.dict.getInt(1409, 21);
            // A zero bonus suppresses the whole line, even when sumYield would be non-zero.
            if (0 != hero.getBonus()) {
                TextView exp = ViewUtil.createTextView();
                // The shown total is the bonus plus the yield for the level; for example, a bonus
                // of 100 and a yield of 50 shows 150.
                String str = "将领获得经验 : " +
                        (hero.getBonus() + hero.sumYield(maxLevel));
                // At or above the configured level threshold, a note is appended to the same line.
                if (maxLevel >= lvl)
                    str += "(LV" + lvl + "以上的将领只能通过出征其他玩家获得经验)";
                ViewUtil.setText(exp,
                        TextUtil.colorText(str, R.color.k7_color5));
                container.addView(exp);
            }
        }
    }

    @Override
    protected void setupProps() {
        ViewGroup container = (ViewGroup) rootView.findViewById(R.id.propsLayout);
        addExpRow(container);
        Commander battleSoldier = report.getCommander(hero.getLevel());
        // The range runs from the commander's base value to base plus capacity; for example, base
        // 10 and capacity 5 give 10 to 15, and it is skipped when capacity is zero.
        if (0 != hero.getCapacity() && null != battleSoldier) {
            int min = battleSoldier.getBaseValue();
            int max = hero.getCapacity() + min;
            addRangeRow(container, min, max);
        }        
        addUpperLimitRows(container);
    }

    @Override
    protected void playEffect() {
        new LevelUpEffectDialog().show(0.7F);
    }

    @Override
    protected int getTargetLevel() {
        // This needs a commander in the report for the hero's level, and it equals the upper end
        // of the range row above.
        return report.getCommander(hero.getLevel()).getBaseValue()
                + hero.getCapacity();
    }

    @Override
    protected void fillHeader() {
        ViewUtil.setText(rootView.findViewById(R.id.type), TextUtil.typeName(hero.getTemplate(), hero.getType()), true);
        ViewUtil.setText(rootView.findViewById(R.id.name), TextUtil.formatName(hero.getTemplate(), hero.getType()), true);
    }

    @Override
    protected void fillIcon() {
        CardBinder.bindOfficer(rootView.findViewById(R.id.iconLayout), hero);
    }

}
