/*
 * Computes game numbers from tuning values in the CacheMgr tables and dict: times, troop power,
 * production, capacity, reserve amounts and cost tooltip text. The two power entry points drop
 * no-change and nothing-to-count cases before calcTotalPower. calcTotalPower sums troop and
 * garrison power, adds an optional percentage bonus and clamps the result through capValue. The
 * status helpers compare an end time with GameContext.currentSeconds(). Both tooltip builders get
 * their rows from loadRewards, which feeds table rows into an Item2 before formatting.
 */
package com.branelia.kingdoms.BD.calc;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.Building;
import com.branelia.kingdoms.BD.model.CityState;
import com.branelia.kingdoms.BD.model.Coordinate;
import com.branelia.kingdoms.BD.model.Garrison;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.Item2;
import com.branelia.kingdoms.BD.model.ItemDisplay;
import com.branelia.kingdoms.BD.model.ItemInfo2;
import com.branelia.kingdoms.BD.model.ItemProperty;
import com.branelia.kingdoms.BD.model.ItemTemplate;
import com.branelia.kingdoms.BD.model.Officer;
import com.branelia.kingdoms.BD.model.RewardEntry;
import com.branelia.kingdoms.BD.model.StatGrowth;
import com.branelia.kingdoms.BD.Constants;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 游戏数值计算工具类
 * 引用配置数据进行数值运算
 */
public class StatCalc {

    /**
     * Divides by the dict value (1409, 32), falling back to 60 when that value is 0 so the divisor
     * is never zero; for example 125 with the fallback becomes about 2.08 before
     * NumberUtil.ceilToInt.
     */
    public static int scaledRound(int value) {
        int configValue = CacheMgr.dict.getInt(1409, 32);
        int perRound = configValue == 0 ? 60 : configValue;
        return NumberUtil.ceilToInt(value / (perRound * 1.0f));
    }

    /**
     * Only statuses 2 and 4 change, and only once the current second has reached endTimeSec: 2
     * becomes 3 and 4 becomes 0. For example, status 2 with end 1000 gives 3 at second 1000 and
     * stays 2 at second 999.
     */
    public static int applyStatusTimeout(int currentStatus, int endTimeSec) {
        if (currentStatus == 2) {
            if (GameContext.currentSeconds() - endTimeSec >= 0) {
                currentStatus = 3;
            }
        } else if (currentStatus == 4 && GameContext.currentSeconds() - endTimeSec >= 0) {
            currentStatus = 0;
        }
        return currentStatus;
    }

    /**
     * Mirrors applyStatusTimeout: for status 2 or 4 with the end still ahead it returns endTimeSec
     * minus now (end 1000 at second 940 gives 60), otherwise 0; the ItemProperty argument is not
     * read.
     */
    public static int remainingTime(int currentStatus, int endTimeSec, ItemProperty ignored) {
        int remaining = 0;
        if (currentStatus == 2) {
            if (GameContext.currentSeconds() - endTimeSec < 0) {
                remaining = endTimeSec - GameContext.currentSeconds();
            }
        } else if (currentStatus == 4
                && GameContext.currentSeconds() - endTimeSec < 0) {
            remaining = endTimeSec - GameContext.currentSeconds();
        }
        return remaining;
    }

    /**
     * oldVal and newVal are only compared for equality; an equal pair, or no units together with
     * no garrison of positive capacity, yields 0 without computing power.
     */
    public static int calcPowerIfChanged(long oldVal, long newVal,
                                         List<GarrisonUnit> units, Garrison garrison) {
        if (oldVal == newVal) {
            return 0;
        }
        if ((units == null || units.isEmpty()) && (garrison == null || garrison.getCapacity() <= 0L)) {
            return 0;
        }
        return calcTotalPower(units, garrison, null);
    }

