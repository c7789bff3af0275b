/*
 * Lazily loaded map of SerializedProfile rows from npc_client_prop.csv, keyed by getRank.
 * getRecord copies one row into a new RecordWrapper, and contains checks whether a key is in the
 * loaded map.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.model.RecordWrapper;
import com.branelia.kingdoms.BD.model.SerializedProfile;

public class NpcClientPropTable
  extends LazyMapTable
{
  /**
   * Throws whatever GameException getEntry raises for the id. Fields are copied under different
   * names: count becomes rank, kind becomes count, flag becomes size, and cost becomes power. The
   * id and label are passed to findById and findByName.
   */
  public RecordWrapper getRecord(int paramInt)
    throws GameException
  {
    SerializedProfile localSerializedProfile = (SerializedProfile)getEntry(Integer.valueOf(paramInt));
    RecordWrapper localRecordWrapper = new RecordWrapper();
    localRecordWrapper.findById(Integer.valueOf(paramInt));
    localRecordWrapper.setRank(Integer.valueOf(localSerializedProfile.getCount()));
    localRecordWrapper.setCount(Integer.valueOf(localSerializedProfile.getKind()));
    localRecordWrapper.findByName(localSerializedProfile.getLabel());
    localRecordWrapper.setSize(Integer.valueOf(localSerializedProfile.getFlag()));
    localRecordWrapper.setPower(Integer.valueOf(localSerializedProfile.getCost()));
    return localRecordWrapper;
  }

  @Override
  public Object toKey(Object paramObject)
  {
    return ((SerializedProfile)paramObject).getRank();
  }

  @Override
  public Object parseLine(String paramString)
  {
    return SerializedProfile.parse(paramString);
  }

  @Override
  public String getFileName()
  {
    return "npc_client_prop.csv";
  }

  public boolean contains(Integer paramInteger)
  {
    return getItems().containsKey(paramInteger);
  }
}
