/*
 * Supplies CsvCache with its file name, a parser that turns each line into a NameInfo, and that
 * row's id as its key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.NameInfo;

/**
 * Rows from prop_troop_name.csv, keyed by each row's id.
 */
public class PropTroopNameTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    // The cast holds because parseLine only yields NameInfo rows.
    return ((NameInfo)paramObject).getId();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return NameInfo.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_troop_name.csv";
  }
}
