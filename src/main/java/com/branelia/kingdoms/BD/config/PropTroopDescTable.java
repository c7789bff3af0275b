/*
 * CSV cache of PlayerInfo rows from prop_troop_desc.csv, keyed by getId. getAllSorted copies the
 * rows and sorts them by ascending id, and getName looks up a single row by id.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.PlayerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PropTroopDescTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((PlayerInfo)paramObject).getId();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return PlayerInfo.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_troop_desc.csv";
  }

  public List<PlayerInfo> getAllSorted()
  {
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(this.entries.values());
    // Uses ascending id order: ids 4 and 9 compare as -5, so 4 comes first.
    Collections.sort(localArrayList, new Comparator()
    {
      public int compareId(PlayerInfo paramAnonymousPlayerInfo1, PlayerInfo paramAnonymousPlayerInfo2)
      {
        return paramAnonymousPlayerInfo1.getId() - paramAnonymousPlayerInfo2.getId();
      }

      @Override
      public int compare(Object paramAnonymousObject1, Object paramAnonymousObject2)
      {
        return compareId((PlayerInfo)paramAnonymousObject1, (PlayerInfo)paramAnonymousObject2);
      }
    });
    return localArrayList;
  }

  /**
   * The name of the row with this id, or "" when there is none.
   */
  public String getName(int id)
  {
    return entries.containsKey(id) ? ((PlayerInfo)entries.get(id)).getName() : "";
  }
}
