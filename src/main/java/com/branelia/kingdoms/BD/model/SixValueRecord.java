/*
 * Holds six integers read in order from one record. Values are set only by parse, since the class
 * has getters but no setters.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SixValueRecord {

   private int first;
   private int second;
   private int third;
   private int fourth;
   private int fifth;
   private int sixth;


   /**
    * Assigns the private fields directly rather than through setters, reading first through sixth
    * in record order from one shared builder.
    */
   public static SixValueRecord parse(String s) {
      StringBuilder sBuilder = new StringBuilder(s);
      SixValueRecord sv = new SixValueRecord();
      sv.first = TextUtil.readInt(sBuilder);
      sv.second = TextUtil.readInt(sBuilder);
      sv.third = TextUtil.readInt(sBuilder);
      sv.fourth = TextUtil.readInt(sBuilder);
      sv.fifth = TextUtil.readInt(sBuilder);
      sv.sixth = TextUtil.readInt(sBuilder);
      return sv;
   }


   public int getFirst() {
      return first;
   }


   public int getSecond() {
      return second;
   }


   public int getThird() {
      return third;
   }


   public int getFourth() {
      return fourth;
   }


   public int getFifth() {
      return fifth;
   }


   public int getSixth() {
      return sixth;
   }
}
