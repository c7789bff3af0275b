/*
 * Shows a dialog with one troop's stats, each written as a base value plus a colored bonus,
 * followed by crit and anti-crit percentages and two food figures. Callers pick an entry point:
 * showTroop and showFormation bind with optional per-troop formation overrides, showFief and
 * showHero first store an Officer or CampaignStage plus a BuildingProperty so getTotalAttr adds
 * their level bonuses, and showWithEquip reads an equipment list instead. Every entry point stores
 * its inputs in fields before binding, and the formatters read those fields. fief, hero and tech
 * are never cleared, so they still apply on later calls to the same instance. Bonus rates come
 * from CacheMgr tables, and initLayout may append an extra "+n" to each attribute.
 */
package com.branelia.kingdoms.BD.ui.dialog;

import android.util.Log;
import android.view.View;

import com.branelia.kingdoms.BD.Constants;
import com.branelia.kingdoms.BD.R;
import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.calc.NumberUtil;
import com.branelia.kingdoms.BD.calc.TextUtil;
import com.branelia.kingdoms.BD.calc.ViewUtil;
import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.config.CityState;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.ArmyReport;
import com.branelia.kingdoms.BD.model.Attributes;
import com.branelia.kingdoms.BD.model.BuildingProperty;
import com.branelia.kingdoms.BD.model.BuildingSlot;
import com.branelia.kingdoms.BD.model.CampaignStage;
import com.branelia.kingdoms.BD.model.Commander;
import com.branelia.kingdoms.BD.model.FormationEntry;
import com.branelia.kingdoms.BD.model.General;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.LevelBonus;
import com.branelia.kingdoms.BD.model.NameInfo;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.Reward;
import com.branelia.kingdoms.BD.protocol.ArmyGroup;
import com.branelia.kingdoms.BD.protocol.ThreeIntMessage;
import com.branelia.kingdoms.BD.protocol.TroopInfo;
import com.branelia.kingdoms.BD.sync.IconLoader;
import com.branelia.kingdoms.BD.widget.CustomDialog;

import java.util.List;

public class TroopDetailTip extends CustomDialog {
    /**
     * Troop being shown; every show method sets it before binding, and almost every formatter
     * dereferences it.
     */
    private ItemTemplate troop;
    /**
     * Optional override list; replaced on each showFormation call, even with null, in which case
     * getFormationAttr yields 0.
     */
    private ArmyGroup formation;
    /**
     * Set only by showFief and never reset, so its bonuses keep applying to later showTroop or
     * showFormation calls.
     */
    private Officer fief;
    /**
     * Set only by showHero and never reset; if both this and fief are set, getTotalAttr adds both
     * contributions.
     */
    private CampaignStage hero;
    private Commander owner;
    /**
     * Its getMinValue is used as a level id for a percentage bonus on base plus formation value.
     */
    private BuildingProperty tech;

    public TroopDetailTip() {
        super("士兵详情", 0, true);
    }

    /**
     * Integer form of formatAttrBonus: the total bonus is truncated with (int) before it is
     * colored.
     */
    private String formatAttr(int base, int attr) {
        return formatAttrBonus(base, attr, true);
    }

    /**
     * In the integer branch the initLayout suffix is appended after the colored span; in the
     * decimal branch it is inside it. The decimal form is used only for attribute 1.
     */
    private String formatAttrWithEquip(int base, int attr,
            List<ThreeIntMessage> equips, boolean parseInt) {
        StringBuilder sb;
        if (parseInt) {
            sb = new StringBuilder(TextUtil.colorText("" + (int) getEquipAttr(base, attr, equips, parseInt), R.color.k7_color7));
            sb.append(initLayout(attr));

        } else {
            sb = new StringBuilder(TextUtil
                    .colorText(NumberUtil.formatTwoDecimals(getEquipAttr(base, attr, equips, parseInt))
                    		+ initLayout(attr), R.color.k7_color7));
        }
        return sb.toString();
    }

