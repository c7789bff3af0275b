/*
 * Supplies CsvCache with its file name, a parser that turns each line into a SpriteInfo, and that
 * row's frame id as its key.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.SpriteInfo;

/**
 * Rows from manor_location_v1.csv, cached under each row's frame id.
 */
public class ManorLocationTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    // The cast holds because parseLine only yields SpriteInfo rows.
    return ((SpriteInfo)paramObject).getFrameId();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return SpriteInfo.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "manor_location_v1.csv";
  }
}