    /**
     * Same filtering as calcPowerIfChanged, but bonusMod is passed on so calcTotalPower adds its
     * percentage.
     */
    public static int calcPowerWithBonus(long oldVal, long newVal,
                                         List<GarrisonUnit> units, Garrison garrison,
                                         ItemProperty bonusMod) {
        if (oldVal == newVal) {
            return 0;
        }
        if ((units == null || units.isEmpty()) && (garrison == null || garrison.getCapacity() <= 0L)) {
            return 0;
        }
        return calcTotalPower(units, garrison, bonusMod);
    }

    /**
     * Level bonus rows whose growth is below the hero's level add their bonusRate to the hero's
     * own bonus, and the stats rate scales that sum as a percent with integer division: rate 50
     * and bonus 30 add 1500 / 100 = 15 to a base of 100, giving 115.
     */
    public static int calcProduction(Officer hero) {
        List<StatGrowth> bonuses = CacheMgr.heroLevelupExpTable.getExpList(
                hero.getStats().getId(), hero.getPromotion());
        int flatBonus = hero.getBonus();
        for (StatGrowth bonus : bonuses) {
            if (bonus.getGrowth() < hero.getLevel()) {
                flatBonus += bonus.getBonusRate();
            }
        }
        int multipliedBonus = hero.getStats().getRate() * flatBonus / 100;
        int prodValue = hero.getStats().getBase() + multipliedBonus;
        // A Coordinate stored for the hero's city id replaces the computed value with its row; a
        // null entry or a GameException from the lookup keeps the computed value.
        try {
            Coordinate coord = (Coordinate) CacheMgr.heroDevourExpTable.getEntry(hero.getCityId());
            return coord != null ? coord.getRow() : prodValue;
        } catch (GameException e) {
            return prodValue;
        }
    }

    /**
     * Starts from dict (1417, 4), adds the level of every building that has a config, and caps at
     * dict (1417, 5); a null city gives just the start value, still capped.
     */
    public static int calcCapacity(CityState city) {
        int baseCap = CacheMgr.dict.getInt(1417, 4);
        if (city != null) {
            for (Building building : city.getBuildings()) {
                if (building.getConfig() != null) {
                    baseCap += building.getConfig().getLevel();
                }
            }
        }
        return Math.min(baseCap, CacheMgr.dict.getInt(1417, 5));
    }

    /**
     * Each unit's count times its troop cooldown is divided by 1000 before summing, so truncation
     * happens per unit: 3 units at 500 give 1, not 1.5.
     */
    public static int calcWeightedSum(List<GarrisonUnit> units) {
        if (units == null) {
            return 0;
        }
        int total = 0;
        for (GarrisonUnit unit : units) {
            int capacity = unit.getTroopInfo().getCooldown();
            total += unit.getCount() * capacity / 1000;
        }
        return total;
    }

    /**
     * Troop entries without info are skipped, and the garrison template's buy price counts only
     * when capacity is non-zero. bonusMod's duration is a percent of the subtotal (100 with
     * duration 20 adds 20), and capValue clamps the final sum.
     */
    protected static int calcTotalPower(List<GarrisonUnit> units, Garrison garrison,
                                        ItemProperty bonusMod) {
        int power = 0;
        if (units != null && !units.isEmpty()) {
            for (GarrisonUnit unit : units) {
                ItemTemplate info = unit.getTroopInfo();
                if (info != null) {
                    // Each unit is rounded by ceilToInt on its own, so fractions are not pooled
                    // across units.
                    power += NumberUtil.ceilToInt(unit.getCount() * (info.getExtra() / 1000.0f));
                }
            }
        }
        if (garrison != null && garrison.getCapacity() != 0L) {
            ItemInfo2 weapon = garrison.getTemplate();
            if (weapon != null) {
                power += NumberUtil.ceilToInt((float) weapon.getBuyPrice());
            }
        }
        if (bonusMod != null) {
            power += NumberUtil.ceilToInt(power * (bonusMod.getDuration() / 100.0f));
        }
        return capValue(power);
    }

    /**
     * Scales by dict (1409, 8) read as a percent; a value of 150 turns 1000 into 1500 before
     * ceilToLong.
     */
    public static long calcReserveAmount(long baseAmount) {
        float ratio = CacheMgr.dict.getInt(1409, 8) / 100.0f;
        return NumberUtil.ceilToLong(baseAmount * ratio);
    }

