/*
 * One slot descriptor parsed from text in the order index, flag, width and height, with a getter
 * and setter for each; the read order must match the text.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class SlotInfo {
    private int index;
    private byte flag;
    private int width;
    private int height;

    
    public static SlotInfo parse(String str){
        SlotInfo h = new SlotInfo();
        StringBuilder sb = new StringBuilder(str);
        h.setIndex(TextUtil.readInt(sb));
        // The flag is read through readByte, so it is held as a signed byte rather than an int.
        h.setFlag(TextUtil.readByte(sb));
        h.setWidth(TextUtil.readInt(sb));
        h.setHeight(TextUtil.readInt(sb));
        return h;
    }

    public int getIndex() {
        return index;
    }

    public void setFlag(byte flag) {
        this.flag = flag;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public byte getFlag() {
        return flag;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
