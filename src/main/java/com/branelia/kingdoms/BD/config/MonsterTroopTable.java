/*
 * Lazily loaded table of BaseStats rows from monster_troop.csv, grouped by getPower and ordered by
 * getWisdom. Every lookup first fetches the group for its first argument, then filters by
 * getWisdom equal to the second. The other methods narrow that result by getCharm and then sum
 * getAgility or read getLuck.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.ListUtil;
import com.branelia.kingdoms.BD.model.BaseStats;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MonsterTroopTable
  extends LazyTable
{
  @Override
  public Object parseLine(String paramString)
  {
    return BaseStats.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "monster_troop.csv";
  }

  /**
   * Returns a new list of the group's rows, in group order, whose getWisdom equals paramInt2.
   */
  public List<BaseStats> findByMonster(int paramInt1, int paramInt2)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = findRecords(paramInt1).iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return localArrayList;
      BaseStats localBaseStats = (BaseStats)localIterator.next();
      if (localBaseStats.getWisdom() != paramInt2)
        continue;
      localArrayList.add(localBaseStats);
    }
  }

  /**
   * Also requires getCharm to equal paramInt3.
   */
  public List<BaseStats> findByMonsterAndType(int paramInt1, int paramInt2, int paramInt3)
  {
    ArrayList localArrayList = new ArrayList();
    Iterator localIterator = findRecords(paramInt1).iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return localArrayList;
      BaseStats localBaseStats = (BaseStats)localIterator.next();
      if ((localBaseStats.getWisdom() != paramInt2) || (paramInt3 != localBaseStats.getCharm()))
        continue;
      localArrayList.add(localBaseStats);
    }
  }

  /**
   * Sums getAgility over rows with charm 1. Example: rows with charm 1 and agility 30, charm 1 and
   * agility 45, and charm 2 and agility 10 give 75.
   */
  public int getTotalCount(int paramInt1, int paramInt2)
  {
    int i = 0;
    List localList = findByMonster(paramInt1, paramInt2);
    if (ListUtil.isEmpty(localList))
      return i;
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      BaseStats localBaseStats = (BaseStats)localIterator.next();
      if (localBaseStats.getCharm() != 1)
        continue;
      i += localBaseStats.getAgility();
    }
    return i;
  }

  @Override
  public long getGroupId(Object paramObject)
  {
    return ((BaseStats)paramObject).getPower();
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return ((BaseStats)paramObject).getWisdom();
  }

  /**
   * Returns getLuck of the first charm-2 row, or 0 when there is none.
   */
  public int getTypeTwoValue(int paramInt1, int paramInt2)
  {
    List localList = findByMonster(paramInt1, paramInt2);
    if (ListUtil.isEmpty(localList))
      return 0;
    Iterator localIterator = localList.iterator();
    BaseStats localBaseStats;
    do
    {
      if (!localIterator.hasNext())
        return 0;
      localBaseStats = (BaseStats)localIterator.next();
    }
    while (localBaseStats.getCharm() != 2);
    return localBaseStats.getLuck();
  }
}