    /**
     * Both branches put the initLayout suffix inside the colored span, unlike the integer branch
     * of formatAttrWithEquip.
     */
    private String formatAttrBonus(int base, int attr, boolean parseInt) {
        StringBuilder sb;
        if (parseInt) {
            sb = new StringBuilder(TextUtil.colorText((int) getTotalAttr(base,
                    attr, parseInt)
                    + initLayout(attr), R.color.k7_color7));
        } else {
            sb = new StringBuilder(TextUtil
                    .colorText(NumberUtil.formatTwoDecimals(getTotalAttr(base,
                            attr, parseInt))
                            + initLayout(attr), R.color.k7_color7));
        }
        return sb.toString();
    }

    /**
     * The rate comes from the equipment entry for attribute 10 alone; the troop's base crit value
     * is not added here.
     */
    private String formatCrit(List<ThreeIntMessage> equips) {
        int rate = getEquipBonus(10, equips);
        return formatCritRate(rate);
    }

    /**
     * As with formatCrit, only the equipment entry for attribute 15 feeds the rate.
     */
    private String formatAntiCrit(List<ThreeIntMessage> equips) {
        int rate = getEquipBonus(15, equips);
        return formatAntiCritRate(rate);
    }

    /**
     * The base is subtracted from the equipment entry's value and the result is floored at 0. For
     * example, attribute 1 with entry 25000 gives 2.5, and base 2 leaves 0.5. A missing entry
     * gives 0 - base, which the floor turns into 0.
     */
    private float getEquipAttr(int base, int attr, List<ThreeIntMessage> equips, boolean parseInt) {
        float value = getEquipBonus(attr, equips);
        value = attr == 1 ? value / 10000 : value;
        value = value - base;
        return value > 0 ? value : 0;
    }

