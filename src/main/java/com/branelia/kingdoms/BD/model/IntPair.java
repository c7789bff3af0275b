/*
 * Holds two ints parsed from one line, read in column order into first and then second through one
 * shared builder.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class IntPair {
   private int first;
   private int second;

   /**
    * Swapping the two reads would swap which column lands in first and which in second.
    */
   public static IntPair parse(String serialized) {
      IntPair pair = new IntPair();
      StringBuilder sb = new StringBuilder(serialized);
      pair.setFirst(TextUtil.readInt(sb));
      pair.setSecond(TextUtil.readInt(sb));
      return pair;
   }

   public int getFirst() {
      return first;
   }

   public void setFirst(int new_value) {
      this.first = new_value;
   }

   public int getSecond() {
      return second;
   }

   public void setSecond(int new_value) {
      this.second = new_value;
   }

}
