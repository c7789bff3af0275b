/*
 * Config table of QuestStage rows from quest_condition.csv, grouped by getStageId and ordered
 * inside each stage by getLevel.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.QuestStage;

public class QuestConditionTable
  extends ConfigTable
{
  @Override
  public Object parseLine(String paramString)
  {
    return QuestStage.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "quest_condition.csv";
  }

  @Override
  public long getGroupId(Object paramObject)
  {
    return ((QuestStage)paramObject).getStageId();
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return ((QuestStage)paramObject).getLevel();
  }
}