    private float getTotalAttr(int base, int attr, boolean parseInt) {
        // The formation override is the starting value; attribute 1 is stored scaled by 10000, so
        // 15000 becomes 1.5.
        float value = getFormationAttr(attr);
        value = attr == 1 ? value / 10000 : value;
        float bonus = 0;
        float tecBonus = 0;
        // For an ordinary troop, every skill whose type id equals the troop tier adds its bonus.
        // The skill's level is applied once for each active report and once for each reward that
        // has an item.
        if (fief != null) {
            List<FormationEntry> skills = fief.getSkills();
            List<ArmyReport> reports = fief.getUnits();
            List<Reward> rewards = fief.getRewards();
            // Kind-set troops only use the highest-ranked entry; others sum every entry of their tier
            FormationEntry s = null;
            for (int i = 0; i < skills.size(); i++) {
                FormationEntry tmp = skills.get(i);
                if (tmp.getTypeId() == troop.getTier()
                        || troop.isKindSet()) {
                    if (!troop.isKindSet()) {
                        for (ArmyReport report : reports) {
                            if (report.isActive()) {
                                bonus += getAttrBonus(report.getValue(), attr,
                                        tmp.getLevel());
                            }
                        }
                        for (Reward reward : rewards) {
                            if (reward.hasItem()) {
                                bonus += getAttrBonus(reward.getStoneId(), attr,
                                        tmp.getLevel());
                            }
                        }
                        // Skipping the selection below keeps s null for ordinary troops, so the
                        // block after the loop adds bonuses only for kind-set troops.
                        continue;
                    }
                    if (s == null) {
                        s = tmp;
                    } else if (s.getLevel() < tmp.getLevel()) {
                        s = tmp;
                    }
                }
            }
            // s holds the first entry with the highest level, because the comparison is strict:
            // levels 3, 5, 5 select the first 5.
            if (s != null) {
                for (ArmyReport report : reports) {
                    if (report.isActive()) {
                        bonus += getAttrBonus(report.getValue(), attr, s
                                .getLevel());
                    }
                }
                for (Reward reward : rewards) {
                    if (reward.hasItem()) {
                        bonus += getAttrBonus(reward.getStoneId(), attr, s
                                .getLevel());
                    }
                }
            }
        }
        // Same accumulation as the fief branch, but over building slots. The kind-set and ordinary
        // cases are tested in the opposite order, with the same effect.
        if (hero != null) {
            List<BuildingSlot> slots = hero.getSlots();
            List<ArmyReport> reports = hero.getUnits();
            List<Reward> rewards = hero.getRewards();
            BuildingSlot s = null;
            for (BuildingSlot slot : slots) {
                if (slot.getTypeId() == troop.getTier()
                        || troop.isKindSet()) {
                    if (troop.isKindSet()) {
                        if (s == null) {
                            s = slot;
                        } else if (s.getLevel() < slot.getLevel()) {
                            s = slot;
                        }
                    } else {
                        for (ArmyReport report : reports) {
                            if (report.isActive()) {
                                bonus += getAttrBonus(report.getValue(), attr,
                                        slot.getLevel());
                            }
                        }
                        for (Reward reward : rewards) {
                            if (reward.hasItem()) {
                                bonus += getAttrBonus(reward.getStoneId(), attr,
                                        slot.getLevel());
                            }
                        }
                    }

                }
            }
            if (s != null) {
                for (ArmyReport report : reports) {
                    if (report.isActive()) {
                        bonus += getAttrBonus(report.getValue(), attr, s
                                .getLevel());
                    }
                }
                for (Reward reward : rewards) {
                    if (reward.hasItem()) {
                        bonus += getAttrBonus(reward.getStoneId(), attr, s
                                .getLevel());
                    }
                }
            }
        }
        // calcLevelRate with 0 reduces to bonusValue / 10000. For example, 500 gives 0.05, and
        // with base 100 and value 20 tecBonus is 6.
        if (tech != null) {
            int levelId = tech.getMinValue();
            LevelBonus lb = (LevelBonus) CacheMgr.levelTable.find(levelId,
                    attr);
            if (lb != null) {
                tecBonus = calcLevelRate(0, lb) * (base + value);
            }
        }
        // When parseInt is set, tecBonus and bonus are each truncated on their own, so fractional
        // parts below 1 disappear even if their sum would reach 1.
        return parseInt ? (int) tecBonus + ((int) bonus + value)
                : tecBonus + (bonus + value);
    }

    /**
     * Returns bonusValue / 100 plus (generalRate / cost * duration) / 100. For example, bonusValue
     * 5, cost 10, duration 2 and rank 3 give 0.05 + 0.6 / 100 = 0.056. The division is float
     * division, so a zero cost yields infinity or NaN rather than an exception.
     */
    private float calcBonusRate(float generalRate, LevelBonus lb) {
        float rate = generalRate / lb.getCost() * lb.getDuration();
        return lb.getBonusValue() / 100f + rate / 100;
    }

    /**
     * Yields 0 when the level table has no entry for this level id and attribute. The int rank
     * widens to the float generalRate.
     */
    private float getAttrBonus(int levelId, int attr, int rank) {
        float rate = 0;
        Object obj = CacheMgr.levelTable.find(levelId, attr);
        if (obj != null) {
            rate = calcBonusRate(rank, (LevelBonus) obj);
        }
        return rate;
    }

    /**
     * Returns the third value of the first entry matching both the troop id and the attribute; a
     * later duplicate entry is ignored.
     */
    private int getFormationAttr(int attr) {
        if (formation != null) {
            List<ThreeIntMessage> units = formation.getUnits();
            for (ThreeIntMessage entry : units) {
                if (troop.getId() == entry.getFirst()
                        && attr == entry.getSecond())
                    return entry.getThird();
            }
        }
        return 0;
    }

