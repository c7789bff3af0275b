/*
 * CSV cache of Quest rows from prop_quest.csv, keyed by getQuestId.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Quest;

public class PropQuestTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((Quest)paramObject).getQuestId();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return Quest.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_quest.csv";
  }
}
