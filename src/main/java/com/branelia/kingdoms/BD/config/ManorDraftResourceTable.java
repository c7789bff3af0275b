/*
 * Config table of RewardEntry rows from manor_draft_resource.csv. Rows are grouped by
 * combineKey(firstKey, secondKey) and ordered inside a group by combineKey(type, id). findByRange
 * builds the same combined key, so its arguments must be given in first-key, second-key order.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.RewardEntry;

import java.util.List;

public class ManorDraftResourceTable
  extends ConfigTable
{
  @Override
  public Object parseLine(String paramString)
  {
    return RewardEntry.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "manor_draft_resource.csv";
  }

  public List<RewardEntry> findByRange(int paramInt1, int paramInt2)
  {
    return findRecords(combineKey(paramInt1, paramInt2));
  }

  @Override
  public long getGroupId(Object paramObject)
  {
    return combineKey(((RewardEntry)paramObject).getFirstKey(), ((RewardEntry)paramObject).getSecondKey());
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return combineKey(((RewardEntry)paramObject).getType(), ((RewardEntry)paramObject).getId());
  }
}