    /**
     * Divides by 1000 and picks the precision from the magnitude. 25000 gives "25", but exactly
     * 10000 is not above 10 and goes to one decimal. 150 gives 0.15 at one decimal, 50 gives 0.05
     * at two decimals, and 5 or any negative value gets three decimals.
     */
    private String formatFoodValue(int value) {
        float v = value / 1000f;
        String ret;
        if (v > 10) {
            ret = String.valueOf((int) (v));
        } else if (v >= 0.1) {
            ret = NumberUtil.formatOneDecimal(v);
        } else if (v < 0.1 && v >= 0.01) {
            ret = NumberUtil.formatTwoDecimals(v);
        } else {
            ret = NumberUtil.formatThreeDecimals(v);
        }
        return ret;
    }

    /**
     * Same first-match lookup as getFormationAttr, but over the equipment list; a null or empty
     * list gives 0.
     */
    private int getEquipBonus(int attr, List<ThreeIntMessage> equips) {
        if (!ListUtil.isEmpty(equips)) {
            for (ThreeIntMessage entry : equips) {
                if (troop.getId() == entry.getFirst()
                        && attr == entry.getSecond())
                    return entry.getThird();
            }
        }
        return 0;
    }

    /**
     * Differs from calcBonusRate by scaling bonusValue by 10000 instead of 100. The only call
     * passes 0 as tmpRate, so the second term is always 0 there.
     */
    private float calcLevelRate(float tmpRate, LevelBonus lb) {
        float rate = tmpRate / lb.getCost() * lb.getDuration();
        return lb.getBonusValue() / 10000f + rate / 100;
    }
    
    // Extra bonus text when the current troop info boosts this attribute of the shown troop
    public String initLayout(int arraindex){
    	// The lookup key is the attack value of the player's troop info. A match needs the entry's
    	// agility to equal the attribute index and its defense to equal the shown troop's id, and
    	// the suffix is the entry's health. A GameException is printed and yields an empty suffix,
    	// as does no troop info or no entry.
    	TroopInfo t = CityState.player.getPlayerTroop();
		if(t != null){
			try {
				Attributes attributes = (Attributes) CacheMgr.armAttrEffectTable.getEntry(t.getAttack());
				if(attributes != null && troop != null){
					if(attributes.getAgility() == arraindex && troop.getId() == attributes.getDefense()){
						String g = "+" + attributes.getHealth();
				    	return g;
				    }
				}
				
			} catch (GameException e) {
				e.printStackTrace();
			}
		}
		
    	return "";
    }

