/*
 * Pairs an integer code with a text string. parse reads the code as the record's first field and
 * the text as the next one, using a single builder for both reads.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class CodeText {
   private int code;
   private String text;

   public static CodeText parse(String s) {
      StringBuilder str = new StringBuilder(s);
      CodeText ret = new CodeText();
      ret.setCode(TextUtil.readInt(str));
      ret.setText(TextUtil.readString(str));
      return  ret;
   }

   public int getCode() {
      return code;
   }

   public void setText(String s) {
      text = s;
   }

   public void setCode(int c) {
      code = c;
   }

   public String getText() {
      return text;
   }
}
