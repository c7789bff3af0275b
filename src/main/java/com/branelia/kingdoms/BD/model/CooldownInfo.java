/*
 * Holds an id, start time, duration and interval for a cooldown, all ints, parsed from one text
 * record in that field order.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CooldownInfo {
   private int id;
   private int startTime;
   private int duration;
   private int interval;
   
   public static CooldownInfo parse(String s) {
      StringBuilder str = new StringBuilder(s);
      CooldownInfo info = new CooldownInfo();
      info.setId(TextUtil.readInt(str));
      // Start time and duration are read as strings and converted with toInt. Id and interval use
      // readInt directly, so the record's layout must keep that mix of reads.
      info.setStartTime(TextUtil.toInt(TextUtil.readString(str)));
      info.setDuration(TextUtil.toInt(TextUtil.readString(str)));
      info.setInterval(TextUtil.readInt(str));
      return info;
   }

   public int getId() {
      return id;
   }
   
   public void setId(int id) {
      this.id = id;
   }
   
   public int getDuration() {
      return duration;
   }
   
   public void setDuration(int duration) {
      this.duration = duration;
   }
   
   public int getInterval() {
      return interval;
   }
   
   public void setInterval(int interval) {
      this.interval = interval;
   }

   public int getStartTime() {
      return startTime;
   }

   public void setStartTime(int startTime) {
      this.startTime = startTime;
   }

}
