/*
 * CSV cache of CombatStats2 rows from monster_prop.csv, keyed by getAttack. findProp and
 * getPropLimit scan the entries for a row whose getAttack equals the first argument and whose
 * getAccuracy is at least the second. loadFile reads getMorale by key through the shared
 * CacheMgr.monsterPropTable instance.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.CombatStats2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public class MonsterPropTable
  extends CsvCache
{
  /**
   * Returns 0 when getEntry throws GameException or finds no entry.
   */
  public int loadFile(int paramInt)
  {
    CombatStats2 localCombatStats2;
    try
    {
      localCombatStats2 = (CombatStats2)CacheMgr.monsterPropTable.getEntry(Integer.valueOf(paramInt));
    }
    catch (GameException localGameException)
    {
      localGameException.printStackTrace();
      localCombatStats2 = null;
    }
    if (localCombatStats2 != null)
      return localCombatStats2.getMorale();
    return 0;
  }

  /**
   * Returns the first match in the map's iteration order. For example, with arguments (7, 3), a
   * row with attack 7 and accuracy 5 matches, and one with accuracy 2 does not. Returns null if no
   * row matches.
   */
  public CombatStats2 findProp(int paramInt1, int paramInt2)
  {
    new ArrayList();
    Iterator localIterator = this.entries.entrySet().iterator();
    Map.Entry localEntry;
    CombatStats2 localCombatStats2;
    do
    {
      if (!localIterator.hasNext())
        return null;
      localEntry = (Map.Entry)localIterator.next();
      localCombatStats2 = (CombatStats2)localEntry.getValue();
    }
    while ((paramInt1 != localCombatStats2.getAttack()) || (paramInt2 > localCombatStats2.getAccuracy()));
    return localCombatStats2;
  }

  @Override
  public Object toKey(Object paramObject)
  {
    return ((CombatStats2)paramObject).getAttack();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return CombatStats2.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "monster_prop.csv";
  }

  /**
   * Uses the same matching rule as findProp but returns the row's getCrit, or 0 when no row
   * matches.
   */
  public int getPropLimit(int paramInt1, int paramInt2)
  {
    new ArrayList();
    Iterator localIterator = this.entries.entrySet().iterator();
    Map.Entry localEntry;
    CombatStats2 localCombatStats2;
    do
    {
      if (!localIterator.hasNext())
        return 0;
      localEntry = (Map.Entry)localIterator.next();
      localCombatStats2 = (CombatStats2)localEntry.getValue();
    }
    while ((paramInt1 != localCombatStats2.getAttack()) || (paramInt2 > localCombatStats2.getAccuracy()));
    return localCombatStats2.getCrit();
  }
}
