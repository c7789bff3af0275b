/*
 * CSV cache of Point rows from plunder.csv, keyed by each row's getX value.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.Point;

public class PlunderTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((Point)paramObject).getX();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return Point.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "plunder.csv";
  }
}
