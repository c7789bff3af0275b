/*
 * Base type for parsed actions that share an id, a level and flags, with a static factory that
 * reads three leading integers from a text record and picks a concrete subclass by the third.
 * Subclasses supply getKind and isActive.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public abstract class Action {
   protected int id;
   protected int level;
   protected int flags;
   
   /**
    * Reads id, level and kind from one StringBuilder copy of data, then hands that same builder to
    * the chosen subclass's parse: kind 1 gives TimedEvent, 2 TimedEvent4, 3 TimedEvent2 and 4
    * TimedEvent3.
    */
   public static Action parse(String data) {
      StringBuilder s = new StringBuilder(data);
      int id = TextUtil.readInt(s);
      int level = TextUtil.readInt(s);
      int kind = TextUtil.readInt(s);
      Action act;
      switch (kind) {
         case 1: {
            TimedEvent event = new TimedEvent();
            act = event;
            event.parse(id, level, kind, s);
            break;
         }
         case 2: {
            TimedEvent4 event = new TimedEvent4();
            act = event;
            event.parse(id, level, kind, s);
            break;
         }
         case 3: {
            TimedEvent2 event = new TimedEvent2();
            act = event;
            event.parse(id, level, kind, s);
            break;
         }
         case 4: {
            TimedEvent3 event = new TimedEvent3();
            act = event;
            event.parse(id, level, kind, s);
            break;
         }
         default: {
            // unknown kinds fall back to an empty TimedEvent3 that only keeps the kind
            TimedEvent3 event = new TimedEvent3();
            act = event;
            // Here the id and level read above are never assigned.
            event.setFlags(kind);
            break;
         }
      }
      return act;
   }
   
   /**
    * Goes through the public setters, so a subclass that overrides any of them also sees these
    * values.
    */
   protected void init(int id, int level, int flags) {
      setId(id);
      setLevel(level);
      setFlags(flags);
   }

   public void setLevel(int level) {
      this.level = level;
   }
   
   public abstract int getKind();
   
   public abstract boolean isActive();
   
   public void setId(int id) {
      this.id = id;
   }

   public int getLevel() {
      return level;
   }

   public void setFlags(int flags) {
      this.flags = flags;
   }

   public int getId() {
      return id;
   }

   public int getFlags() {
      return flags;
   }
}
