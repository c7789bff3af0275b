/*
 * Lazily loaded map of TroopCost rows from poker_config.csv, keyed by getKey.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.TroopCost;

import java.util.ArrayList;
import java.util.List;

public class PokerConfigTable
  extends LazyMapTable
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((TroopCost)paramObject).getKey();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return TroopCost.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "poker_config.csv";
  }

  /**
   * Loads first, then returns a new list in the map's value order, so callers can reorder it
   * without touching the table.
   */
  public List<TroopCost> getAll()
  {
    ensureLoaded();
    return new ArrayList(getItems().values());
  }
}
