/*
 * CSV cache of ServerInfo rows from prop_quest_type.csv, keyed by getId; getAllSorted returns them
 * in ascending getOrder.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.model.ServerInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PropQuestTypeTable
  extends CsvCache
{
  @Override
  public Object toKey(Object paramObject)
  {
    return ((ServerInfo)paramObject).getId();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return ServerInfo.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "prop_quest_type.csv";
  }

  public List<ServerInfo> getAllSorted()
  {
    // A new list on every call, so sorting it leaves the cached entries untouched.
    ArrayList localArrayList = new ArrayList();
    localArrayList.addAll(this.entries.values());
    // The raw compare delegates to the typed method. Subtracting gives ascending order: order 3
    // against 5 yields -2, so 3 comes first.
    Collections.sort(localArrayList, new Comparator()
    {
      public int compareOrder(ServerInfo paramAnonymousServerInfo1, ServerInfo paramAnonymousServerInfo2)
      {
        return paramAnonymousServerInfo1.getOrder() - paramAnonymousServerInfo2.getOrder();
      }

      @Override
      public int compare(Object paramAnonymousObject1, Object paramAnonymousObject2)
      {
        return compareOrder((ServerInfo)paramAnonymousObject1, (ServerInfo)paramAnonymousObject2);
      }
    });
    return localArrayList;
  }
}
