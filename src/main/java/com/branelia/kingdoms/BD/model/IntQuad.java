/*
 * Holds four ints parsed from one line into x, y, width and height, in that column order. The
 * honor-rank getters return those same fields under other names, so any setter also changes the
 * matching getter.
 */
package com.branelia.kingdoms.BD.model;

import com.branelia.kingdoms.BD.calc.TextUtil;

public class IntQuad {
    private int x;
    private int y;
    private int width;
    private int height;

    /**
     * All four reads share one builder, so the call order here fixes the column order. The setter
     * declarations below are not in that order.
     */
    public static IntQuad parse(String payload) {
        StringBuilder buf = new StringBuilder(payload);
        IntQuad ret = new IntQuad();
        ret.setX(TextUtil.readInt(buf));
        ret.setY(TextUtil.readInt(buf));
        ret.setWidth(TextUtil.readInt(buf));
        ret.setHeight(TextUtil.readInt(buf));
        return ret;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    /** As an honor-rank row: honor id (the key), first rank, last rank, reward item id. */
    public int getKey() {
        return x;
    }

    /**
     * getStart returns the same value as getY.
     */
    public int getStart() {
        return y;
    }

    public int getEnd() {
        return width;
    }

    /**
     * getItemId returns the same value as getHeight.
     */
    public int getItemId() {
        return height;
    }
}
