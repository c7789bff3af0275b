/*
 * Turns one text line into an item config row and exposes its columns through getters and setters.
 * parse makes a new instance, wraps the line in a single StringBuilder and passes that builder to
 * TextUtil reads in a fixed order, so each value lands in the field whose setter sits at the same
 * position. The fields keep the raw values read; only isEnabled interprets one of them, and
 * isPositive is a static test that needs no instance.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

/**
 * One item config row, filled from a text line by parse.
 */
public class              ItemConfig {

    /**
     * The 22 columns of a row map onto these fields in declaration order, from id through upkeep,
     * which is the same order parse reads them.
     */
    private int           id;
    private String        name;
    private int           rank;
    private String        description;
    private int           cost;
    private int           duration;
    private int           speed;
    private String        icon;
    /**
     * Raw flag as read from the row; it has no getter, so callers see it only through isEnabled.
     */
    private int           enabledFlag;
    private int           slots;
    private int           maxCount;
    private int           capacity;
    private int           stock;
    private int           tier;
    private int           power;
    private int           attack;
    private int           defense;
    private int           health;
    private int           range;
    private int           moveSpeed;
    private int           buildTime;
    private int           upkeep;
    
    /**
     * Every read uses the same builder, so the order of the reads is the column order of the line.
     * A new column needs a read at its matching position.
     */
    public static ItemConfig  parse(String line){
        ItemConfig data = new ItemConfig();
        // Because the builder is shared, adding, dropping or reordering a read moves every later
        // column into a different field; for example, swapping the cost and duration reads would
        // store the duration column in cost.
        StringBuilder builder = new StringBuilder(line);
        data.setId(TextUtil.readInt(builder));
        // The text columns are name, description and icon, at positions 2, 4 and 8, and are the
        // only ones read with readString.
        data.setName(TextUtil.readString(builder));
        // Rank is read with readCount, unlike the other numeric fields.
        data.setRank(TextUtil.readInt(builder));
        data.setDescription(TextUtil.readString(builder));
        data.setCost(TextUtil.readInt(builder));
        data.setDuration(TextUtil.readInt(builder));
        data.setSpeed(TextUtil.readInt(builder));
        data.setIcon(TextUtil.readString(builder));
        // The flag column is stored without a range check; isEnabled decides what it means.
        data.setEnabledFlag(TextUtil.readInt(builder));
        data.setSlots(TextUtil.readInt(builder));
        data.setMaxCount(TextUtil.readInt(builder));
        data.setCapacity(TextUtil.readInt(builder));
        data.setStock(TextUtil.readInt(builder));
        data.setTier(TextUtil.readInt(builder));
        data.setPower(TextUtil.readInt(builder));
        data.setAttack(TextUtil.readInt(builder));
        data.setDefense(TextUtil.readInt(builder));
        data.setHealth(TextUtil.readInt(builder));
        data.setRange(TextUtil.readInt(builder));
        data.setMoveSpeed(TextUtil.readInt(builder));
        data.setBuildTime(TextUtil.readInt(builder));
        // Upkeep is the last column read, and the builder is local, so any text left after it in
        // the line goes unused.
        data.setUpkeep(TextUtil.readInt(builder));
        return data;
    }

    /**
     * Zero and negative values are not positive.
     */
    public static boolean     isPositive(int val){
        // Reads no instance state, so it can be applied to any field value, such as getStock() or
        // getCost().
        return                    val > 0;
    }
    
    public int                getCapacity() {
        return                    capacity;
    }

    public void               setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public void               setName(String name) {
        this.name = name;
    }

    public int                getStock() {
        return                    stock;
    }

    public void               setStock(int stock) {
        this.stock = stock;
    }

    public void               setDescription(String description) {
        this.description = description;
    }

    public int                getSlots() {
        return                    slots;
    }

    public void               setSlots(int slots) {
        this.slots = slots;
    }

    public void               setIcon(String icon) {
        this.icon = icon;
    }

    public int                getId() {
        return                    id;
    }

    public void               setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int                getMaxCount() {
        return maxCount;
    }

    public String             getName() {
        return                    name;
    }

    /**
     * Id is the first column, read before any text column.
     */
    public void               setId(int id) {
        this.id = id;
    }

    public int                getRank() {
        return                    rank;
    }

    public void               setRank(int rank) {
        this.rank = rank;
    }

    public String             getDescription() {
        return                    description;
    }

    public void               setCost(int cost) {
        this.cost = cost;
    }

    public int                getCost() {
        return                    cost;
    }

    public void               setDuration(int duration) {
        this.duration = duration;
    }

    public int                getDuration() {
        return                    duration;
    }

    public void               setSpeed(int speed) {
        this.speed = speed;
    }

    public int                getSpeed() {
        return                    speed;
    }

    /**
     * Any int is accepted here; a value such as 2 is kept as it is but still reads as disabled.
     */
    public void               setEnabledFlag(int enabledFlag) {
        this.enabledFlag = enabledFlag;
    }

    public String             getIcon() {
        return                    icon;
    }

    public void               setTier(int tier) {
        this.tier = tier;
    }

    /**
     * Only a flag of exactly 1 means enabled; 0, 2 or any other value means disabled.
     */
    public boolean            isEnabled() {
        return                    this.enabledFlag == 1;
    }

    public void               setAttack(int attack) {
        this.attack = attack;
    }

    public int                getTier() {
        return                    tier;
    }

    public void               setPower(int power) {
        this.power = power;
    }

    public int                getAttack() {
        return                    attack;
    }

    public void               setDefense(int defense) {
        this.defense = defense;
    }

    public int                getPower() {
        return                    power;
    }

    public void               setHealth(int health) {
        this.health = health;
    }

    public int                getDefense() {
        return                    defense;
    }

    public void               setRange(int range) {
        this.range = range;
    }

    public int                getHealth() {
        return                    health;
    }

    public void               setMoveSpeed(int moveSpeed) {
        this.moveSpeed = moveSpeed;
    }

    public int                getRange() {
        return                    range;
    }

    public void               setBuildTime(int buildTime) {
        this.buildTime = buildTime;
    }

    public int                getMoveSpeed() {
        return                    moveSpeed;
    }

    public int                getBuildTime() {
        return                    buildTime;
    }

    /**
     * buildTime and upkeep are the last two columns parse fills, so a new trailing column needs
     * its read after setUpkeep.
     */
    public void               setUpkeep(int upkeep) {
        this.upkeep = upkeep;
    }

    public int                getUpkeep() {
        return                    upkeep;
    }
}
