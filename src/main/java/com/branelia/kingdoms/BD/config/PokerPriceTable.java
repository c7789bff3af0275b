/*
 * Lazily loaded map of GridCell rows from poker_price.csv, keyed by getKey; count loads first and
 * then reports the number of entries.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.GridCell;

public class PokerPriceTable
  extends LazyMapTable
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((GridCell)paramObject).getKey();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return GridCell.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "poker_price.csv";
  }

  public int count()
  {
    ensureLoaded();
    return this.entries.size();
  }
}
