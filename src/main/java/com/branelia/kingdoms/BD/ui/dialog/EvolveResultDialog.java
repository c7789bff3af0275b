/*
 * Result panel shown after an officer evolves. The layout is inflated in the constructor. show()
 * plays the evolution sound, fills the header, stats and costs from the old officer, the new
 * officer and the cost record, then displays the panel dimmed. The stats list the new level, the
 * star count as number images and the shared skill values, followed by rows only for what grew:
 * the skill level cap, the skill slot count and any new fixed skills. When the star count rose, an
 * evolve effect dialog opens after the panel.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.BagSlot;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.protocol.AttrType;
import com.branelia.kingdoms.BD.sound.SoundEffects;
import com.branelia.kingdoms.BD.widget.CardBinder;

import java.util.List;

public class EvolveResultDialog extends BaseDialog {
    
    private Officer oldHero;
    private Officer newHero;
    /**
     * Change record for the evolve: negative item quantities and a negative currency attribute
     * mark what was spent.
     */
    private Item2 costs;
    private ViewGroup layout;

    public EvolveResultDialog(Officer oldHero, Officer newHero, Item2 costs) {
        super(true);
        layout = (ViewGroup) game.inflate(R.layout.alert_new_hero_evolve);
        this.oldHero = oldHero;
        this.newHero = newHero;
        this.costs = costs;
    }
    
    /**
     * Plain line in color k7_color5, used for the new skill slot notice.
     */
    private TextView createTextLine(String text) {
        TextView textView = ViewUtil.createTextView();
        ViewUtil.setText(textView, TextUtil.colorText(text, R.color.k7_color5));
        return textView;
    }
    
    /**
     * Renders key：value, with the key in k7_color19 and the value in k7_color12.
     */
    private TextView createKeyValueLine(String key, String value) {
        TextView textView = ViewUtil.createTextView();
        ViewUtil.setText(textView, new StringBuilder().append(
                TextUtil.colorText(key+"：", R.color.k7_color19)).append(
                TextUtil.colorText(value, R.color.k7_color12)).toString());
        return textView;
    }
    
    /**
     * Fixed skills are compared by position, so any index past the end of the old list counts as
     * newly learned. With 2 old and 3 new entries, only the third is listed. A new list that is
     * shorter or of equal length adds nothing.
     */
    private void addSkillSlots(ViewGroup layout) {
        List<ArmyReport> oldEntries = oldHero.getFixedSkills();
        List<ArmyReport> newEntries = newHero.getFixedSkills();
        for (int i = 0; i < newEntries.size(); i++) {
            ArmyReport newa = newEntries.get(i);
            if (i >= oldEntries.size()) {
                layout.addView(createKeyValueLine(
                        "将领领悟了新的固定技能", newa.getInfo().getName()));
            }
        }
    }
    
    private void addSkillSlotLine(ViewGroup layout) {
        // Only the unit counts are compared, and a single line is added however many slots were
        // gained.
        if (oldHero.getUnits().size() < newHero.getUnits().size()) {
            layout.addView(createTextLine("将领领悟了新的技能槽"));
        }
    }
    
    private void fillAll() {
        fillHeader();
        fillStats();
        fillCost();
    }
    
    private void addSkillLimitRow(ViewGroup layout) {
        // Shown only when the cap grew, written as old→new, for example 5→6.
        if (oldHero.getStats().getSkillLevelCap() < newHero.getStats().getSkillLevelCap()) {
            layout.addView(createKeyValueLine("技能等级上限", 
                    new StringBuilder().append(oldHero.getStats().getSkillLevelCap())
                        .append("→").append(newHero.getStats().getSkillLevelCap()).toString()));
        }
    }
    
    private void fillHeader() {
        CardBinder.bindOfficer(layout.findViewById(R.id.iconLayout), newHero);
        ViewUtil.setText(layout, R.id.type, newHero.getTypeName());
        ViewUtil.setText(layout, R.id.name, newHero.getDisplayName());
    }
    
    private void addAttrRows(ViewGroup stats) {
        // Each skill shared by type id shows amount/level from the new officer, such as 120/150;
        // skills new to the officer are skipped.
        for (FormationEntry att : newHero.getSkills()) {
            for (FormationEntry old : oldHero.getSkills()) {
                if (att.getTypeId() == old.getTypeId()) {
                    stats.addView(createKeyValueLine(att.getTemplate().getName(),
                            new StringBuilder()
                                .append(att.getAmount()).append("/").append(att.getLevel()).toString()));
                }
            }
        }
    }
    
    private void fillStats() {
        ViewGroup stats = (ViewGroup) layout.findViewById(R.id.propsLayout);
        stats.addView(createKeyValueLine("将领等级", "Lv" + newHero.getLevel()));
        ViewUtil.setText(layout, R.id.star, TextUtil.numberImage("num", newHero.getCount()));
        addAttrRows(stats);
        addSkillLimitRow(stats);
        addSkillSlotLine(stats);
        addSkillSlots(stats);
    }
    
    private void fillCost() {
        List<BagSlot> items = costs.getItems();
        if (!ListUtil.isEmpty(items)) {
            // This local layout is the cost item container; the panel field is reached through
            // this.layout.
            ViewGroup layout = (ViewGroup) this.layout.findViewById(R.id.costItem);
            ViewUtil.show((View) layout);
            for (BagSlot slot : items) {
                // Only negative quantities count as spent items. A quantity of -3 shows as "- 3",
                // while zero or positive entries are skipped.
                if (slot.getQuantity() < 0) {
                    layout.addView(ViewUtil.createItemView(
                            slot.getItem().getIcon(),
                            slot.getItem().getName(),
                            "- " + Math.abs(slot.getQuantity()), 
                            R.color.k7_color5, 
                            layout));
                }
            }
        }
        // Currency spent is likewise negative, and its absolute value follows the #rmb# token, so
        // -50 shows ×50.
        int rmb = costs.getAttr(AttrType.ATTR_TYPE_CURRENCY);
        if (rmb < 0) {
            ViewUtil.show((View) this.layout, R.id.costRmb);
            ViewUtil.setText(this.layout, R.id.costRmb, 
                    new StringBuilder().append(TextUtil.colorText("您消耗了#rmb#", R.color.k7_color5)).append(
                            TextUtil.colorText("×"+Math.abs(rmb), R.color.k7_color5)).toString(),
                    true);
        }
    }

    public void show() {
        SoundEffects.playResource(R.raw.sfx_evolution);
        // Content is filled before showWithDim so the panel appears complete, and the effect
        // dialog is opened only after it.
        fillAll();
        super.showWithDim(layout, 0.7f);
        if (newHero.getCount() > oldHero.getCount())
            new EvolveEffectDialog().show(0.7f);
    }
    
}
