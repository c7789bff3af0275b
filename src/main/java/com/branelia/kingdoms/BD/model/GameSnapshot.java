/*
 * Holds six model references and a long timestamp, each behind its own setter and getter, with no
 * link between fields, so callers may fill a snapshot in any order and read it while partly
 * filled.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.protocol.HonorScore;

/**
 * Plain holder for one state snapshot. Every reference starts null and timestamp starts at 0 until
 * the matching setter runs. Getters return the stored references without copying or checking them.
 */
public class GameSnapshot {
    private RecordWrapper mapInfo;
    private BuildSlot cityInfo;
    private HonorScore serverInfo;
    private ItemInfo2 playerInfo;
    private Notice2 troopInfo;
    /**
     * Stored as given, with no unit or clock source fixed here.
     */
    private long timestamp;
    private Item itemInfo;

    public GameSnapshot() {
        super();
    }

    public BuildSlot getCityInfo() {
        return cityInfo;
    }

    /**
     * Any value is accepted, and 0 also marks a timestamp never set, so the two cannot be told
     * apart.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setCityInfo(BuildSlot cityInfo) {
        this.cityInfo = cityInfo;
    }

    public void setMapInfo(RecordWrapper mapInfo) {
        this.mapInfo = mapInfo;
    }

    public void setPlayerInfo(ItemInfo2 playerInfo) {
        this.playerInfo = playerInfo;
    }

    public void setTroopInfo(Notice2 troopInfo) {
        this.troopInfo = troopInfo;
    }

    public void setItemInfo(Item itemInfo) {
        this.itemInfo = itemInfo;
    }

    public void setServerInfo(HonorScore serverInfo) {
        this.serverInfo = serverInfo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public ItemInfo2 getPlayerInfo() {
        return playerInfo;
    }

    public Notice2 getTroopInfo() {
        return troopInfo;
    }

    public HonorScore getServerInfo() {
        return serverInfo;
    }

    public RecordWrapper getMapInfo() {
        return mapInfo;
    }

    public Item getItemInfo() {
        return itemInfo;
    }
}