    /**
     * Mirrors bindStats, but each bonus comes from the equipment list instead of formation, fief,
     * hero and tech. Range shows no bonus, and hp alone uses two decimals.
     */
    private void bindDetailWithEquip(List<ThreeIntMessage> equips) {
        ViewUtil.setText(contentView, R.id.hp, new StringBuilder(String.valueOf(General.getSkillName(1))).append(":")
                .append(troop.getLevel()).append("+").append(formatAttrWithEquip(troop.getLevel(), 1, equips, false)).toString());
        ViewUtil.setText(
                contentView,
                R.id.range,
                ((Object) new StringBuilder(String.valueOf(General.getSkillName(3)))
                        .append(":").append(troop.getRange()).toString()));

        ViewUtil.setText(contentView, R.id.critTitle, ((Object) new StringBuilder(String.valueOf(General.getSkillName(10)))
                .append(":").toString()));
        // The first part is the troop's crit value plus its equipment bonus; the percentage after
        // the break comes from the raw equipment value through formatCrit.
        ViewUtil.setText(contentView, R.id.crit, new StringBuilder(String.valueOf(troop.getCostGold())).append(
                "+").append(formatAttrWithEquip(troop.getCostGold(), 10, equips, true)).append("<br/>")
                .append(formatCrit(equips)).toString());

        ViewUtil.setText(contentView, R.id.antiCritTitle, ((Object) new StringBuilder(
                String.valueOf(General.getSkillName(15))).append(":").toString()));
        ViewUtil.setText(contentView, R.id.antiCrit, new StringBuilder(String.valueOf(troop.getCostFood())).append(
                "+").append(formatAttrWithEquip(troop.getCostFood(), 15, equips, true)).append("<br/>")
                .append(formatAntiCrit(equips)).toString());

        ViewUtil.setText(contentView, R.id.meleeAtk, new StringBuilder(String.valueOf(General.getSkillName(5)))
                .append(":").append(troop.getSpeed()).append("+").append(formatAttrWithEquip(troop.getSpeed(), 5, equips, true)).toString());
        ViewUtil.setText(contentView, R.id.meleeDef, new StringBuilder(String.valueOf(General.getSkillName(6)))
                .append(":").append(troop.getPower()).append("+").append(formatAttrWithEquip(troop.getPower(), 6, equips, true)).toString());

        ViewUtil.setText(contentView, R.id.magicAtk, new StringBuilder(String.valueOf(General.getSkillName(4)))
                .append(":").append(troop.getCount()).append("+").append(formatAttrWithEquip(troop.getCount(), 4, equips, true)).toString());
        ViewUtil.setText(contentView, R.id.magicDef, new StringBuilder(String.valueOf(General.getSkillName(2)))
                .append(":").append(troop.getMinLevel()).append("+").append(formatAttrWithEquip(troop.getMinLevel(), 2, equips, true)).toString());

        ViewUtil.setText(contentView, R.id.pierceAtk, new StringBuilder(String.valueOf(General.getSkillName(7)))
                .append(":").append(troop.getDefense()).append("+").append(formatAttrWithEquip(troop.getDefense(), 7, equips, true)).toString());
        ViewUtil.setText(contentView, R.id.pierceDef, new StringBuilder(String.valueOf(General.getSkillName(8)))
                .append(":").append(troop.getHitRate()).append("+").append(formatAttrWithEquip(troop.getHitRate(), 8, equips, true)).toString());

        // The food figures depend only on the troop, with no bonus applied; "/次" marks a per-use
        // cost and "/时" a per-hour one.
        ViewUtil.setText(contentView, R.id.food,
                new StringBuilder(String.valueOf(General.getSkillName(9)))
                .append(":#fief_food#")
                        .append(formatFoodValue(troop.getExtra())).append("/次").toString(), true);
        ViewUtil.setText(contentView, R.id.foodConsume,
                new StringBuilder(String.valueOf(General
                        .getSkillName(19))).append(
                        ":#fief_food#")
                        .append(formatFoodValue(troop.getCooldown()))
                        .append("/时").toString(), true);
    }

    /**
     * Header first, then the stat rows; both write into contentView, which createContentView
     * supplies.
     */
    private void bindDetail() {
        bindTroopInfo();
        bindStats();
    }

    /**
     * The loader is created only for its effect on the icon view. If the type name lookup throws,
     * only a log line is written and troopType keeps its previous text.
     */
    private void bindTroopInfo() {
        new IconLoader(troop.getDescription(),
                contentView.findViewById(R.id.icon), Constants.ICON_WIDTH,
                Constants.ICON_HEIGHT);
        ViewUtil.setText(contentView, R.id.troopName, (Object) troop.getName());
        try {
            NameInfo ni = (NameInfo) CacheMgr.propTroopNameTable.getEntry(Integer.valueOf(troop.getTier()));
            ViewUtil.setText(contentView, R.id.troopType,
                    "#"+ troop.getSoundName() + "#" +  ni.getName(), true);
        } catch (GameException e) {
            Log.e("TroopDetailTip", e.buildMessage());
        }
        ViewUtil.setText(contentView, R.id.desc, (Object) troop.getEffectName());
    }

