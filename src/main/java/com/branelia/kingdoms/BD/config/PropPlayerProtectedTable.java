/*
 * CSV cache of IntRange rows from prop_player_protected.csv, keyed by getMin. Both lookups return
 * the first row, in map iteration order, whose inclusive min-to-max range holds the value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.IntRange;

import java.util.Iterator;
import java.util.Map;

public class PropPlayerProtectedTable
  extends CsvCache
{
  /**
   * Returns the matching row's rate, or 100 when the table is empty or no range matches. Example:
   * rows 1 to 10 at rate 80 and 11 to 20 at rate 60 give 80 for 10, 60 for 11 and 100 for 25.
   */
  public int loadFile(int paramInt)
  {
    if ((this.entries == null) || (this.entries.isEmpty()))
      return 100;
    Iterator localIterator = this.entries.entrySet().iterator();
    IntRange localIntRange;
    do
    {
      if (!localIterator.hasNext())
        return 100;
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      localIntRange = (IntRange)localEntry.getValue();
    }
    while ((localIntRange.getMin() > paramInt) || (localIntRange.getMax() < paramInt));
    return localIntRange.getRate();
  }

  @Override
  public Object toKey(Object paramObject)
  {
    return ((IntRange)paramObject).getMin();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return IntRange.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_player_protected.csv";
  }

  /**
   * Uses the same match as loadFile but returns the row itself, or null.
   */
  public IntRange parseFile(int paramInt)
  {
    if ((this.entries == null) || (this.entries.isEmpty()))
      return null;
    Iterator localIterator = this.entries.entrySet().iterator();
    IntRange localIntRange;
    do
    {
      if (!localIterator.hasNext())
        return null;
      Map.Entry localEntry = (Map.Entry)localIterator.next();
      localIntRange = (IntRange)localEntry.getValue();
    }
    while ((localIntRange.getMin() > paramInt) || (localIntRange.getMax() < paramInt));
    return localIntRange;
  }
}
