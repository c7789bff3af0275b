/*
 * Records, for each target id, the game time in seconds at which it was last plundered. The record
 * is stored with Java serialization in a file named from the player's user key. markPlundered
 * stamps the current time and can hand a save to a SaveTask. isRecentlyPlundered tests the stamp
 * against a window read from CacheMgr.dict, and save removes stale stamps before writing. The
 * map-touching methods are synchronized, so the background save and other callers take turns on
 * the same lock.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.StreamUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.invoker.DefaultInvoker;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlunderRecordStore
  implements Serializable
{
  private transient int ownerId;
  /**
   * Maps a target id to the value of GameContext.currentSeconds() when it was marked.
   */
  private HashMap<Long, Integer> plunderTimes = new HashMap();

  /**
   * Any read failure yields an empty store, so callers never get null.
   */
  public static PlunderRecordStore load(int paramInt)
  {
    PlunderRecordStore localPlunderRecordStore;
    FileInputStream localFileInputStream = null;
    try
    {
      localFileInputStream = GameContext.getInstance().getContext().openFileInput("PlunderedInfos" + CityState.player.getUserKey());
      ObjectInputStream localObjectInputStream = new ObjectInputStream(localFileInputStream);
      localPlunderRecordStore = (PlunderRecordStore)localObjectInputStream.readObject();
      localObjectInputStream.close();
    }
    catch (Exception localException)
    {
      localPlunderRecordStore = new PlunderRecordStore();
    }
    finally
    {
      StreamUtil.closeQuietly(localFileInputStream);
    }
    localPlunderRecordStore.ownerId = paramInt;
    return localPlunderRecordStore;
  }

  /**
   * Pruning happens before writing, so the file never holds null or expired stamps. Removing
   * through the iterator avoids a ConcurrentModificationException during the loop.
   */
  public synchronized void save()
  {
    Iterator localIterator = this.plunderTimes.entrySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)((Map.Entry)localIterator.next()).getValue();
      if ((localInteger != null) && (!isExpired(localInteger.intValue())))
        continue;
      localIterator.remove();
    }
    FileOutputStream localFileOutputStream = null;
    try
    {
      localFileOutputStream = GameContext.getInstance().getContext().openFileOutput("PlunderedInfos" + CityState.player.getUserKey(), 0);
      ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
      localObjectOutputStream.writeObject(this);
      localObjectOutputStream.close();
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    finally
    {
      StreamUtil.closeQuietly(localFileOutputStream);
    }
  }

  public synchronized void markPlundered(long paramLong, boolean paramBoolean)
  {
    // A repeat mark overwrites the earlier time, which restarts the window.
    this.plunderTimes.put(Long.valueOf(paramLong), GameContext.currentSeconds());
    if (paramBoolean)
      new SaveTask().start();
  }

  /**
   * Returns false when no time is recorded or when the id is among CityState.messages, even if
   * the plunder is recent.
   */
  public synchronized boolean isRecentlyPlundered(long paramLong)
  {
    if ((this.plunderTimes.containsKey(Long.valueOf(paramLong))) && (!CityState.messages.contains(paramLong)))
      return !isExpired(((Integer)this.plunderTimes.get(Long.valueOf(paramLong))).intValue());
    return false;
  }

  /**
   * Example: a target marked at 1000 with a window value of W is expired once the current seconds
   * exceed 1000 + W. At exactly 1000 + W it is not yet expired.
   */
  public boolean isExpired(int paramInt)
  {
    return GameContext.currentSeconds() > CacheMgr.dict.getInt(1409, 29) + paramInt;
  }

  /**
   * Calls the outer store's synchronized save; there is nothing to do on finish.
   */
  private class SaveTask extends DefaultInvoker
  {
    @Override
    protected void execute()
      throws GameException
    {
      PlunderRecordStore.this.save();
    }

    @Override
    protected void onFinish()
    {
    }
  }
}
