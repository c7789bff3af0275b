/*
 * Lazily loaded table of UnitInfo rows from manor_revive.csv that prices the units in
 * CityState.cityInfo. findRevive picks the row whose inclusive getCount to getType range holds the
 * first argument and whose getSpeed equals the unit type. getReviveRate scales a unit's count by
 * that row's cost over 10000. getCost sums the rounded-up rates of all units, and getReviveCount
 * gives the rate for one unit type.
 */
package com.branelia.kingdoms.BD.config;

import android.util.FloatMath;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.BuildingLevel;
import com.branelia.kingdoms.BD.model.GarrisonUnit;
import com.branelia.kingdoms.BD.model.UnitInfo;

import java.util.Iterator;
import java.util.List;

public class ManorReviveTable
  extends LazyTable
{
  /**
   * Example: count 25 with cost 400 gives 25*400/10000 = 1.0, and cost 500 gives 1.25. If no row
   * matches, the rate is 0.
   */
  private float getReviveRate(int paramInt, GarrisonUnit paramGarrisonUnit)
  {
    UnitInfo localUnitInfo = findRevive(paramInt, paramGarrisonUnit.getTypeId());
    if (localUnitInfo == null)
      return 0.0F;
    return paramGarrisonUnit.getCount() * localUnitInfo.getCost() / 10000.0F;
  }

  /**
   * Each unit's rate is rounded up before it is added, so two units at 1.25 cost 4, not 3.
   */
  public int getCost(int paramInt)
  {
    int i = 0;
    if (!ListUtil.isEmpty(CityState.cityInfo.getItems()))
    {
      for (GarrisonUnit localGarrisonUnit : CityState.cityInfo.getItems())
        i = (int)FloatMath.ceil(getReviveRate(paramInt, localGarrisonUnit)) + i;
    }
    return i;
  }

  /**
   * Returns 0 when no revive cooldown is recorded for the building key. Otherwise it returns the
   * seconds left, which go negative once the recorded time has passed.
   */
  public int getRemainingTime(BuildingLevel paramBuildingLevel)
  {
    int i = CityState.bonusData.getReviveCd(paramBuildingLevel.getKey());
    int j = 0;
    if (i != 0)
      j = i - GameContext.currentSeconds();
    return j;
  }

  /**
   * Loads the records if needed, then returns the first match in record order. Both range bounds
   * are inclusive. Returns null if no row matches.
   */
  public UnitInfo findRevive(int paramInt1, int paramInt2)
  {
    ensureLoaded();
    Iterator localIterator = this.records.iterator();
    UnitInfo localUnitInfo;
    do
    {
      if (!localIterator.hasNext())
        return null;
      localUnitInfo = (UnitInfo)localIterator.next();
    }
    while ((paramInt1 < localUnitInfo.getCount()) || (paramInt1 > localUnitInfo.getType()) || (localUnitInfo.getSpeed() != paramInt2));
    return localUnitInfo;
  }

  @Override
  public Object parseLine(String paramString)
  {
    return UnitInfo.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "manor_revive.csv";
  }

  /**
   * Only the first unit whose type id matches is priced. Returns 0 when nothing matches or the
   * unit list is empty.
   */
  public int getReviveCount(int paramInt1, int paramInt2)
  {
    int i = 0;
    if (!ListUtil.isEmpty(CityState.cityInfo.getItems()))
    {
      Iterator<GarrisonUnit> localIterator = CityState.cityInfo.getItems().iterator();
      GarrisonUnit localGarrisonUnit;
      do
      {
        if (!localIterator.hasNext())
          return 0;
        localGarrisonUnit = localIterator.next();
      }
      while (paramInt2 != localGarrisonUnit.getTypeId());
      i = (int)FloatMath.ceil(getReviveRate(paramInt1, localGarrisonUnit));
    }
    return i;
  }

  /**
   * Grouping by getSpeed is what lets parseFile look up rows by the same unit-type value that
   * findRevive matches on.
   */
  @Override
  public long getGroupId(Object paramObject)
  {
    return ((UnitInfo)paramObject).getSpeed();
  }

  /**
   * Returns the code of the first row in the group, or "" when the group is empty.
   */
  public String parseFile(int paramInt)
  {
    List localList = findRecords(paramInt);
    if (ListUtil.isEmpty(localList))
      return "";
    return ((UnitInfo)localList.get(0)).getCode();
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return ((UnitInfo)paramObject).getSpeed();
  }
}
