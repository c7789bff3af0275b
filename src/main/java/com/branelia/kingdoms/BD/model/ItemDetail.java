/*
 * Holds one record decoded from a delimited text row, reading it value by value through TextUtil
 * from one StringBuilder. parse reads values in a fixed column order, keeps some in fields and
 * reads others only to move past them, so the order of its read calls defines the row layout.
 * After parsing, getters expose the fields, a few setters let callers such as a wrapping property
 * overwrite the name, icon and timing values, and boolean helpers compare stateCode, flagCode and
 * tier with fixed values.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemDetail {
    private int id;
    private String name;
    private String iconName;
    private int cap;
    private int baseValue;
    private int duration;
    private int cooldown;
    private int reserved;
    private String descText;
    private String extraText;
    private int count;
    private String titleText;
    private int range;
    private int extra;
    private int priority;
    private String noteText;
    private int tier;
    private int grade;
    private int weight;
    private int quality;
    private int rank;
    private int requirement;
    private int upkeep;
    private int capacity;
    private int level;
    private int power;
    private int stars;
    private byte stateCode;
    private byte flagCode;
    private String linkText;

    /**
     * Reads 36 values in total. The assignment order follows the row, not the field declarations:
     * grade is the 7th value, noteText the 18th, tier the 19th and cooldown the 20th. Adding,
     * removing or reordering a read shifts every value after it into the wrong field.
     */
    public static ItemDetail parse(String input) {
        ItemDetail obj = new ItemDetail();
        // Every read below works on this one builder, so each call picks up where the previous one
        // stopped.
        StringBuilder buf = new StringBuilder(input);
        obj.id = TextUtil.readInt(buf);
        obj.name = TextUtil.readString(buf);
        obj.iconName = TextUtil.readString(buf);
        obj.cap = TextUtil.readInt(buf);
        obj.baseValue = TextUtil.readInt(buf);
        obj.duration = TextUtil.readInt(buf);
        // grade sits between duration and reserved in the row, even though it is declared much
        // later.
        obj.grade = TextUtil.readInt(buf);
        obj.reserved = TextUtil.readInt(buf);
        obj.descText = TextUtil.readString(buf);
        obj.extraText = TextUtil.readString(buf);
        obj.count = TextUtil.readInt(buf);
        obj.titleText = TextUtil.readString(buf);
        obj.range = TextUtil.readInt(buf);
        obj.extra = TextUtil.readInt(buf);
        obj.priority = TextUtil.readInt(buf);
        // unused columns are read and discarded to keep the cursor in step
        TextUtil.readString(buf);
        TextUtil.readString(buf);
        // noteText is the 18th value and comes right after the two discarded strings.
        obj.noteText = TextUtil.readString(buf);
        obj.tier = TextUtil.readInt(buf);
        // cooldown is read right after tier, as the 20th value.
        obj.cooldown = TextUtil.readInt(buf);
        // The 21st value is read only to move past it.
        TextUtil.readString(buf);
        obj.weight = TextUtil.readInt(buf);
        obj.quality = TextUtil.readInt(buf);
        obj.rank = TextUtil.readInt(buf);
        obj.requirement = TextUtil.readInt(buf);
        obj.upkeep = TextUtil.readInt(buf);
        obj.capacity = TextUtil.readInt(buf);
        obj.level = TextUtil.readInt(buf);
        obj.power = TextUtil.readInt(buf);
        obj.stars = TextUtil.readInt(buf);
        TextUtil.readString(buf);
        TextUtil.readString(buf);
        // Values 33 and 34 are single bytes. The state helpers compare stateCode with 1, 2 and 3,
        // and isFlagZero compares flagCode with 0.
        obj.stateCode = TextUtil.readByte(buf);
        obj.flagCode = TextUtil.readByte(buf);
        TextUtil.readString(buf);
        // linkText is the 36th and last value; anything left in the builder after it is ignored.
        obj.linkText = TextUtil.readString(buf);
        return obj;
    }

    public int getId() {
        return id;
    }

    public void setCap(int n) {
        this.cap = n;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setIconName(String desc) {
        this.iconName = desc;
    }

    public int getCount() {
        return count;
    }

    public void setCooldown(int cooldown) {
        this.cooldown = cooldown;
    }

    public String getDescText() {
        return descText;
    }

    public void setRange(int range) {
        this.range = range;
    }

    public int getBaseValue() {
        return baseValue;
    }

    public void setExtra(int extra) {
        this.extra = extra;
    }

    public String getTitleText() {
        return titleText;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getName() {
        return name;
    }

    public String getIconName() {
        return iconName;
    }

    public int getCap() {
        return cap;
    }

    public int getDuration() {
        return duration;
    }

    public int getCooldown() {
        return cooldown;
    }

    public int getRange() {
        return range;
    }

    public String getNoteText() {
        return noteText;
    }

    public int getTier() {
        return tier;
    }

    public int getGrade() {
        return grade;
    }

    public int getWeight() {
        return weight;
    }

    public int getQuality() {
        return quality;
    }

    public int getRank() {
        return rank;
    }

    public int getLevel() {
        return level;
    }

    public int getStars() {
        return stars;
    }

    /**
     * A stateCode outside 1 to 3 makes all three state tests return false.
     */
    public boolean isStateThree() {
        return stateCode == 3;
    }

    public boolean isStateTwo() {
        return stateCode == 2;
    }

    public boolean isStateOne() {
        return stateCode == 1;
    }

    /**
     * A tier of zero or below counts as having no tier.
     */
    public boolean hasTier() {
        return tier > 0;
    }

    public boolean isFlagZero() {
        return flagCode == 0;
    }

    public String getLinkText() {
        return linkText;
    }
}
