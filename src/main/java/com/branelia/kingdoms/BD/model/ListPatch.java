/*
 * Describes one change to a list: a value plus a ByteTag whose kind selects what applyTo does with
 * it. The tag must be set before getKind or applyTo is called.
 */
package com.branelia.kingdoms.BD.model;

import java.util.List;

public class ListPatch<T> {
   private ByteTag mode;
   private T value;
   
   public byte getKind() {
      return mode.getKind();
   }
   
   public void setMode(ByteTag i) {
      mode = i;
   }
   
   public void setValue(T i) {
      value = i;
   }

   /**
    * Finds the value with indexOf, so matching uses the element's equals. Kinds 0, 1 and 3 append
    * the value when absent, or replace the match; a ResultCallback match gets onResult instead.
    * Kind 2 removes the match, and other kinds do nothing.
    */
   public void applyTo(List<T> items) {
      int idx = items.indexOf(value);
      switch (mode.getKind()) {
         case 0:
         case 1:
         case 3:
            if (idx == -1) {
               items.add(value);
            }
            else {
               T i = items.get(idx);
               if (i instanceof ResultCallback) {
                  ((ResultCallback)i).onResult(value);
               }
               else {
                  items.set(idx, value);
               }
            }
            break;
         case 2:
            if (idx != -1) {
               items.remove(idx);
            }
            break;
      }
   }

   public T getValue() {
      return value;
   }
}
