/*
 * Plain data holder with only public fields and no methods. It carries scalar values, single
 * ListPatch changes and arrays of them for many element types, and four protocol objects. Callers
 * set and read the fields directly, and the object and array fields stay null until assigned.
 */
package com.branelia.kingdoms.BD.model;

public class ServerSnapshot {
   public int id;

   public int version;

   public int tick;

   public ListPatch<CityInfo2> hero;

   public ListPatch<Integer>[] unitSlots;

   public ListPatch<BagSlot>[] itemSlots;

   public ListPatch<RankedEntry>[] buffSlots;

   public ListPatch<QuestEntry>[] troopSlots;

   public ListPatch<CityState> heroItem;

   public ListPatch<ItemHolder>[] skillSlots;

   public ListPatch<StorageInfo> equip;

   public ListPatch<Reward2>[] effectSlots;

   public ListPatch<Long>[] timeSlots;

   public ListPatch<Integer> gold;

   public ListPatch<Officer>[] resourceSlots;

   public com.branelia.kingdoms.BD.protocol.ListContainer positionA;

   public com.branelia.kingdoms.BD.protocol.ListContainer positionB;

   public com.branelia.kingdoms.BD.protocol.BxBundle mapTile;

   public com.branelia.kingdoms.BD.protocol.GuildListResponse mapSnapshot;

   public int flags;

   public ListPatch<MarchInfo>[] buffList;

   public long buffTime;
}
