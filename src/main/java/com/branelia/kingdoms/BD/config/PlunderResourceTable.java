/*
 * Config table of Rect2 rows from plunder_resource.csv, grouped by getLeft and ordered inside each
 * group by combineKey(getTop, getRight).
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Rect2;

public class PlunderResourceTable
  extends ConfigTable
{
  @Override
  public Object parseLine(String paramString)
  {
    return Rect2.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "plunder_resource.csv";
  }

  @Override
  public long getGroupId(Object paramObject)
  {
    return ((Rect2)paramObject).getLeft();
  }

  @Override
  public long getSortValue(Object paramObject)
  {
    return combineKey(((Rect2)paramObject).getTop(), ((Rect2)paramObject).getRight());
  }
}