    /**
     * Every bonus goes through getTotalAttr, so formation, fief, hero and tech all apply. hp uses
     * the two-decimal form because attribute 1 may be fractional.
     */
    private void bindStats() {
        ViewUtil.setText(contentView, R.id.hp, new StringBuilder(String.valueOf(General.getSkillName(1))).append(":")
                .append(troop.getLevel()).append("+").append(formatAttrBonus(troop.getLevel(), 1, false)).toString());
        ViewUtil.setText(
                contentView,
                R.id.range,
                ((Object) new StringBuilder(String.valueOf(General.getSkillName(3)))
                        .append(":").append(troop.getRange()).toString()));

        ViewUtil.setText(contentView, R.id.critTitle, ((Object) new StringBuilder(String.valueOf(General.getSkillName(10)))
                .append(":").toString()));
        // The crit row is the base value, then the integer bonus, then the percentage from
        // formatCritWithBonus, which recomputes the same total.
        ViewUtil.setText(contentView, R.id.crit, new StringBuilder(String.valueOf(troop.getCostGold()))
                .append("+").append(formatAttr(troop.getCostGold(), 10)).append("<br/>").append(formatCritWithBonus()).toString());

        ViewUtil.setText(contentView, R.id.antiCritTitle, ((Object) new StringBuilder(
                String.valueOf(General.getSkillName(15))).append(":").toString()));
        ViewUtil.setText(contentView, R.id.antiCrit, new StringBuilder(String.valueOf(troop.getCostFood()))
                .append("+").append(formatAttr(troop.getCostFood(), 15)).append("<br/>").append(formatAntiCritWithBonus()).toString());

        ViewUtil.setText(contentView, R.id.meleeAtk, new StringBuilder(String.valueOf(General.getSkillName(5)))
                .append(":").append(troop.getSpeed()).append("+").append(formatAttr(troop.getSpeed(), 5)).toString());
        ViewUtil.setText(contentView, R.id.meleeDef, new StringBuilder(String.valueOf(General.getSkillName(6)))
                .append(":").append(troop.getPower()).append("+").append(formatAttr(troop.getPower(), 6)).toString());

        ViewUtil.setText(contentView, R.id.magicAtk, new StringBuilder(String.valueOf(General.getSkillName(4)))
                .append(":").append(troop.getCount()).append("+").append(formatAttr(troop.getCount(), 4)).toString());
        ViewUtil.setText(contentView, R.id.magicDef, new StringBuilder(String.valueOf(General.getSkillName(2)))
                .append(":").append(troop.getMinLevel()).append("+").append(formatAttr(troop.getMinLevel(), 2)).toString());

        ViewUtil.setText(contentView, R.id.pierceAtk, new StringBuilder(String.valueOf(General.getSkillName(7)))
                .append(":").append(troop.getDefense()).append("+").append(formatAttr(troop.getDefense(), 7)).toString());
        ViewUtil.setText(contentView, R.id.pierceDef, new StringBuilder(String.valueOf(General.getSkillName(8)))
                .append(":").append(troop.getHitRate()).append("+").append(formatAttr(troop.getHitRate(), 8)).toString());

        ViewUtil.setText(contentView, R.id.food,
                new StringBuilder(String.valueOf(General.getSkillName(9)))
                        .append(":#fief_food#")
                        .append(formatFoodValue(troop.getExtra())).append("/次").toString(), true);
        ViewUtil.setText(contentView, R.id.foodConsume,
                new StringBuilder(String.valueOf(General
                        .getSkillName(19))).append(
                        ":#fief_food#")
                        .append(formatFoodValue(troop.getCooldown()))
                        .append("/时").toString(), true);
    }

    /**
     * Base plus the truncated total bonus is converted to a rate; getTotalAttr runs a second time
     * for this, so its table lookups repeat.
     */
    private String formatCritWithBonus() {
        return formatCritRate(troop.getCostGold()
                + (int) getTotalAttr(troop.getCostGold(), 10, true));
    }

