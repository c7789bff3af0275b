/*
 * Supplies LazyMapTable with its file name, a parser that turns each line into an ItemInfo3, and
 * that item's getKey as its map key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ItemInfo3;

/**
 * Rows from poker_reinforce.csv, keyed by each item's getKey.
 */
public class PokerReinforceTable
  extends LazyMapTable
{
  @Override
  public Object toKey(Object paramObject)
  {
    // The cast holds because parseLine only yields ItemInfo3 rows.
    return ((ItemInfo3)paramObject).getKey();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return ItemInfo3.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "poker_reinforce.csv";
  }
}
