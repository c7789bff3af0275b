/*
 * Holds one item definition as plain fields filled by parse from a delimited text record, with
 * getters and setters for most of them. Several codes are exposed only as yes/no checks that
 * compare the stored value to exactly 1. The two public static ints are shared and writable by any
 * caller, and isValidId compares the id against BUILD_CODE.
 */
package com.branelia.kingdoms.BD.model;

import java.io.Serializable;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class ItemTemplate implements Serializable {
   private int id;
   private String name;
   private String description;
   /**
    * Public, static and not final, so any code can change it for every instance at once.
    */
   public static int FORMAT_VERSION = 101;
   /**
    * Read by isValidId. Because it is public and not final, reassigning it changes which ids pass
    * that check.
    */
   public static int BUILD_CODE = 10001;
   private int level;
   private int minLevel;
   private String iconName;
   private String modelName;
   private String soundName;
   private String effectName;
   private short width;
   private short height;
   private short depth;
   private byte kindCode;
   private byte dropCode;
   private byte gradeCode;
   private int count;
   private byte tier;
   private int power;
   private int defense;
   private int weight;
   private boolean sellable;
   private int costGold;
   private int costFood;
   private int costWood;
   private int costStone;
   private int range;
   private int duration;
   private int extra;
   private int speed;
   private int capacity;
   private int cooldown;
   private int hitRate;
   private int unlockFlag;
   
   /**
    * True only for the exact value 1. A stored 0, 2 or any other value counts as unset.
    */
   public boolean isUnlockSet() {
      return unlockFlag == 1;
   }
   
   /**
    * Each read takes the next field of the record, so adding or removing a read shifts every later
    * field. The record's order differs from the declaration order: tier is read before level, and
    * range before count.
    */
   public static ItemTemplate parse(String data) {
      ItemTemplate tpl = new ItemTemplate();
      StringBuilder buffer = new StringBuilder(data);
      tpl.setId(TextUtil.readInt(buffer));
      tpl.setName(TextUtil.readString(buffer));
      tpl.setDescription(TextUtil.readString(buffer));
      tpl.setIconName(TextUtil.readString(buffer));
      tpl.setModelName(TextUtil.readString(buffer));
      tpl.setSoundName(TextUtil.readString(buffer));
      tpl.setEffectName(TextUtil.readString(buffer));
      tpl.setTier(TextUtil.readByte(buffer));
      tpl.setLevel(TextUtil.readInt(buffer));
      tpl.setMinLevel(TextUtil.readInt(buffer));
      tpl.setRange(TextUtil.readInt(buffer));
      tpl.setCount(TextUtil.readInt(buffer));
      tpl.setSpeed(TextUtil.readInt(buffer));
      tpl.setPower(TextUtil.readInt(buffer));
      tpl.setDefense(TextUtil.readInt(buffer));
      tpl.setHitRate(TextUtil.readInt(buffer));
      tpl.setCapacity(TextUtil.readInt(buffer));
      tpl.setWeight(TextUtil.readInt(buffer));
      tpl.setDuration(TextUtil.readInt(buffer));
      tpl.setCooldown(TextUtil.readInt(buffer));
      tpl.setExtra(TextUtil.readInt(buffer));
      // Dimensions use the short reader and the codes that follow use the byte reader, matching
      // the declared field types.
      tpl.setWidth(TextUtil.readShort(buffer));
      tpl.setHeight(TextUtil.readShort(buffer));
      tpl.setDepth(TextUtil.readShort(buffer));
      tpl.setDropCode(TextUtil.readByte(buffer));
      tpl.setKindCode(TextUtil.readByte(buffer));
      // Reads a field between the kind code and the grade code and discards it, so later fields
      // stay aligned.
      TextUtil.readString(buffer);
      tpl.setGradeCode(TextUtil.readByte(buffer));
      // Only a byte of exactly 1 makes the template sellable. Any other value, including 2, leaves
      // it false.
      tpl.setSellable(TextUtil.readByte(buffer) == 1);
      tpl.setCostGold(TextUtil.readInt(buffer));
      tpl.setCostFood(TextUtil.readInt(buffer));
      // Reads the six fields after the food cost and stores none of them.
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      // Wood cost follows those skipped fields. Three more fields are skipped before the unlock
      // flag.
      tpl.setCostWood(TextUtil.readInt(buffer));
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      tpl.setUnlockFlag(TextUtil.readInt(buffer));
      // Two more fields are skipped. Stone cost is the last value read, and nothing after it is
      // consumed.
      TextUtil.readString(buffer);
      TextUtil.readString(buffer);
      tpl.setCostStone(TextUtil.readInt(buffer));
      return tpl;
   }
   
   public int getCooldown() {
      return cooldown;
   }

   /**
    * Applies the same exact-1 rule as isUnlockSet to the grade byte.
    */
   public boolean isGradeSet() {
      return gradeCode == 1;
   }

   public boolean isSellable() {
      return sellable;
   }
   
   public int getCostGold() {
      return costGold;
   }
   
   public int getCostFood() {
      return costFood;
   }
   
   public int getCostWood() {
      return costWood;
   }
   
   public int getCostStone() {
      return costStone;
   }

   public void setKindCode(byte kindCode) {
      this.kindCode = kindCode;
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setName(String name) {
      this.name = name;
   }

   public void setWidth(short width) {
      this.width = width;
   }

   public void setSellable(boolean sellable) {
      this.sellable = sellable;
   }

   /**
    * Only a kind code of 1 counts. isValidId also depends on this check.
    */
   public boolean isKindSet() {
      return kindCode == 1;
   }

   public void setDropCode(byte dropCode) {
      this.dropCode = dropCode;
   }

   public void setCapacity(int capacity) {
      this.capacity = capacity;
   }

   public void setDescription(String description) {
      this.description = description;
   }

   public void setHeight(short height) {
      this.height = height;
   }

   /**
    * Requires both checks. With BUILD_CODE unchanged, kind code 1 and id 10001 pass, while id
    * 10002 or kind code 0 fails.
    */
   public boolean isValidId() {
      return isKindSet() && id == BUILD_CODE;
   }

   public int getId() {
      return id;
   }

   public void setIconName(String iconName) {
      this.iconName = iconName;
   }

   public void setTier(byte tier) {
      this.tier = tier;
   }

   public void setLevel(int level) {
      this.level = level;
   }

   public void setDepth(short depth) {
      this.depth = depth;
   }

   public String getName() {
      return name;
   }

   public void setGradeCode(byte gradeCode) {
      this.gradeCode = gradeCode;
   }

   public void setRange(int range) {
      this.range = range;
   }

   public void setModelName(String modelName) {
      this.modelName = modelName;
   }

   public String getDescription() {
      return description;
   }

   public void setWeight(int weight) {
      this.weight = weight;
   }

   public void setSoundName(String soundName) {
      this.soundName = soundName;
   }

   public String getIconName() {
      return iconName;
   }

   public void setMinLevel(int minLevel) {
      this.minLevel = minLevel;
   }

   public void setEffectName(String effectName) {
      this.effectName = effectName;
   }

   public String getModelName() {
      return modelName;
   }

   public void setCount(int count) {
      this.count = count;
   }

   public String getSoundName() {
      return soundName;
   }

   public void setSpeed(int speed) {
      this.speed = speed;
   }

   public String getEffectName() {
      return effectName;
   }

   public void setPower(int power) {
      this.power = power;
   }

   public byte getTier() {
      return tier;
   }

   public void setDefense(int defense) {
      this.defense = defense;
   }

   public int getLevel() {
      return level;
   }

   public void setHitRate(int hitRate) {
      this.hitRate = hitRate;
   }

   public int getRange() {
      return range;
   }

   public void setExtra(int extra) {
      this.extra = extra;
   }

   public int getWeight() {
      return weight;
   }

   public void setDuration(int duration) {
      this.duration = duration;
   }

   public int getMinLevel() {
      return minLevel;
   }

   public void setCooldown(int cooldown) {
      this.cooldown = cooldown;
   }

   public int getCount() {
      return count;
   }

   public void setCostGold(int costGold) {
      this.costGold = costGold;
   }

   public int getSpeed() {
      return speed;
   }

   public void setCostFood(int costFood) {
      this.costFood = costFood;
   }

   public int getPower() {
      return power;
   }

   public void setCostWood(int costWood) {
      this.costWood = costWood;
   }
   
   public int getDefense() {
      return defense;
   }

   public void setCostStone(int costStone) {
      this.costStone = costStone;
   }

   public int getHitRate() {
      return hitRate;
   }

   public void setUnlockFlag(int unlockFlag) {
      this.unlockFlag = unlockFlag;
   }

   public int getExtra() {
      return extra;
   }

   public int getDuration() {
      return duration;
   }

   public short getWidth() {
      return width;
   }

   public short getHeight() {
      return height;
   }

   public short getDepth() {
      return depth;
   }

   public byte getDropCode() {
      return dropCode;
   }

   public int getCapacity() {
      return capacity;
   }
}
