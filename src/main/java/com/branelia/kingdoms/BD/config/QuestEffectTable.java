/*
 * Lazily loaded table of QuestGoal rows from quest_effect.csv, grouped by getProgress and ordered
 * inside each group by combineKey(getGoalType, getTargetId).
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.QuestGoal;

public class QuestEffectTable
  extends LazyTable
{
  @Override
  public Object parseLine(String paramString)
  {
    return QuestGoal.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "quest_effect.csv";
  }

  @Override
  public long getGroupId(Object paramObject)
  {
    return ((QuestGoal)paramObject).getProgress();
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return combineKey(((QuestGoal)paramObject).getGoalType(), ((QuestGoal)paramObject).getTargetId());
  }
}
