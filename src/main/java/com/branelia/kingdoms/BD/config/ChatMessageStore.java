/*
 * Keeps chat mail in lists keyed by an integer channel id and stores them with Java serialization
 * in a private app file named from CityState.player.getUserKey(). load reads that file, or starts
 * empty, then sets the transient owner id and makes sure channel 10000 has a list. addMail and
 * addMessages file incoming mail, and getChannelIds turns the latest mail of each channel into an
 * ordered list of ids. save writes everything back and can first cut each channel down to its
 * newest 100 entries. ownerId is not serialized, so it is valid only after load has set it.
 */
package com.branelia.kingdoms.BD.config;

import com.branelia.kingdoms.BD.calc.StreamUtil;
import com.branelia.kingdoms.BD.display.GameContext;
import com.branelia.kingdoms.BD.model.Mail;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Instances come only from load, which is why the constructor is private and why serialization
 * restores the map but not ownerId.
 */
public class ChatMessageStore
  implements Serializable
{
  /**
   * Transient, so it is 0 after deserialization until load assigns it; selfId falls back to the
   * player's city id while it is not positive.
   */
  private transient int ownerId;
  /**
   * Lists keep mail in the order it was added, and trimHistory relies on that when it keeps the
   * tail; getLatest may re-sort a list in place.
   */
  private HashMap<Integer, List<Mail>> messagesByChannel = new HashMap();

  private ChatMessageStore()
  {
  }

  /**
   * Any failure while reading, such as a missing file or a stored class that no longer matches,
   * yields a fresh empty store, so callers never get null.
   */
  public static ChatMessageStore load(int paramInt)
  {
    ChatMessageStore localChatMessageStore;
    FileInputStream localFileInputStream = null;
    try
    {
      // The file name depends only on the user key, not on paramInt, so two owner ids under one
      // user key share a file.
      localFileInputStream = GameContext.getInstance().getContext().openFileInput("ChatMsgInfos" + CityState.player.getUserKey());
      ObjectInputStream localObjectInputStream = new ObjectInputStream(localFileInputStream);
      localChatMessageStore = (ChatMessageStore)localObjectInputStream.readObject();
      localObjectInputStream.close();
    }
    catch (Exception localException)
    {
      localChatMessageStore = new ChatMessageStore();
    }
    finally
    {
      // Closes the raw stream even when the ObjectInputStream constructor throws before the local
      // close is reached.
      StreamUtil.closeQuietly(localFileInputStream);
    }
    // Must come after deserialization, because the transient field comes back as 0.
    localChatMessageStore.ownerId = paramInt;
    // Guarantees channel 10000 exists, so getMessages(10000) returns the stored list rather than a
    // detached empty one.
    if (!localChatMessageStore.messagesByChannel.containsKey(Integer.valueOf(10000)))
      localChatMessageStore.messagesByChannel.put(Integer.valueOf(10000), new ArrayList());
    return localChatMessageStore;
  }

  /**
   * Example: a channel with 130 entries keeps indices 30 to 129. Putting a new value under an
   * existing key does not structurally change a HashMap, so the key iteration can continue.
   */
  private void trimHistory()
  {
    Iterator localIterator = this.messagesByChannel.keySet().iterator();
    while (localIterator.hasNext())
    {
      Integer localInteger = (Integer)localIterator.next();
      List localList = (List)this.messagesByChannel.get(localInteger);
      // keep the last 100 messages in a list of its own so it can still be serialized
      if ((localList != null) && (localList.size() > 100))
        this.messagesByChannel.put(localInteger, new ArrayList(localList.subList(-100 + localList.size(), localList.size())));
    }
  }

  /**
   * Used by addMail to decide which side of a mail names the other party.
   */
  private int selfId()
  {
    if (this.ownerId > 0)
      return this.ownerId;
    return CityState.player.getCityId();
  }

  public void saveWithTrim()
  {
    save(true);
  }

  public void removeChannel(int paramInt)
  {
    if (!this.messagesByChannel.containsKey(Integer.valueOf(paramInt)))
      return;
    this.messagesByChannel.remove(Integer.valueOf(paramInt));
  }

  /**
   * The channel is getAmount unless that equals selfId, in which case getSlot is used. With owner
   * 500, a mail with amount 500 and slot 720 and a mail with amount 720 both land in channel 720.
   * A missing list is created on first use.
   */
  public void addMail(Mail paramMail)
  {
    int i = paramMail.getAmount();
    if (i == selfId())
      i = paramMail.getSlot();
    if (!this.messagesByChannel.containsKey(Integer.valueOf(i)))
      this.messagesByChannel.put(Integer.valueOf(i), new ArrayList());
    ((List)this.messagesByChannel.get(Integer.valueOf(i))).add(paramMail);
  }

  /**
   * Only mail whose getPriority is 1 is filed, in list order; everything else is dropped without
   * notice.
   */
  public void addMessages(List<Mail> paramList)
  {
    Iterator localIterator = paramList.iterator();
    while (localIterator.hasNext())
    {
      Mail localMail = (Mail)localIterator.next();
      if (localMail.getPriority() == 1)
        addMail(localMail);
    }
  }

  /**
   * Trimming replaces the in-memory lists before they are written, so the cut also applies to this
   * live object. Mode 0 is Context.MODE_PRIVATE, which overwrites the file. Failures are printed,
   * not thrown, and the early return still runs the finally block.
   */
  public void save(boolean paramBoolean)
  {
    if (paramBoolean)
      trimHistory();
    FileOutputStream localFileOutputStream = null;
    try
    {
      localFileOutputStream = GameContext.getInstance().getContext().openFileOutput("ChatMsgInfos" + CityState.player.getUserKey(), 0);
      ObjectOutputStream localObjectOutputStream = new ObjectOutputStream(localFileOutputStream);
      localObjectOutputStream.writeObject(this);
      localObjectOutputStream.close();
      return;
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

  /**
   * The order is unread channels, then 9001, 9003 (only when alliance chat is on), 9002, then
   * 10000 if its list is missing or empty, then read channels. Each channel is judged by the last
   * element of its list. The id is getAmount, or getSlot when getAmount equals the player's city
   * id.
   */
  public List<Integer> getChannelIds()
  {
    ArrayList localArrayList1 = new ArrayList();
    ArrayList localArrayList2 = new ArrayList();
    ArrayList localArrayList3 = new ArrayList();
    Iterator localIterator1 = this.messagesByChannel.keySet().iterator();
    while (localIterator1.hasNext())
    {
      Integer localInteger = (Integer)localIterator1.next();
      List localList = (List)this.messagesByChannel.get(localInteger);
      if (localList.isEmpty())
        continue;
      Mail localMail2 = (Mail)localList.get(-1 + localList.size());
      if (localMail2.isRead())
        localArrayList2.add(localMail2);
      else
        localArrayList3.add(localMail2);
    }
    // Both groups use Mail's natural ordering, so their relative order follows Mail.compareTo.
    Collections.sort(localArrayList2);
    Collections.sort(localArrayList3);
    Iterator localIterator2 = localArrayList3.iterator();
    while (localIterator2.hasNext())
    {
      Mail localMail3 = (Mail)localIterator2.next();
      if (CityState.player.getCityId() != localMail3.getAmount())
      {
        localArrayList1.add(Integer.valueOf(localMail3.getAmount()));
        continue;
      }
      localArrayList1.add(Integer.valueOf(localMail3.getSlot()));
    }
    localArrayList1.add(Integer.valueOf(9001));
    if (CityState.player.isAllianceChatOn())
      localArrayList1.add(Integer.valueOf(9003));
    localArrayList1.add(Integer.valueOf(9002));
    List localList = (List)this.messagesByChannel.get(Integer.valueOf(10000));
    if ((localList == null) || (localList.isEmpty()))
      localArrayList1.add(Integer.valueOf(10000));
    Iterator localIterator3 = localArrayList2.iterator();
    while (localIterator3.hasNext())
    {
      Mail localMail1 = (Mail)localIterator3.next();
      if (CityState.player.getCityId() != localMail1.getAmount())
      {
        localArrayList1.add(Integer.valueOf(localMail1.getAmount()));
        continue;
      }
      localArrayList1.add(Integer.valueOf(localMail1.getSlot()));
    }
    return localArrayList1;
  }

  /**
   * A known channel returns the live stored list, so changes the caller makes affect the store. An
   * unknown channel returns a new list that is not stored.
   */
  public List<Mail> getMessages(int paramInt)
  {
    if (!this.messagesByChannel.containsKey(Integer.valueOf(paramInt)))
      return new ArrayList();
    return (List)this.messagesByChannel.get(Integer.valueOf(paramInt));
  }

  /**
   * Sorts the stored list in place and returns its last element, so later getMessages and
   * getChannelIds calls see the sorted order.
   */
  public Mail getLatest(int paramInt)
  {
    if (!this.messagesByChannel.containsKey(Integer.valueOf(paramInt)))
      return null;
    List localList = (List)this.messagesByChannel.get(Integer.valueOf(paramInt));
    if (localList.isEmpty())
      return null;
    Collections.sort(localList);
    return (Mail)localList.get(-1 + localList.size());
  }

  public int countVisible(int paramInt)
  {
    return getVisibleMessages(paramInt).size();
  }

  /**
   * Collects the unread mail of a channel into a new list, keeping stored order; unknown and empty
   * channels give an empty list.
   */
  public List<Mail> getVisibleMessages(int paramInt)
  {
    ArrayList localArrayList = new ArrayList();
    if (!this.messagesByChannel.containsKey(Integer.valueOf(paramInt)))
      return localArrayList;
    List localList = (List)this.messagesByChannel.get(Integer.valueOf(paramInt));
    if (localList.isEmpty())
      return localArrayList;
    Iterator localIterator = localList.iterator();
    while (true)
    {
      if (!localIterator.hasNext())
        return localArrayList;
      Mail localMail = (Mail)localIterator.next();
      if (localMail.isRead())
        continue;
      localArrayList.add(localMail);
    }
  }

  /**
   * Only changes flags in memory; nothing persists until save is called.
   */
  public void markRead(int paramInt)
  {
    if (!this.messagesByChannel.containsKey(Integer.valueOf(paramInt)))
      return;
    List localList = (List)this.messagesByChannel.get(Integer.valueOf(paramInt));
    if (localList.isEmpty())
      return;
    Iterator localIterator = localList.iterator();
    while (localIterator.hasNext())
    {
      Mail localMail = (Mail)localIterator.next();
      if (localMail.isRead())
        continue;
      localMail.setRead(true);
    }
  }
}
