/*
 * Wraps a TimedLevelCountMessage with two table lookups resolved from it, an ItemInfo2 and the
 * Notice2 found by that info's quality, plus a separately set slot number. Identity rests only on
 * the message's start time, so entries built from different messages with equal start times are
 * equal and hash alike.
 */
package com.branelia.kingdoms.BD.model;

import java.io.Serializable;

import com.branelia.kingdoms.BD.config.CacheMgr;
import com.branelia.kingdoms.BD.error.GameException;
import com.branelia.kingdoms.BD.protocol.TimedLevelCountMessage;

public class PlacedEntry implements Serializable {
   private TimedLevelCountMessage src;
   private ItemInfo2 info;
   private Notice2 detail;
   private int slot;
   
   /**
    * 注意此方法，并没有在方法中销毁src！
    */
   public static PlacedEntry fromSource(TimedLevelCountMessage src) throws GameException {
      PlacedEntry e = new PlacedEntry();
      e.setSource(src);
      e.setInfo((ItemInfo2)CacheMgr.propHeroTable.getEntry(src.getLevel()));
      e.setDetail((Notice2)CacheMgr.heroQualityTable.getEntry(e.getInfo().getQuality()));
      return e;
   }
   
   /**
    * 注意此方法，并没有销毁src
    */
   public static PlacedEntry fromSourceBt(TimedLevelCountMessage src) throws GameException {
      PlacedEntry e = new PlacedEntry();
      e.setSource(src);
      UnitStats info = (UnitStats)CacheMgr.campaignHero.getEntry(src.getLevel());
      e.setInfo((ItemInfo2)CacheMgr.propHeroTable.getEntry(info.getAttack()));
      e.setDetail((Notice2)CacheMgr.heroQualityTable.getEntry(e.getInfo().getQuality()));
      return e;
   }

   public ItemInfo2 getInfo() {
      return info;
   }

   public void setInfo(ItemInfo2 info) {
      this.info = info;
   }

   public void setDetail(Notice2 detail) {
      this.detail = detail;
   }

   /**
    * Writes the wrapped message's count, the same value getSourceKey returns, so the shared
    * message object itself changes.
    */
   public void setLevel(int level) {
      this.src.setCount(level);
   }

   public Notice2 getDetail() {
      return detail;
   }

   public void setSlot(int mapInfo) {
      this.slot = mapInfo;
   }

   public void setSource(TimedLevelCountMessage i) {
      src = i;
   }

   public TimedLevelCountMessage getSource() {
      return src;
   }

   public int getSourceKey() {
      return src.getCount();
   }

   public int getSlot() {
      return slot;
   }

   /**
    * Compares only start times as long values, ignoring slot, info and detail. Both messages need
    * a non-null start time.
    */
   @Override
   public boolean equals(Object obj) {
      if (this == obj)
         return true;
      if (obj == null)
         return false;
      if (getClass() != obj.getClass())
         return false;
      PlacedEntry other = (PlacedEntry)obj;
      if (src.getStartTime().longValue() != other.getSource().getStartTime().longValue())
         return false;
      return true;
   }

   /**
    * Folds the 64-bit start time into 32 bits by XOR of its high and low halves, e.g. 0x100000002
    * gives 1 ^ 2 = 3, consistent with equals.
    */
   @Override
   public int hashCode() {
      long t = src.getStartTime().longValue();
      return (int)(t ^ (t >>> 32));
   }
}
