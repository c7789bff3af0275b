/*
 * Holds six integer stats and a text label, built by parse from one record or set through setters.
 * Every stat except agility has a getter.
 */
package com.branelia.kingdoms.BD.model;

public class StatBlock3 {

   private String label;
   private int power;
   private int defense;
   private int speed;
   private int luck;
   private int stamina;
   private int agility;

   /**
    * Reads the six numbers first, power through agility, and the label last, so the label is the
    * seventh field. In the class, the label is declared first.
    */
   public static StatBlock3 parse(String str) {
      StatBlock3 buf = new StatBlock3();
      StringBuilder s = new StringBuilder(str);
      buf.setPower(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setDefense(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setSpeed(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setLuck(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setStamina(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setAgility(com.branelia.kingdoms.BD.calc.TextUtil.readInt(s));
      buf.setLabel(com.branelia.kingdoms.BD.calc.TextUtil.readString(s));
      return buf;
   }

   public int getPower() {
      return this.power;
   }

   public void setPower(int value) {
      this.power = value;
   }

   public void setLabel(String value) {
      this.label = value;
   }

   public int getDefense() {
      return this.defense;
   }

   public void setDefense(int value) {
      this.defense = value;
   }

   public int getSpeed() {
      return this.speed;
   }

   public void setSpeed(int value) {
      this.speed = value;
   }

   public int getLuck() {
      return this.luck;
   }

   public void setLuck(int value) {
      this.luck = value;
   }

   public int getStamina() {
      return this.stamina;
   }

   public void setStamina(int value) {
      this.stamina = value;
   }

   public String getLabel() {
      return this.label;
   }

   /**
    * Agility has no matching getter, so the value parse stores here has no reader in this class.
    */
   public void setAgility(int value) {
      this.agility = value;
   }
}