    /**
     * Dictionary group 1412, keys 1 and 2, give the divisor and the cap. The cap is applied before
     * the final division by 100. For example, value 300, divisor 1000 and cap 50 give 30, which
     * stays 30 and is shown as "0.30%". A zero divisor returns fixed text instead of dividing.
     */
    private String formatCritRate(int value) {
        int antiCritFactor = CacheMgr.dict.getInt(1412, 1);
        int maxRate = CacheMgr.dict.getInt(1412, 2);
        if (antiCritFactor == 0)
            return "(未知暴击率)";
        float rate = value * 100f / antiCritFactor;
        if (rate > maxRate)
            rate = maxRate;
        rate = rate / 100;
        String ret = String.valueOf(NumberUtil.formatTwoDecimals(rate));
        StringBuilder sb = new StringBuilder("(").append(TextUtil.colorText(
                (new StringBuilder(ret)).append("%").toString(),
                game.getColor(R.color.k7_color7))).append("暴击率)");
        return sb.toString();
    }

    /**
     * Same computation as formatCritRate, with the divisor and cap read from keys 3 and 4 of group
     * 1412.
     */
    private String formatAntiCritRate(int value) {
        int antiCritFactor = CacheMgr.dict.getInt(1412, 3);
        int maxRate = CacheMgr.dict.getInt(1412, 4);
        if (antiCritFactor == 0)
            return "(未知免暴率)";
        float rate = value * 100f / antiCritFactor;
        if (rate > maxRate)
            rate = maxRate;
        rate /= 100;
        String ret = String.valueOf(NumberUtil.formatTwoDecimals(rate));
        StringBuilder sb = new StringBuilder("(").append(TextUtil.colorText(
                (new StringBuilder(ret)).append("%").toString(),
                game.getColor(R.color.k7_color7))).append("免暴率)");
        return sb.toString();
    }

    /**
     * Mirrors formatCritWithBonus for attribute 15: the base plus the integer total bonus feeds
     * the anti-crit rate.
     */
    private String formatAntiCritWithBonus() {
        return formatAntiCritRate(troop.getCostFood()
                + (int) getTotalAttr(troop.getCostFood(), 15,
                        true));
    }

    /**
     * No formation is passed, so getFormationAttr gives 0, but fief, hero and tech from earlier
     * calls still count.
     */
    public void showTroop(ItemTemplate troop) {
        showFormation(troop, null);
    }

    /**
     * A null troop returns without showing anything. The formation, fief, hero and tech fields are
     * not touched, because this path never reads them.
     */
    public void showWithEquip(ItemTemplate troop, Commander owner,
            List<ThreeIntMessage> equips) {
        if (troop == null)
            return;
        this.troop = troop;
        this.owner = owner;
        bindTroopInfo();
        bindDetailWithEquip(equips);
        super.showDialog();
    }

    /**
     * A null troop returns without showing, and the previous troop stays in place.
     */
    public void showFormation(ItemTemplate troop, ArmyGroup formation) {
        if (troop == null)
            return;
        this.troop = troop;
        this.formation = formation;
        bindDetail();
        super.showDialog();
    }

    /**
     * The fief and tech fields are stored before the null check in showFormation. With a null
     * troop nothing is shown, but the fields stay set for later calls.
     */
    public void showFief(ItemTemplate troop, ArmyGroup formation,
            Officer fief, BuildingProperty tech) {
        this.fief = fief;
        this.tech = tech;
        showFormation(troop, formation);
    }

    /**
     * Sets hero and tech but leaves fief as it was, so a fief from an earlier call also
     * contributes.
     */
    public void showHero(ItemTemplate troop, ArmyGroup formation,
            CampaignStage hero, BuildingProperty tech) {
        this.hero = hero;
        this.tech = tech;
        showFormation(troop, formation);
    }

    /**
     * Every R.id used by the bind methods must exist in this layout. It is inflated against
     * dialogView without being attached to it.
     */
    @Override
    protected View createContentView() {
        return game.inflate(R.layout.alert_troop_detail, dialogView, false);
    }
}
