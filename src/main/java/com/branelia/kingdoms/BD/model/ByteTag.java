/*
 * Pairs a byte kind, which ListPatch reads to choose its action, with an int index that has no
 * getter.
 */
package com.branelia.kingdoms.BD.model;

public class ByteTag {
   private int index;
   private byte kind;

   public byte getKind() {
      return kind;
   }

   public void setKind(byte kind) {
      this.kind = kind;
   }

   public void setIndex(int i) {
      index = i;
   }
}
