/*
 * CSV cache of KeyedValue rows from prop_animation.csv, keyed by getX. slotOf and nameOf read getY
 * or getCode for an id through the shared CacheMgr.propAnimationTable instance. They fall back to
 * 0 or "" when getEntry throws GameException.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.KeyedValue;

public class PropAnimationTable
  extends CsvCache
{
  public int slotOf(int paramInt)
  {
    try
    {
      int i = ((KeyedValue)CacheMgr.propAnimationTable.getEntry(Integer.valueOf(paramInt))).getY();
      return i;
    }
    catch (GameException localGameException)
    {
    }
    return 0;
  }

  @Override
  public Object toKey(Object paramObject)
  {
    return ((KeyedValue)paramObject).getX();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return KeyedValue.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_animation.csv";
  }

  public String nameOf(int paramInt)
  {
    try
    {
      String str = ((KeyedValue)CacheMgr.propAnimationTable.getEntry(Integer.valueOf(paramInt))).getCode();
      return str;
    }
    catch (GameException localGameException)
    {
    }
    return "";
  }
}
