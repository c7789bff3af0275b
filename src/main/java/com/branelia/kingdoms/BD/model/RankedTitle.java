/*
 * Holds a rank, a score and a title parsed from one record in that order. Score has a setter but
 * no getter.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class RankedTitle {
   private int rank;
   private String title;
   private int score;
   
   public static RankedTitle parse(String data) {
      RankedTitle t = new RankedTitle();
      StringBuilder buf = new StringBuilder(data);
      // Rank and score are read as strings and converted with Integer.parseInt, so a non-numeric
      // field throws NumberFormatException.
      t.setRank(Integer.parseInt(TextUtil.readString(buf)));
      t.setScore(Integer.parseInt(TextUtil.readString(buf)));
      t.setTitle(TextUtil.readString(buf));
      return t;
   }
   
   public int getRank() {
      return rank;
   }
   
   public void setRank(int rank) {
      this.rank = rank;
   }
   
   public void setTitle(String title) {
      this.title = title;
   }
   
   public String getTitle() {
      return title;
   }

   public void setScore(int score) {
      this.score = score;
   }

}
