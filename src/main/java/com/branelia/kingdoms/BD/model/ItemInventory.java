/*
 * Groups bag slots into lists in a map keyed by the int that addItem and mergeItem take from the
 * slot's item via getCost. Reading a bucket through getItems(int) creates it when absent and first
 * drops slots with zero or negative quantity. findByKey and countItems read the map directly, so
 * they can still see such slots.
 */
package com.branelia.kingdoms.BD.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.branelia.kingdoms.BD.config.CacheMgr;

public class ItemInventory {
   private HashMap<Integer, List<BagSlot>> itemBuckets = new  HashMap<Integer, List<BagSlot>>();

   /**
    * Searches only the bucket keyed by the item's cost and matches a slot whose getOrder equals
    * the item's id. Returns null when nothing matches, and may leave a new empty bucket behind.
    */
   public BagSlot findItem(Item i) {
      for (BagSlot item : getItems(i.getCost())) {
         if (item.getOrder() == i.getId()) {
            return item;
         }
      }
      return null;
   }

   /**
    * The bucket must already exist. Removal goes through the iterator so the list can change while
    * it is walked.
    */
   private void removeExpired(int key) {
      Iterator<BagSlot> items = itemBuckets.get(key).iterator();
      while (items.hasNext()) {
         BagSlot i = items.next();
         if (i.getQuantity() <= 0) {
            items.remove();
         }
      }
   }

   public List<BagSlot> getItems(int key) {
      if (!itemBuckets.containsKey(key)) {
         itemBuckets.put(key, new ArrayList<BagSlot>());
      }
      removeExpired(key);
      return itemBuckets.get(key);
   }

   /**
    * Every slot of every bucket (each bucket pruned as in getItems(int)), as a new list.
    */
   public List<BagSlot> getItems() {
      List<BagSlot> all = new ArrayList<BagSlot>();
      // Iterates over a copy of the key set rather than the live map keys.
      for (Integer key : new ArrayList<Integer>(itemBuckets.keySet())) {
         all.addAll(getItems(key));
      }
      return all;
   }

   public void addItem(BagSlot item) {
      int key = item.getItem().getCost();
      if (!itemBuckets.containsKey(key)) {
         itemBuckets.put(key, new ArrayList<BagSlot>());
      }
      itemBuckets.get(key).add(item);
   }

   /**
    * Scans every bucket without pruning and returns the first slot whose order equals itemKey, or
    * null.
    */
   public BagSlot findByKey(int itemKey) {
      for (Map.Entry<Integer, List<BagSlot>> itemEntry : itemBuckets.entrySet()) {
         for (BagSlot item : itemEntry.getValue()) {
            if (item.getOrder() == itemKey) {
               return item;
            }
         }
      }
      return null;
   }

   public List<BagSlot> getActive() {
      return getItems(2);
   }

   /**
    * Matches on slot id, not order. A match gains the incoming quantity and is removed at zero or
    * below, e.g. 5 plus -5 leaves 0, so the slot is removed. With no match, the incoming slot is
    * added only if its quantity is positive.
    */
   public void mergeItem(BagSlot item) {
      int key = item.getItem().getCost();
      if (!itemBuckets.containsKey(key)) {
         itemBuckets.put(key, new ArrayList<BagSlot>());
      }
      List<BagSlot> items = getItems(key);
      Iterator<BagSlot> it = items.iterator();
      while (it.hasNext()) {
         BagSlot i = it.next();
         if (i.getId() != item.getId()) {
            continue;
         }
         i.setQuantity(i.getQuantity() + item.getQuantity());
         if (i.getQuantity() <= 0) {
            it.remove();
         }
         return;
      }
      if (item.getQuantity() > 0) {
         items.add(item);
      }
   }

   public List<BagSlot> getLocked() {
      return getItems(4);
   }

   public List<BagSlot> getStored() {
      return getItems(3);
   }

   /**
    * Counts the slots in every bucket except key 4 without pruning, so slots at zero quantity
    * still count.
    */
   public int countItems() {
      int total = 0;
      for (Integer key : itemBuckets.keySet()) {
         if (key != 4) {
            total += itemBuckets.get(key).size();
         }
      }
      return total;
   }

   public static int getDefaultLimit() {
      return CacheMgr.dict.getInt(1201, 1);
   }
}