    /**
     * Each cost line is written as "#extra#x" followed by its required amount times multiplier
     * over Constants.SCALE. Entries are separated by three spaces, including after the last one.
     */
    public static String buildCostTooltip(int typeId, int id, int multiplier) {
        StringBuffer buf = new StringBuffer("总价: ");
        List<ItemDisplay> costs = loadRewards(typeId, id);
        for (ItemDisplay item : costs) {
            buf.append("#" + item.getExtra() + "#x");
            buf.append(NumberUtil.ceilToInt(item.getRequired() * multiplier / Constants.SCALE));
            buf.append("   ");
        }
        return buf.toString();
    }

    /**
     * Per-unit cost comes from troopPropTable by type id rather than from the unit's own troop
     * info, and units whose lookup throws GameException add nothing. With no units the total is 0,
     * so the result is true only when the getCooldown threshold is 0 or less.
     */
    public static boolean canAfford(ItemProperty costMod, List<GarrisonUnit> units) {
        long totalCost = 0L;
        if (units != null && !units.isEmpty()) {
            for (GarrisonUnit unit : units) {
                try {
                    ItemTemplate info = (ItemTemplate) CacheMgr.troopPropTable.getEntry(unit.getTypeId());
                    totalCost += unit.getCount() * info.getLevel();
                } catch (GameException e) {
                }
            }
        }
        return totalCost >= costMod.getCooldown();
    }

    /**
     * Caps only from above at dict (1409, 5); negative values pass through.
     */
    private static int capValue(int val) {
        int max = CacheMgr.dict.getInt(1409, 5);
        return val > max ? max : val;
    }

    /**
     * Unlike canAfford, the per-unit level is read from each unit's own troop info.
     */
    public static int calcTotalAmount(List<GarrisonUnit> units) {
        int total = 0;
        for (GarrisonUnit unit : units) {
            int costPer = unit.getTroopInfo().getLevel();
            total += unit.getCount() * costPer;
        }
        return total;
    }

    /**
     * Same percent scaling as calcReserveAmount, but with dict (1409, 10).
     */
    public static long calcMaxReserve(long base) {
        float ratio = CacheMgr.dict.getInt(1409, 10) / 100.0f;
        return NumberUtil.ceilToLong(base * ratio);
    }

    public static String buildUnitPriceTooltip(int typeId, int id) {
        StringBuffer buf = new StringBuffer("单价: ");
        List<ItemDisplay> costs = loadRewards(typeId, id);
        // "#.#" keeps at most one decimal and drops a trailing zero: 2.5 prints "2.5" and 3.0
        // prints "3".
        DecimalFormat fmt = new DecimalFormat("#.#");
        for (ItemDisplay item : costs) {
            buf.append("#" + item.getExtra() + "#");
            buf.append(item.getName());
            buf.append("x");
            float perUnit = item.getRequired() / Constants.SCALE;
            buf.append(fmt.format(perUnit));
            buf.append("   ");
        }
        return buf.toString();
    }

    public static int sumCounts(List<GarrisonUnit> units) {
        int total = 0;
        // A list that ListUtil.isEmpty reports as empty gives 0 without iterating.
        if (ListUtil.isEmpty(units)) {
            return 0;
        }
        for (GarrisonUnit unit : units) {
            total += unit.getCount();
        }
        return total;
    }

    private static List<ItemDisplay> loadRewards(int typeId, int id) {
        // Rows in the (typeId, id) range are fed into one Item2 and returned through its display
        // list; both tooltip builders rely on this.
        List<RewardEntry> rewards = CacheMgr.manorDraftResourceTable.findByRange(typeId, id);
        Item2 rewardObj = new Item2();
        for (RewardEntry reward : rewards) {
            rewardObj.add(reward.getType(), reward.getId(), reward.getAmount());
        }
        return rewardObj.toDisplayList();
    }
}
